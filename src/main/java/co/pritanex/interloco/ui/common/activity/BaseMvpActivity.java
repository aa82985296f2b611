/*
 * Base for Mosby MVP activities with the same Calligraphy, ButterKnife, Dart, back-stack and
 * snackbar behaviour as BaseActivity, plus a per-activity Dagger ObjectGraph. The graph extends
 * the application graph with getModules() and is injected into the activity before MvpActivity's
 * onCreate runs, so injected fields are ready by then. The graph is dropped in onDestroy. The
 * ScopedBus is unregistered in onStop and told about pause and resume.
 */
package co.pritanex.interloco.ui.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.di.Injector;
import co.pritanex.interloco.ui.mvp.view.MvpView;
import co.pritanex.interloco.utils.GsonIntent;
import co.pritanex.interloco.utils.otto.ScopedBus;

import com.f2prateek.dart.Dart;
import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import dagger.ObjectGraph;

import java.util.Collections;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> implements Injector {

    private ObjectGraph mObjectGraph;
    private final ScopedBus mBus = new ScopedBus();

    //
    // Lifecycle methods
    //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so injected fields are set before MvpActivity's own
        // creation work uses them.
        injectDependencies();

        super.onCreate(savedInstanceState);
        // Dart fills the extras-annotated fields from the intent after the MVP setup has run.
        Dart.inject(this);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBus.paused();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBus.resumed();
    }

    @Override
    protected void onDestroy() {
        // After this line mObjectGraph is null, so inject and get throw NullPointerException.
        mObjectGraph = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // The activity is kept only when a fragment was actually popped; otherwise
        // super.onBackPressed handles the press.
        if (fm.getBackStackEntryCount() > 0 && fm.popBackStackImmediate()) {
            // Our fragment popped off the back stack
            // No-op
        } else {
            // Activity handles backstack
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //
    // Methods to access activity data
    //

    public ScopedBus getBus() {
        return mBus;
    }

    protected GsonIntent getGsonIntent() {
        return new GsonIntent(getIntent());
    }

    protected Args.Extractor getExtractor() {
        return Args.newExtractor(getIntent().getExtras());
    }

    protected void showSnackbarMessage(@StringRes int message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    protected void showSnackbarMessageLong(@StringRes int message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    //
    // Dagger injection
    //

    @Override
    public ObjectGraph getObjectGraph() {
        return mObjectGraph;
    }

    @Override
    public void inject(Object injectable) {
        // Works only between injectDependencies in onCreate and onDestroy, while mObjectGraph is
        // non-null.
        mObjectGraph.inject(injectable);
    }

    @Override
    public <T> T get(Class<T> type) {
        return mObjectGraph.get(type);
    }

    /**
     * Subclasses provide modules specific to this activity
     *
     * @return list of provided modules.
     */
    protected List getModules() {
        // An empty list makes the activity graph add no modules on top of the application graph.
        return Collections.emptyList();
    }

    private void injectDependencies() {
        // Add each additional module to activity ObjectGraph
        mObjectGraph = SayWhatApplication.get().getObjectGraph().plus(getModules().toArray());
        inject(this);
    }

}
