/*
 * Base class for plain support fragments. It has the same scoped-bus handling as the MVP base,
 * resumed and paused with the fragment and unregistered on stop. It unbinds ButterKnife views when
 * the view is destroyed and hands itself to LeakCanary on destroy. It also offers snackbar and
 * argument helpers, but does no dependency injection.
 */
package co.pritanex.interloco.ui.common.fragments;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.utils.GsonBundle;
import co.pritanex.interloco.utils.otto.ScopedBus;

import com.squareup.leakcanary.RefWatcher;

public class BaseSupportFragment extends Fragment {
    private final ScopedBus mBus = new ScopedBus();
    private String mViewStatName;

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters this fragment from its scoped bus on every stop.
        getBus().unregister(this);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases bound view references along with the view hierarchy. No binding happens in this
        // class, so subclasses must bind their views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RefWatcher refWatcher = SayWhatApplication.getRefWatcher(getActivity());
        // The fragment is watched after the superclass teardown, so LeakCanary reports it if it is
        // still reachable afterward.
        refWatcher.watch(this);
    }

    /**
     * Names this screen for stats.
     */
    public void setViewStatName(String viewStatName) {
        mViewStatName = viewStatName;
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
}
