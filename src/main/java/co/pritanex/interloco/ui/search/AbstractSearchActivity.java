package co.pritanex.interloco.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import co.pritanex.interloco.ui.common.activity.BaseActivity;

/**
 * Screen with a search field in the action bar. A submitted query goes to handleQuery; the
 * starting intent goes to handleIntentInternal.
 */
public abstract class AbstractSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Handled here rather than in onCreate, so the subclass has finished its own onCreate.
        handleIntentInternal(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
        // Shown open, ready for typing.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                handleQuery(query);
                // Hides the keyboard.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, android.R.string.search_go);
        MenuItemCompat.setActionView(item, searchView);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    protected abstract int getLayoutResource();

    protected abstract void handleQuery(String query);

    protected abstract void handleIntentInternal(Intent intent);
}
