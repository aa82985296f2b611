/*
 * Shows one collection: the toolbar carries its name, an optional description sits below it, and a
 * two-tab pager holds its videos and its terms. The Item travels in the intent built by
 * getLaunchIntent and is read back once in onCreate. The pages, the follow toggle and the share
 * action all read that one stored item. The options menu adds a follow toggle, whose state lives
 * in its own presenter, and a share action that sends the collection URL through a chooser.
 */
package co.pritanex.interloco.ui.feed.collections.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.activity.BaseActivity;
import co.pritanex.interloco.ui.common.fragments.QueryRecyclerFragment;
import co.pritanex.interloco.ui.common.share.ShareChooser;
import co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionButton;
import co.pritanex.interloco.ui.feed.collections.detail.term.CollectionTermSearchFragment;
import co.pritanex.interloco.ui.feed.collections.detail.video.CollectionDetailVideoFragment;
import co.pritanex.interloco.utils.ViewUtils;

import com.commonsware.cwac.pager.PageDescriptor;
import com.commonsware.cwac.pager.SimplePageDescriptor;
import com.commonsware.cwac.pager.v4.ArrayPagerAdapter;

import java.util.Arrays;

public class CollectionDetailActivity extends BaseActivity {

    /**
     * Packs the item into the intent so that onCreate can read it back through getExtractor.
     */
    public static Intent getLaunchIntent(Context context, Item item) {
        return Args.newBuilder()
                .item(item)
                .toIntent(context, CollectionDetailActivity.class);
    }

    /**
     * These four fields are assigned by the view binder's bind and set back to null by its unbind,
     * which reaches them directly from the same package, so they cannot be private.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.pager)
    ViewPager mPager;

    @Bind(R.id.tabs)
    TabLayout mTabs;

    @Bind(R.id.description)
    TextView descriptionView;

    /**
     * Read once in onCreate and then shared by the toolbar, the follow button, the share action
     * and both pager pages.
     */
    private Item mItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_detail);

        // The item must be read before the toolbar and the pager are set up, because the toolbar
        // takes the collection's name and the pager's fragments are built from mItem.
        mItem = getExtractor().item();
        Collection collection = mItem.collection();
        setupToolbar(collection);
        setupViewPagerAndTabs();
    }

    private void setupToolbar(Collection collection) {
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(collection.name());

        // Text is set only when there is a description, and the next line sets visibility from the
        // same check.
        if (collection.hasDescription()) {
            descriptionView.setText(collection.description());
        }

        ViewUtils.setVisible(descriptionView, collection.hasDescription());
    }

    private void setupViewPagerAndTabs() {
        // Keeps one page on each side of the current one retained off screen.
        mPager.setOffscreenPageLimit(1);
        // The adapter must be set before setupWithViewPager, which builds one tab for each adapter
        // page from its title.
        mPager.setAdapter(new FeedPagerAdapter());
        mTabs.setupWithViewPager(mPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_collection_detail, menu);

        // The follow item uses a custom action view, and the toggle inside it is found and bound
        // to this collection's id.
        MenuItem menuItem = menu.findItem(R.id.action_follow);
        setupFollowCollectionButton(menuItem);

        MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        // SRC_IN keeps the icon's shape but replaces its colour with white.
        shareMenuItem.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        return true;
    }

    private void setupFollowCollectionButton(MenuItem menuItem) {
        View parent = MenuItemCompat.getActionView(menuItem);
        FollowCollectionButton followCollectionButton = (FollowCollectionButton) parent
                .findViewById(R.id.follow);
        followCollectionButton.bind(mItem.collection().id());

        // Clicks on the whole action view are forwarded to the button's own onClick, which tells
        // its presenter to toggle following.
        parent.setOnClickListener(v -> followCollectionButton.onClick(followCollectionButton));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The share text is the collection URL, with the app name as the subject.
            case R.id.action_share:
                Resources resources = getResources();
                ShareChooser.builder()
                        .context(this)
                        .chooserTitle(resources.getString(R.string.share_via))
                        .subject(resources.getString(R.string.app_name))
                        .text(mItem.collection().url())
                        .build()
                        .showChooser();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Two fixed pages keyed by tag. The tags given to the descriptors in the constructor must
     * match the cases in createFragment, or the default case throws.
     */
    class FeedPagerAdapter extends ArrayPagerAdapter<Fragment> {

        static final String PAGE_VIDEOS = "videos";

        static final String PAGE_TERMS = "terms";

        public FeedPagerAdapter() {
            // Each descriptor pairs a tag with the title shown on its tab, and list order is tab
            // order, so videos comes first.
            super(getSupportFragmentManager(), Arrays.asList(
                    new PageDescriptor[]{
                            new SimplePageDescriptor(PAGE_VIDEOS, getResources().getString(R.string.videos)),
                            new SimplePageDescriptor(PAGE_TERMS, getResources().getString(R.string.terms))
                    }
            ));
        }

        @Override
        protected Fragment createFragment(PageDescriptor pageDescriptor) {
            QueryRecyclerFragment fragment;
            switch (pageDescriptor.getFragmentTag()) {
                case PAGE_VIDEOS:
                    fragment = CollectionDetailVideoFragment.newInstance(mItem);
                    break;
                case PAGE_TERMS:
                    fragment = CollectionTermSearchFragment.newInstance(mItem);
                    break;
                default:
                    throw new IllegalArgumentException("Unrecognizable page: " + pageDescriptor
                            .getFragmentTag());
            }
            return fragment;
        }
    }

}
