/*
 * Hosts the three main feed pages (activity, create and watch) in a ViewPager with a tab strip,
 * and remembers which page was last chosen. Page position and feed type differ by one. The
 * descriptors' tags "1" to "3" are feed types, and FeedPagerAdapter parses them to build each
 * page's fragment. getFeedType and getTabFromFeedType convert between position and feed type. The
 * selected feed type is saved to Preferences, so the next onCreateView opens on it. Back presses
 * and the user-visible hint on resume go to whichever page is current.
 */
package co.pritanex.interloco.ui.feed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.pritanex.interloco.R;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.fragments.BaseSupportFragment;
import co.pritanex.interloco.ui.common.fragments.RxFragment;
import co.pritanex.interloco.ui.feed.activity.ActivityFeedFragment;
import co.pritanex.interloco.ui.feed.create.CreateFeedFragment;
import co.pritanex.interloco.ui.feed.watch.WatchFeedFragment;
import co.pritanex.interloco.utils.Preferences;

import com.astuetz.PagerSlidingTabStrip;
import com.commonsware.cwac.pager.PageDescriptor;
import com.commonsware.cwac.pager.SimplePageDescriptor;
import com.commonsware.cwac.pager.v4.ArrayPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class FeedPagerFragment extends RxFragment {
    static final String TAG = FeedPagerFragment.class.getSimpleName();

    private final static String ARG_LANG_ID = "langId";
    private int mLanguageId = -1;

    /**
     * Puts langId in the arguments bundle so the value survives the system re-creating the
     * fragment; onCreate reads it back.
     */
    public static FeedPagerFragment newInstance(int langId) {
        FeedPagerFragment fragment = new FeedPagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LANG_ID, langId);
        fragment.setArguments(args);
        return fragment;
    }

    ViewPager mPager;
    FeedPagerAdapter mAdapter;
    private PagerSlidingTabStrip mTabs;
    StatsTracker mTracker = StatsTracker.getInstance();

    /**
     * The framework needs a public no-argument constructor to re-create the fragment; callers pass
     * arguments through newInstance instead.
     */
    public FeedPagerFragment() {}

    @Override
    public String getViewStatName() {
        return "MainFeed";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1 when the arguments lack the key; the field keeps -1 only until onCreate
        // runs.
        mLanguageId = getArguments().getInt(ARG_LANG_ID, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View root = inflater.inflate(R.layout.fragment_feed_pager, container, false);

        // The string array must have at least three entries, or titles[2] below throws.
        final String[] titles = getResources().getStringArray(R.array.main_tabs_titles);
        // Each tag is a feed type written as a string; createFragment parses it back, so the tag
        // "2" yields CreateFeedFragment.
        final List<PageDescriptor> descriptors = Arrays.asList((PageDescriptor)
            new SimplePageDescriptor("1", titles[0]),
            new SimplePageDescriptor("2", titles[1]),
            new SimplePageDescriptor("3", titles[2])
        );

        // The child fragment manager is used because the page fragments live inside this fragment.
        mAdapter = new FeedPagerAdapter(getChildFragmentManager(), descriptors);
        mPager = (ViewPager) root.findViewById(R.id.pager);
        // With three pages and a limit of two on each side of the current page, all three page
        // fragments stay alive once created.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(mAdapter);

        int initialMainFeedType = Preferences.getInitialMainFeedType();
        // For example, a stored feed type of 3 maps to tab 2, the watch page.
        int initialTab = getTabFromFeedType(initialMainFeedType);
        mPager.setCurrentItem(initialTab, true);

        mTabs = (PagerSlidingTabStrip) root.findViewById(R.id.tabs);
        mTabs.setShouldExpand(true);
        // setViewPager ties the strip to the pager, and page changes then reach the listener below
        // through the strip.
        mTabs.setViewPager(mPager);
        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Saves the feed type rather than the position; getTabFromFeedType turns it back
                // into a tab in the next onCreateView.
                Preferences.saveInitialMainFeedType(getActivity(), getFeedType(i));

                // Track
                switch (getFeedType(i)) {
                    case 1:
                        mTracker.track("Home_Activity");
                        break;
                    case 2:
                        mTracker.track("Home_Create");
                        break;
                    case 3:
                        mTracker.track("Home_Watch");
                        break;
                }
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posted to run after onResume returns; the null checks guard against either field being
        // unset by the time the runnable executes.
        mPager.post(new Runnable() {
            @Override
            public void run() {
                if (mAdapter == null || mPager == null) return;
                Fragment fragment = mAdapter.getCurrentFragment();
                if (null != fragment) {
                    // Marks the page on screen as visible to the user once the fragment is
                    // resumed.
                    fragment.setUserVisibleHint(true);
                }
            }
        });
    }

    /**
     * Position 0 gives type 1 (activity), 1 gives 2 (create) and 2 gives 3 (watch);
     * getTabFromFeedType below is the exact inverse.
     */
    public int getFeedType(int pos) {
        return pos + 1;
    }

    public int getTabFromFeedType(int mainFeedType) {
        return mainFeedType - 1;
    }

    /**
     * Lets the current page handle the back press first.
     */
    @Override
    public boolean handleBackPressed() {
        // If there is no current fragment, false is returned and the back press is left to the
        // caller.
        BaseSupportFragment fragment = mAdapter.getCurrentFragment();
        if (fragment != null) {
            return fragment.handleBackPressed();
        }
        return false;
    }

    /**
     * Builds page fragments from the descriptors' tags; each page is a BaseSupportFragment, so
     * back handling can be delegated to it.
     */
    class FeedPagerAdapter extends ArrayPagerAdapter<BaseSupportFragment> {
        public FeedPagerAdapter(FragmentManager mgr, List<PageDescriptor> pages) {
            super(mgr, pages);
        }

        @Override
        protected BaseSupportFragment createFragment(PageDescriptor pd) {
            // The tag "1" parses to 1 and builds ActivityFeedFragment; a non-numeric tag throws
            // NumberFormatException, and a number outside 1 to 3 throws IllegalArgumentException.
            final int feedType = Integer.parseInt(pd.getFragmentTag());
            final AbstractFeedQueryFragment fragment;

            if (feedType == 1) {
                fragment = ActivityFeedFragment.newInstance();
            } else if (feedType == 2) {
                fragment = CreateFeedFragment.newInstance();
            } else if (feedType == 3) {
                fragment = WatchFeedFragment.newInstance();
            } else {
                throw new IllegalArgumentException("Unrecognizable feed type: " + feedType);
            }

            return fragment;
        }
    }
}
