/*
 * Shows one moment and the other moments of its term in a swipeable pager, with one extra page for
 * the term itself after the last moment. onCreate gets an Item in one of two ways: from a JSON
 * extra, or, for a VIEW intent, by resolving the "s" short-link query parameter through
 * ShareService. init then seeds the moment list with the item's moment, subscribes to the featured
 * or latest feed and builds the adapter. The page count is the number of moments plus one, so the
 * term page's index equals mMoments.size(). mSelectedPosition follows the page-change listener and
 * indicator clicks, and a sparse array of weak fragment references lets back presses and feed
 * updates reach live fragments.
 */
package co.pritanex.interloco.ui.term;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.data.model.TermModel;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.network.api.ShareService;
import co.pritanex.interloco.network.api.model.ReactionType;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.activity.RxActivity;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.moment.MomentFragment;
import co.pritanex.interloco.ui.mvp.view.PagerMvpView;
import co.pritanex.interloco.utils.GsonIntent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class TermViewerPagerActivity extends RxActivity {

    private static final String TAG = TermViewerPagerActivity.class.getSimpleName();
    private static final String ARG_ITEM = "item";
    private static final String ARG_FEED_TYPE = "EXTRA_FEED_TYPE";
    private static final String ARG_MOMENT_MODEL = "EXTRA_MOMENT_MODEL";
    private static final String ARG_TERM_MODEL = "EXTRA_TERM_MODEL";
    private static final String ARG_INITIAL_REACTION_DISPLAY = "initialReactionDisplay";

    ViewPager mPager;
    TermViewerPagerAdapter mPagerAdapter;
    StatsTracker mTracker = StatsTracker.forScreen("Moment");
    @Inject TermStore mTermStore;
    @Inject ShareService mShareService;

    private Item mItem;
    /**
     * After init, index 0 always holds the launching moment and feed results follow it.
     */
    private List<MomentModel> mMoments;
    private TermModel mTerm;
    /**
     * Index of the page on screen. It starts at 0 to match setCurrentItem(0) in init.
     */
    private int mSelectedPosition;
    /**
     * Applied only to the first MomentFragment created for position 0, then reset to NONE.
     */
    private ReactionType mInitialReactionDisplay;

    public static Intent getLaunchIntent(Context context, Item item, int feedType) {
        // Opens without showing any reaction.
        return getLaunchIntent(context, item, feedType, ReactionType.NONE);
    }

    public static Intent getLaunchIntent(Context context, Item item, int feedType, ReactionType initialReactionDisplay) {
        GsonIntent intent = new GsonIntent(context, TermViewerPagerActivity.class);
        intent.putExtraJson(ARG_ITEM, item);
        intent.putExtra(ARG_FEED_TYPE, feedType);
        // Stored as an ordinal and read back in init through ReactionType.values(), so both sides
        // depend on the same enum order.
        intent.putExtra(ARG_INITIAL_REACTION_DISPLAY, initialReactionDisplay.ordinal());
        return intent;
    }

    @Override
    public String getViewStatName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows the progress wheel on the action bar
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // The window feature request above must come before setContentView, or Android rejects it.
        setContentView(R.layout.activity_term);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        // This custom view supplies the action_bar_title TextView that init fills with the term
        // title.
        actionBar.setCustomView(R.layout.ab_title);

        mPager = (ViewPager) findViewById(R.id.pager);
        GsonIntent intent = getGsonIntent();

        // A VIEW intent carries a share link. Without a non-empty "s" parameter the user is sent
        // to the main screen, init never runs and mPagerAdapter stays null.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            String shortLink = data.getQueryParameter("s");
            if (!TextUtils.isEmpty(shortLink)) {
                setSupportProgressBarIndeterminateVisibility(true);
                // init waits until the short link resolves to an Item. Until then the pager has no
                // adapter, and an error sends the user to the main screen.
                subscribe(mShareService.get(shortLink), new HollowObserver<Item>() {
                    @Override
                    public void onNext(Item item) {
                        setSupportProgressBarIndeterminateVisibility(false);
                        init(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setSupportProgressBarIndeterminateVisibility(false);
                        Navigator.navigateToMain(TermViewerPagerActivity.this);
                    }
                });
            } else {
                Navigator.navigateToMain(this);
            }
        }
        else {
            // Other launches carry the whole Item as JSON under ARG_ITEM, as written by
            // getLaunchIntent.
            Item item = intent.getExtraFromJson(ARG_ITEM, Item.class);
            init(item);
        }
    }

    final void init(Item item) {
        mItem = item;
        mTerm = mItem.getTerm();
        MomentModel moment = mItem.getMoment();
        mMoments = new ArrayList<MomentModel>();
        mMoments.add(moment);

        Intent intent = getIntent();
        // Share-link intents carry no feed type, so they get the default 5 and load the latest
        // moments.
        int feedType = intent.getIntExtra(ARG_FEED_TYPE, 5);
        getTermFeed(feedType, moment);

        // A missing extra falls back to NONE's ordinal.
        mInitialReactionDisplay = ReactionType.values()[intent.getIntExtra(ARG_INITIAL_REACTION_DISPLAY, ReactionType.NONE.ordinal())];

        TextView termTextView = (TextView) findViewById(R.id.action_bar_title);
        termTextView.setText(mTerm.title);
        termTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the last page, which is the term page. With 3 moments the count is 4,
                // so this selects index 3.
                mPager.setCurrentItem(mPagerAdapter.getCount() - 1);
                mTracker.track("Term");
            }
        });

        // The adapter starts with two pages, the launching moment and the term page, until the
        // feed arrives.
        mPagerAdapter = new TermViewerPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        mPager.setOnPageChangeListener(new ChangePagerIndicatorVisibilityOnPageChange());
        mPager.setCurrentItem(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
        }
        // Only the home button is handled here. It goes through onBackPressed so it gets the same
        // moment-first back handling.
        return handled || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The pager is only set up once the item has been loaded
        if (mPagerAdapter != null && !isTermPage(mSelectedPosition)) {
            // Only moment pages hold a MomentFragment. If the reference is missing or cleared, the
            // default back behaviour runs.
            WeakReference<Fragment> ref = mPagerAdapter.getFragment(mSelectedPosition);
            MomentFragment frag = ref != null ? (MomentFragment) ref.get() : null;
            if (frag != null && frag.handleBackPressed()) {
                // The moment consumed the event
                return;
            }
        }
        super.onBackPressed();
    }

    private void getTermFeed(int feedType, MomentModel moment) {
        // Feed type 4 selects featured moments. Every other value selects latest moments. Both
        // calls pass the term id and the current moment id.
        if (feedType == 4) {
            subscribe(
                    mTermStore.getFeaturedMoments(mTerm.id, moment.id),
                    new MomentFeedObserver()
            );
        }
        else {
            subscribe(
                    mTermStore.getLatestMoments(mTerm.id, moment.id),
                    new MomentFeedObserver()
            );
        }
    }

    /**
     * Sets the indicators visible or gone depending on position, called every time the viewpager
     * swipes to a new page
     * @param mvpView the mvpView to show/hide the indicators on
     * @param position the current position in the viewpager
     */
    private void setIndicatorsVisibility(PagerMvpView mvpView, int position) {
        // For example, with 4 pages, position 3 hides next and shows previous, and position 0
        // hides previous.
        mvpView.showNextIndicator(hasNextPage(position));
        mvpView.showPreviousIndicator(hasPreviousPage(position));
    }

    private boolean hasNextPage(int position) {
        return position < mPagerAdapter.getCount() - 1;
    }

    private boolean hasPreviousPage(int position) {
        return position > 0;
    }

    private boolean isTermPage(int position) {
        // The term page follows the last moment. With 3 moments it sits at position 3.
        return mMoments.size() == position;
    }

    @Override
    protected List getModules() {
        return Arrays.asList(
                new TermViewerModule()
        );
    }

    /**
     * Callback for when the previous or next indicators on the view pager is clicked, this will change the
     * active page accordingly
     */
    private class MovePageOnIndicatorClickedListener implements PagerMvpView.OnIndicatorClickedListener {
        @Override
        public void onPrevious() {
            if (hasPreviousPage(mSelectedPosition)) {
                // mSelectedPosition changes before the pager moves, so onPageSelected sees a
                // direction of 0 and does not track the tap as a swipe.
                mPager.setCurrentItem(--mSelectedPosition);
            }
        }

        @Override
        public void onNext() {
            if (hasNextPage(mSelectedPosition)) {
                // The pre-increment has the same effect as in onPrevious: the move is not tracked
                // as a swipe.
                mPager.setCurrentItem(++mSelectedPosition);
            }
        }
    }

    class TermViewerPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Keyed by page position. Entries are added in instantiateItem and removed in destroyItem,
         * and they are weak so this map never keeps a dropped fragment alive.
         */
        final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<WeakReference<Fragment>>();

        public TermViewerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // The term page gets the whole Item. Tapping a moment in its grid moves the pager to
            // that moment's position.
            if (isTermPage(position)) {
                TermPageFragment frag = TermPageFragment.newInstance(mItem);
                frag.setOnMomentClickedListener(new TermPageMvpView.OnMomentClickedListener() {
                    @Override
                    public void onClick(MomentModel moment, int position) {
                        mPager.setCurrentItem(position);
                    }
                });
                fragment = frag;
            } else {
                // The initial reaction goes only to the first fragment built for position 0.
                // Resetting it stops a recreated fragment from reopening the reaction.
                if (position == 0 && ReactionType.NONE != mInitialReactionDisplay) {
                    fragment = MomentFragment.newInstance(mMoments.get(position), hasPreviousPage(position), hasNextPage(position), mInitialReactionDisplay);
                    mInitialReactionDisplay = ReactionType.NONE;
                } else {
                    fragment = MomentFragment.newInstance(mMoments.get(position), hasPreviousPage(position), hasNextPage(position));
                }

                ((PagerMvpView) fragment).setOnIndicatorClickedListener(new MovePageOnIndicatorClickedListener());
            }

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super either builds a fragment through getItem or returns one the FragmentManager
            // already holds, and both are recorded.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, new WeakReference<Fragment>(fragment));

            // The moments need to be present before rendering
            if (fragment instanceof TermPageFragment) {
                ((TermPageMvpView)fragment).renderMoments(mMoments);
            }

            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // The extra page is the term page.
            return mMoments.size() + 1;
        }

        @Override
        public int getItemPosition(Object object) {
            if (object instanceof TermPageFragment) {
                /* This is so we can update the term page if mMoments
                       changes and show the grid correctly */
                return POSITION_NONE;
            } else {
                // Moment pages keep their slot, because the feed update keeps index 0 and only
                // appends after it.
                return super.getItemPosition(object);
            }
        }

        public WeakReference<Fragment> getFragment(int position) {
            return fragments.get(position);
        }
    }

    private class MomentFeedObserver extends HollowObserver<List<MomentModel>> {
        @Override
        public void onNext(List<MomentModel> list) {
            // Keeps the launching moment at index 0 and replaces everything after it with the feed
            // list, so the term page moves to the new end.
            MomentModel currentMoment = mMoments.get(0);
            mMoments.clear();
            mMoments.add(currentMoment); // Replace with same moment
            mMoments.addAll(list);
            mPagerAdapter.notifyDataSetChanged();

            // Update the indicators now that there is a moment in the next or previous position
            if (!list.isEmpty()) {
                // The fragment at 0 was built when the pager had only two pages and no next
                // moment, so its indicators are refreshed now that neighbours exist.
                final WeakReference<Fragment> ref = mPagerAdapter.getFragment(0);
                if (ref != null) {
                    MomentFragment fragment = (MomentFragment) ref.get();
                    if (fragment != null) {
                        setIndicatorsVisibility(fragment, 0);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // On error mMoments keeps only the launching moment, so the pager stays at two pages.
            showToastMessage(R.string.problem_try_again);
        }
    }

    /**
     * Hide or show the next and previous indicators on the viewpager upon page change.
     */
    private class ChangePagerIndicatorVisibilityOnPageChange extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // For example, moving from 2 to 3 gives +1 and is tracked as "Right", while moving
            // from 2 to 1 is tracked as "Left".
            int direction = position - mSelectedPosition;
            if (direction != 0) {
                String directionName = direction > 0 ? "Right" : "Left";
                mTracker.track(directionName, StatsTracker.newProperties().put("swiped", true));
            }
            mSelectedPosition = position;

            // The term page has no indicators, and the fragment may not have been recorded yet.
            if (!isTermPage(position) && mPagerAdapter.getFragment(position) != null) {
                PagerMvpView mvpView = (PagerMvpView) mPagerAdapter.getFragment(position).get();
                if (mvpView != null) {
                    setIndicatorsVisibility(mvpView, position);
                }
            }
        }
    }
}
