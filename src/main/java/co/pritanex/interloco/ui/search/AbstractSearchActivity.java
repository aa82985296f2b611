package co.pritanex.interloco.ui.search;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import co.pritanex.interloco.ui.common.activity.BaseActivity;

/**
 * Screen with a search field in the action bar. A submitted query, or the query of an
 * ACTION_SEARCH intent, goes to handleQuery; any other intent goes to handleIntentInternal.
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
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final SearchView searchView = new SearchView(getSupportActionBar() != null
                ? getSupportActionBar().getThemedContext() : this);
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

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            handleQuery(intent.getStringExtra(SearchManager.QUERY));
        } else {
            handleIntentInternal(intent);
        }
    }

    protected abstract int getLayoutResource();

    protected abstract void handleQuery(String query);

    protected abstract void handleIntentInternal(Intent intent);
}
