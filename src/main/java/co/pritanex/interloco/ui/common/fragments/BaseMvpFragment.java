/*
 * Base class for Mosby MVP fragments. It builds a per-fragment Dagger graph by extending the
 * application graph with getModules(), injects itself, and binds views with ButterKnife, all
 * before the superclass's onViewCreated runs. A ScopedBus is resumed and paused along with the
 * fragment, and the fragment is unregistered from it on every stop. On destroy it drops the graph
 * and hands itself to LeakCanary's RefWatcher. It also offers snackbar helpers and readers for the
 * fragment arguments.
 */
package co.pritanex.interloco.ui.common.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.di.Injector;
import co.pritanex.interloco.utils.GsonBundle;
import co.pritanex.interloco.utils.otto.ScopedBus;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.squareup.leakcanary.RefWatcher;

import dagger.ObjectGraph;

import java.util.Collections;
import java.util.List;

public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> implements Injector {
    /**
     * Exists only from onViewCreated until onDestroy. inject and get throw NullPointerException
     * outside that window.
     */
    private ObjectGraph mObjectGraph;
    private final ScopedBus mBus = new ScopedBus();

    protected abstract int getLayoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection and binding come first so that injected and bound fields are ready when the
        // superclass's onViewCreated runs.
        injectDependencies();
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBus.resumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBus.paused();
    }

    @Override
    public void onStop() {
        super.onStop();
        getBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        // The graph is cleared before the superclass teardown, so nothing can inject through it
        // afterward.
        mObjectGraph = null;
        super.onDestroy();
        RefWatcher refWatcher = SayWhatApplication.getRefWatcher(getActivity());
        refWatcher.watch(this);
    }

    @Override
    public ObjectGraph getObjectGraph() {
        return mObjectGraph;
    }

    @Override
    public void inject(Object object) {
        mObjectGraph.inject(object);
    }

    @Override
    public <T> T get(Class<T> type) {
        return mObjectGraph.get(type);
    }

    /**
     * Return modules for ObjectGraph
     */
    protected List getModules() {
        // By default no modules are added, so the fragment's graph is just the application graph
        // extended with nothing. Subclasses override this to add their own modules.
        return Collections.EMPTY_LIST;
    }

    /**
     * Get this fragment's scoped Otto bus.
     */
    protected ScopedBus getBus(){
        return mBus;
    }

    public void showSnackbarMessage(@StringRes int msgRes) {
        // Does nothing when the fragment is detached from its activity.
        if(getActivity() != null){
            Snackbar.make(getView(), msgRes, Snackbar.LENGTH_SHORT).show();
        }
    }

    public void showSnackbarMessage(CharSequence msg) {
        if(getActivity() != null){
            Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Getters for gson data
     */

    protected GsonBundle getGsonArguments(){
        return new GsonBundle(getArguments());
    }

    protected Args.Extractor getExtractor(){
        return Args.newExtractor(getArguments());
    }

    /**
     * Use the hosting activity as the fragment's context.
     * */
    @Override
    public Context getContext() {
        // Returns null once the fragment is detached.
        return getActivity();
    }

    private void injectDependencies() {
        // A new graph is built on every onViewCreated, so a recreated view gets fresh scoped
        // instances.
        mObjectGraph = SayWhatApplication.get().getObjectGraph().plus(getModules().toArray());
        inject(this);
    }
}
