/*
 * Hosts two search pages, terms and users, as tabs over a view pager, and forwards each query to
 * the pages' fragments. onCreate builds page descriptors from a string array. The nested adapter
 * maps each descriptor tag to a fragment type, and handleQuery walks the adapter's existing
 * fragments and calls search on each. The tabs and pager views must be bound before onCreate uses
 * them.
 */
package co.pritanex.interloco.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.search.term.TermSearchFragment;
import co.pritanex.interloco.ui.search.user.UserSearchFragment;

import com.commonsware.cwac.pager.PageDescriptor;
import com.commonsware.cwac.pager.SimplePageDescriptor;
import com.commonsware.cwac.pager.v4.ArrayPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class SearchActivity extends AbstractSearchActivity {

    @Bind(R.id.tabs) TabLayout mTabs;
    @Bind(R.id.pager) ViewPager mPager;

    private SearchPagerAdapter mAdapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The array needs at least two entries: titles[0] labels terms and titles[1] labels users,
        // and fewer entries throw ArrayIndexOutOfBoundsException.
        String[] titles = getResources().getStringArray(R.array.search_tabs_titles);

        List<PageDescriptor> tabs = Arrays.asList(
                new SimplePageDescriptor(SearchTabs.TERMS, titles[0]),
                new SimplePageDescriptor(SearchTabs.USERS, titles[1]));

        mAdapter = new SearchPagerAdapter(getSupportFragmentManager(), tabs);
        // A limit of 2 with only two pages keeps both fragments alive while the other tab is
        // shown, so handleQuery can reach both.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(mAdapter);
        mTabs.setupWithViewPager(mPager);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search_pager;
    }

    @Override
    protected void handleQuery(String query) {
        // The loop stops at the first position that has no fragment yet, so a query sent before a
        // page exists skips that page and every page after it.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            AbstractSearchFragment fragment = (AbstractSearchFragment) mAdapter.getExistingFragment(i);
            if (fragment == null) break;
            fragment.search(query);
        }
    }

    @Override
    protected void handleIntentInternal(Intent intent) {
        // Do nothing.
    }

    /**
     * These tags serve both as page descriptor tags and as the switch keys in createFragment, so
     * the two must match exactly.
     */
    private interface SearchTabs {
        String TERMS = "terms";
        String USERS = "users";
    }

    private class SearchPagerAdapter extends ArrayPagerAdapter<AbstractSearchFragment> {

        public SearchPagerAdapter(FragmentManager fragmentManager, List<PageDescriptor> descriptors) {
            super(fragmentManager, descriptors);
        }

        @Override
        protected AbstractSearchFragment createFragment(PageDescriptor pageDescriptor) {
            String tab = pageDescriptor.getFragmentTag();
            AbstractSearchFragment fragment;
            switch (tab) {
                case SearchTabs.TERMS:
                    fragment = new TermSearchFragment();
                    break;
                case SearchTabs.USERS:
                    fragment = new UserSearchFragment();
                    break;
                default:
                    throw new IllegalArgumentException("Unrecognizable search tab: " + tab);
            }
            return fragment;
        }
    }
}
