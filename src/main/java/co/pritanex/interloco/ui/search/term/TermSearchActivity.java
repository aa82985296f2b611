/*
 * Switches one container between a wanted-terms fragment, shown when an intent is handled, and a
 * search fragment, shown for each query and pushed onto the back stack. Each fragment is created
 * once and reused. A show call returns early if that fragment's view is already on screen. Back
 * presses go first to whichever fragment matches the back-stack depth.
 */
package co.pritanex.interloco.ui.search.term;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.search.AbstractSearchActivity;
import co.pritanex.interloco.ui.search.term.wanted.TermWantedFragment;

public class TermSearchActivity extends AbstractSearchActivity {

    private static final String TAG = TermSearchActivity.class.getSimpleName();

    private TermSearchFragment mSearchFragment;
    private TermWantedFragment mWantedFragment;

    public static Intent getLaunchIntent(final Context context) {
        return new Intent(context, TermSearchActivity.class);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final boolean superMenu = super.onCreateOptionsMenu(menu);
        // Clearing focus after the base menu is built stops the search field from holding focus
        // when the screen opens.
        getSearchView().clearFocus();
        return superMenu;
    }

    @Override
    protected void handleQuery(String query) {
        // commit() runs the replace later, so setQuery can reach the fragment before its view is
        // attached.
        showSearchFragment().setQuery(query);
    }

    @Override
    protected void handleIntentInternal(Intent intent) {
        showWantedFragment();
    }

    private TermWantedFragment showWantedFragment() {
        // Skipping the replace while the fragment is visible avoids a redundant transaction;
        // otherwise the cached instance is reused, so its fields carry over.
        if (mWantedFragment != null && mWantedFragment.getView() != null && mWantedFragment.getView().isShown()) {
            return mWantedFragment;
        } else {
            if (mWantedFragment == null) {
                mWantedFragment = TermWantedFragment.newInstance();
            }
            // This replace is not added to the back stack, so the wanted fragment is the base
            // screen of the activity.
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.replace(R.id.container, mWantedFragment);
            tx.commit();
            return mWantedFragment;
        }
    }

    private TermSearchFragment showSearchFragment() {
        if (mSearchFragment != null && mSearchFragment.getView() != null && mSearchFragment.getView().isShown()) {
            return mSearchFragment;
        }
        if (mSearchFragment == null) {
            mSearchFragment = TermSearchFragment.newInstance();
        }
        // The back-stack entry lets back return to the wanted fragment; a query that arrives while
        // the search fragment is visible returns early and adds no entry.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, mSearchFragment)
                .addToBackStack(null)
                .commit();
        return mSearchFragment;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 combined with RESULT_OK finishes this activity; any other result
        // leaves the screen unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        // A depth of 0 means the wanted fragment is showing, and a depth of 1 means the search
        // fragment is. For example, after one query the count is 1, so the search fragment gets
        // the first chance. If it declines, super pops back to the wanted fragment.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount == 0 && mWantedFragment != null && mWantedFragment.handleBackPressed()) {
            handled = true;
        } else if (backStackCount == 1 && mSearchFragment != null && mSearchFragment.handleBackPressed()) {
            handled = true;
        }
        if (!handled) {
            super.onBackPressed();
        }
    }
}
