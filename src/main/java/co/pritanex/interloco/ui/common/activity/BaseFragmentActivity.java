package co.pritanex.interloco.ui.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import co.pritanex.interloco.R;

public abstract class BaseFragmentActivity extends BaseActivity {

    //
    // Lifecycle methods
    //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because the transaction below needs R.id.content_frame to
        // exist. Any getLayoutRes override must contain that id.
        setContentView(getLayoutRes());

        // Attach subclass initial fragment
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, getFragmentToAttach())
                    .commit();
        }
    }

    //
    // Navigation methods
    //

    protected int getLayoutRes() {
        return R.layout.activity_default;
    }

    /**
     * Subclasses provide the fragment that will be attached to this activity
     *
     * @return the fragment to attach
     */
    protected abstract Fragment getFragmentToAttach();

    /**
     * Show a new fragment over the current view hierarchy
     *
     * @param fragment the fragment to attach
     */
    protected void showFragment(Fragment fragment) {
        // Added to the back stack so that BaseActivity.onBackPressed pops back to the previous
        // fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.content_frame, fragment)
                .commit();
    }
}
