/*
 * Hosts the signed-in home screen: a navigation drawer for choosing a content language, web pages
 * and login or logout, and a five-tab pager of feeds whose last tab is remembered. onCreate sends
 * a signed-out user to MainLoginDispatchActivity and finishes; otherwise it sets the toolbar,
 * builds the drawer and pager, then selects the saved drawer item. navigateToDrawerItem is the
 * shared path for drawer changes: it sets the language, posts bus events, stores the choice in
 * Preferences and closes the drawer. Each options-menu preparation requests a config update whose
 * callback runs checkMinVersion, deferred through mStateSaved and mVersionCheckPending while the
 * state is saved. The unread notification count comes from the user status and bus events and is
 * drawn as a badge on the notifications tab.
 */
package co.pritanex.interloco.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.data.network.api.model.UserStatus;
import co.pritanex.interloco.data.store.ProfileStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.TabLayoutHelper;
import co.pritanex.interloco.ui.common.activity.RxActivity;
import co.pritanex.interloco.ui.common.events.InteractionReceivedEvent;
import co.pritanex.interloco.ui.common.events.LanguageChangedEvent;
import co.pritanex.interloco.ui.common.events.UserLoggedInEvent;
import co.pritanex.interloco.ui.common.events.UserLoggedOutEvent;
import co.pritanex.interloco.ui.common.events.UserRegisteredEvent;
import co.pritanex.interloco.ui.common.fragments.AppUpdateDialogFragment;
import co.pritanex.interloco.ui.common.fragments.QueryRecyclerFragment;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.common.share.ShareChooser;
import co.pritanex.interloco.ui.feed.create.CreateFeedFragment;
import co.pritanex.interloco.ui.feed.explore.ExploreFeedFragment;
import co.pritanex.interloco.ui.feed.home.HomeFeedFragment;
import co.pritanex.interloco.ui.interaction.InteractionListFragment;
import co.pritanex.interloco.ui.profile.ProfileFragment;
import co.pritanex.interloco.ui.profile.UserWantsToEditProfileEvent;
import co.pritanex.interloco.ui.profile.UserWantsToRecordEvent;
import co.pritanex.interloco.ui.search.SearchActivity;
import co.pritanex.interloco.ui.widgets.AvatarView;
import co.pritanex.interloco.utils.AppVersionUtils;
import co.pritanex.interloco.utils.Config;
import co.pritanex.interloco.utils.Preferences;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;
import co.pritanex.interloco.utils.ViewUtils;

import com.commonsware.cwac.pager.PageDescriptor;
import com.commonsware.cwac.pager.SimplePageDescriptor;
import com.commonsware.cwac.pager.v4.ArrayPagerAdapter;
import com.parse.ParseAnalytics;
import com.parse.ParseUser;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.util.Collections;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends RxActivity {

    private static final String PRIVACY_URL = "http://mobile-app.example/privacy";
    private static final String TERMS_URL = "http://mobile-app.example/terms";
    /**
     * Key for the selected drawer item id in the saved instance state; setupInitialView reads it
     * back after recreation.
     */
    public static final String INTENT_INITIAL_DRAWER = "initialDrawer";
    /**
     * Request code matched in onActivityResult; an OK result for it marks the drawer for a refresh
     * in onPostResume.
     */
    private static final int LOGIN_ACTIVITY = 10;

    @Inject UserStore mUserStore;
    @Inject ProfileStore mProfileStore;

    @Bind(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @Bind(R.id.navigation) NavigationView mNavigationView;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.tabs) TabLayout mTabs;
    @Bind(R.id.pager) ViewPager mPager;

    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * mDrawerTitle is shown while the drawer is open and mTitle while it is closed; onCreate sets
     * both to the activity title and setTitle later changes only mTitle.
     */
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    FeedPagerAdapter mFeedPagerAdapter;
    /**
     * Resource id of the current drawer item; saved in the instance state and, as a DrawerType, in
     * Preferences.
     */
    private int mSelectedNavItemId;

    /**
     * Unread interactions: set from the user status, incremented per InteractionReceivedEvent and
     * reset to 0 when the notifications tab is selected; the tab badge is redrawn from this value
     * after each change.
     */
    private int mUnreadNotificationCount = 0;
    private final StatsTracker mTracker = StatsTracker.getInstance();
    /** Set after a successful login result so the drawer is refreshed on resume. */
    private boolean mUpdateDueToReturnedActivity = false;
    /**
     * Drawer header views are created in code in onCreate and filled by updateDrawerUser.
     */
    private AvatarView mDrawerHeaderAvatarView;
    private TextView mDrawerHeaderUsernameTextView;

    /**
     * Latest config callback; replaced, with the old one cancelled, on each options-menu
     * preparation and cancelled again in onDestroy.
     */
    private MyConfigCallback mUpdateConfigCallback;
    /** True from the state save or stop until the next resume, when no dialog may be shown. */
    private boolean mStateSaved = false;
    /** Set when a config update arrived while the state was saved, so the check runs on resume. */
    private boolean mVersionCheckPending = false;

    /**
     * Notifications tab icon created by FeedPagerAdapter.getPageTitleIconDrawable; badge updates
     * draw onto this drawable.
     */
    private LayerDrawable mNotificationIconWithBadge;

    public static Intent getLaunchIntent(Context ctx) {
        return new Intent(ctx, MainActivity.class);
    }

    /**
     * The boolean is read back in setupInitialView through getExtractor().bool(); true opens the
     * create tab. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this
     * activity in the task.
     */
    public static Intent getLaunchIntent(Context ctx, boolean openInCreate) {
        final Intent intent = Args.newBuilder()
                .bool(openInCreate)
                .toIntent(ctx, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A signed-out user never gets the layout: the dispatcher is started and this activity
        // finishes, so the views, drawer toggle and pager stay unset.
        if (!UserUtils.loggedIn()) {
            requireLoginThroughDispatcher();

        } else {
            setContentView(R.layout.activity_main);

            mDrawerHeaderAvatarView = new AvatarView(this);
            mDrawerHeaderUsernameTextView = new TextView(this);

            ParseAnalytics.trackAppOpenedInBackground(getIntent());

            mTracker.identifyCurrentUser();
            mTracker.track("Home_Start");
            // Passing false keeps a soft update hidden if the user already ignored that version; a
            // hard update is shown regardless.
            checkMinVersion(false);

            mTitle = mDrawerTitle = getTitle();
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            setupDrawers();
            setupViewPagerAndTabs();
            // Runs last because it needs the drawer menu and mFeedPagerAdapter built by the two
            // setup calls above.
            setupInitialView(savedInstanceState);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator with the drawer's open state once any restored state has been
        // applied.
        mDrawerToggle.syncState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the badge and drawer header pick up changes made in other
        // screens; the profile is loaded for the current user id.
        fetchUserStatus();
        subscribe(mProfileStore.get(UserUtils.currentUserId()), new HollowObserver<Profile>() {
            @Override public void onNext(Profile profile) {
                updateDrawerUser(profile.getUser());
            }
        });
        updateLoginLogoutMenu();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Set by onActivityResult after a successful login; the drawer menu and current item are
        // refreshed once, then the flag is cleared.
        if (mUpdateDueToReturnedActivity) {
            // Update whole drawer
            updateLoginLogoutMenu();
            navigateToDrawerItem(mSelectedNavItemId);
            mUpdateDueToReturnedActivity = false;
        }

        // State may be changed again from here, so a version check deferred by MyConfigCallback
        // runs now and may show its dialog.
        mStateSaved = false;
        if (mVersionCheckPending) {
            mVersionCheckPending = false;
            checkMinVersion(false);
        }

        mDrawerToggle.syncState();
    }

    @Override
    protected void onStop() {
        // Set before super.onStop so a config callback arriving during or after the stop defers
        // its dialog.
        mStateSaved = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes a late onConfigUpdate a no-op for this destroyed activity.
        if (mUpdateConfigCallback != null) {
            mUpdateConfigCallback.cancel();
            mUpdateConfigCallback = null;
        }
        mTracker.flush();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Every menu preparation, including the one from invalidateOptionsMenu when the drawer
        // opens, requests a config update with a new callback that cancels the previous one.
        Config.updateConfig(this, newUpdateConfigCallback());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_search:
                startSearchActivity();
                mTracker.track("Home_Explore");
                break;
            case R.id.action_invite_friends:
                final Resources resources = getResources();
                ShareChooser.builder()
                        .context(this)
                        .chooserTitle(resources.getString(R.string.invite_via))
                        .subject(resources.getString(R.string.app_name))
                        .text(resources.getString(R.string.invite_friends_message))
                        .build().showChooser();
                mTracker.track("Home_InviteFriends");
                break;

            default:
                // Activate the navigation drawer toggle
                if (!mDrawerToggle.onOptionsItemSelected(item) && !super.onOptionsItemSelected(item)) {
                    handled = false;
                }
                break;
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LOGIN_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    mUpdateDueToReturnedActivity = true;
                } else {
                    Timber.e("Login failed!: %d", resultCode);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Allow the drawer to react to configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After the state is saved, a fragment transaction such as showing the update dialog would
        // throw, so version checks wait for onPostResume.
        mStateSaved = true;
        outState.putInt(INTENT_INITIAL_DRAWER, mSelectedNavItemId);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Stored so the drawer's close callback can restore it after mDrawerTitle was shown.
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }

    /**
     * Setup drawer navigation.
     */
    private void setupDrawers() {
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        // The header shows the user's avatar and name, which updateDrawerUser fills in.
        mNavigationView.addHeaderView(mDrawerHeaderAvatarView);
        mNavigationView.addHeaderView(mDrawerHeaderUsernameTextView);

        // Every drawer tap goes through navigateToDrawerItem, and returning true shows the tapped
        // item as selected.
        mNavigationView.setNavigationItemSelectedListener(menuItem -> {
            navigateToDrawerItem(menuItem.getItemId());
            return true;
        });

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                getSupportActionBar().setTitle(mTitle);
                mTracker.track("Side_Closed");
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                getSupportActionBar().setTitle(mDrawerTitle);
                // Redraws the options menu, which through onPrepareOptionsMenu also requests a
                // config update.
                invalidateOptionsMenu();
                mTracker.track("Home_Sidebar");
                mTracker.track("Side_Open");
            }
        };

        // The toggle receives drawer slide and open/close events to animate the indicator and swap
        // the titles.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /** Handles the selected drawer item and saves the selection. */
    private void navigateToDrawerItem(@IdRes int drawerItemId) {
        // The old id is kept so entries that only open another screen or the login flow can
        // restore the previous selection.
        final int oldSelectedNavItemId = mSelectedNavItemId;
        mSelectedNavItemId = drawerItemId;

        switch (drawerItemId) {
            // Each language item stores its language id in the application, then posts the id read
            // back from Singletons so subscribers can reload; the tracker is told of the new
            // content language.
            case R.id.nav_english:
                SayWhatApplication.get().setCurrentLangId(1);
                getBus().post(new LanguageChangedEvent(Singletons.getCurrentLangId()));
                mTracker.track("Side_English");
                mTracker.updateContentLang();
                break;
            case R.id.nav_spanish:
                SayWhatApplication.get().setCurrentLangId(4);
                getBus().post(new LanguageChangedEvent(Singletons.getCurrentLangId()));
                mTracker.track("Side_Spanish");
                mTracker.updateContentLang();
                break;
            case R.id.nav_mandarin:
                SayWhatApplication.get().setCurrentLangId(3);
                getBus().post(new LanguageChangedEvent(Singletons.getCurrentLangId()));
                mTracker.track("Side_Mandarin");
                mTracker.updateContentLang();
                break;

            // Web pages open on top and the previous selection is restored, so the saved drawer
            // type stays unchanged.
            case R.id.nav_privacy:
                Navigator.navigateToTheWebActivity(this, "Privacy", PRIVACY_URL);
                mSelectedNavItemId = oldSelectedNavItemId;
                break;
            case R.id.nav_terms:
                Navigator.navigateToTheWebActivity(this, "Terms", TERMS_URL);
                mSelectedNavItemId = oldSelectedNavItemId;
                break;
            // When logged in, the selection resets to English before logout; otherwise it stays.
            // loginOrLogout finishes this activity in both cases, and the steps after the switch
            // still run once it returns.
            case R.id.nav_login:
                if (UserUtils.loggedIn()) {
                    mSelectedNavItemId = R.id.nav_english;
                    mTracker.track("Side_Logout");
                } else {
                    mSelectedNavItemId = oldSelectedNavItemId;
                    mTracker.track("Side_Login");
                }
                loginOrLogout();
                break;

            // Any unrecognised id is redirected to the English item; the inner call overwrites
            // mSelectedNavItemId, and returning keeps this call from checking or saving the
            // unknown id.
            default:
                navigateToDrawerItem(R.id.nav_english);
                return;
        }

        // Marks the item in the menu; the stored preference comes from mSelectedNavItemId, so
        // nav_spanish is saved as FEED_SPANISH (1) and any non-language id as FEED_ENGLISH.
        mNavigationView.getMenu().findItem(drawerItemId).setChecked(true);

        // Save selected drawer type and close drawer
        Preferences.saveInitialDrawer(this, DrawerType.fromDrawerId(mSelectedNavItemId));
        mDrawerLayout.closeDrawer(mNavigationView);
    }

    private void setupViewPagerAndTabs() {
        final FeedPagerAdapter pagerAdapter = new FeedPagerAdapter(getSupportFragmentManager(), this);
        mFeedPagerAdapter = pagerAdapter;

        // A limit of DEFAULT_PAGE (3) pages on each side keeps all five fragments alive from the
        // middle tab; from the first tab only the fifth can be released.
        mPager.setOffscreenPageLimit(FeedPagerAdapter.DEFAULT_PAGE);
        mPager.setAdapter(pagerAdapter);
        TabLayoutHelper.setupWithViewPager(mTabs, mPager);

        // Restores the last chosen feed type, defaulting to EXPLORE; for example feed type 3 maps
        // to tab 2.
        final int initTab = pagerAdapter.getTabFromFeedType(
                Preferences.getInitialMainFeedType(FeedPagerAdapter.DEFAULT_PAGE));
        mPager.setCurrentItem(initTab, true);

        mTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager follows the tab here, and the selected feed type is saved so the next
                // launch opens on it.
                final int position = tab.getPosition();
                mPager.setCurrentItem(position);

                // Save selected feed type
                Preferences.saveInitialMainFeedType(MainActivity.this, pagerAdapter.getFeedTypeForPosition(position));

                switch (pagerAdapter.getFeedTypeForPosition(position)) {
                    case FeedPagerAdapter.ACTIVITY:
                        mTracker.track("Home_Activity");
                        break;
                    case FeedPagerAdapter.CREATE:
                        mTracker.track("Home_Create");
                        break;
                    case FeedPagerAdapter.EXPLORE:
                        mTracker.track("Home_Explore");
                        break;
                    // The count is tracked before being consumed, so the event records how many
                    // were unread when the tab opened.
                    case FeedPagerAdapter.NOTIFICATIONS:
                        mTracker.track("Home_Interactions", StatsTracker.newProperties()
                                .put("NewCount", mUnreadNotificationCount));
                        // Consume notifications count.
                        mUnreadNotificationCount = 0;
                        updateNotificationCountBadge(mUnreadNotificationCount);
                        break;
                    case FeedPagerAdapter.PROFILE:
                        mTracker.track("Home_Profile");
                        break;
                    default:
                        break;
                }
                // Shows the tab's page title in the action bar and keeps it as mTitle for when the
                // drawer closes.
                setTitle(pagerAdapter.getPageTitle(position));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the home feed tab scrolls its list back to the top; reselecting any
                // other tab does nothing.
                if ((mFeedPagerAdapter.getFeedTypeForPosition(tab.getPosition())) == FeedPagerAdapter.ACTIVITY) {
                    final HomeFeedFragment feedFragment = (HomeFeedFragment) mFeedPagerAdapter.getExistingFragment(
                            tab.getPosition());
                    feedFragment.getRecyclerView().smoothScrollToPosition(0);
                }
            }
        });
    }

    private void setupInitialView(Bundle savedInstanceState) {
        // When restoring after destroy, just open last displayed drawer item
        if (savedInstanceState != null) {
            // After recreation the saved item wins, with the preferred drawer type as fallback if
            // the key is absent; a fresh start uses the preference alone.
            navigateToDrawerItem(savedInstanceState.getInt(INTENT_INITIAL_DRAWER,
                    DrawerType.getDrawerIdFromType(Preferences.getInitialDrawer())));

        } else {
            navigateToDrawerItem(DrawerType.getDrawerIdFromType(Preferences.getInitialDrawer()));
        }

        // Open the create tab when the launch intent asks for it
        if (getExtractor().bool()) {
            // With the launch flag set, the pager jumps to CREATE's tab: feed type 2, position 1.
            mPager.setCurrentItem(mFeedPagerAdapter.getTabFromFeedType(FeedPagerAdapter.CREATE));
        }

    }

    private void updateLoginLogoutMenu() {
        // The single login entry doubles as logout; its title follows the current login state.
        String message = UserUtils.loggedIn() ? getString(R.string.logout) : getString(R.string.login);
        Menu menu = mNavigationView.getMenu();
        MenuItem item = menu.findItem(R.id.nav_login);
        item.setTitle(message);
    }

    private void updateDrawerUser(Avatar user) {
        mDrawerHeaderAvatarView.update(user);
        // A signed-out user still gets an avatar update but a blank username.
        mDrawerHeaderUsernameTextView.setText(UserUtils.loggedIn() ? user.getUsername() : "");
    }

    private void fetchUserStatus() {
        // Status is only fetched for a logged-in user; otherwise the count and badge keep their
        // current values.
        if (UserUtils.loggedIn()){
            subscribe(mUserStore.status(), new HollowObserver<UserStatus>() {
                @Override
                public void onNext(UserStatus s) {
                    mUnreadNotificationCount = s.getNewInteractionCount();
                    updateNotificationCountBadge(mUnreadNotificationCount);
                }
            });
        }
    }
 
    private void updateNotificationCountBadge(int count) {
        ViewUtils.setBadgeCount(this, mNotificationIconWithBadge, count);
    }

    private void loginOrLogout() {
        // If logged in, logout.
        if (!UserUtils.loggedIn()) {
            // Both branches end in requireLoginThroughDispatcher, which finishes this activity; a
            // signed-out user is only redirected.
            Timber.d("onCreate: should redirect to LoginActivity");
        } else {
            // Logout order: end the Parse session, clear stored user data, mark the installation
            // logged out and create an anonymous user, all before the UI is reset.
            ParseUser.logOut();
            // The next user must not see this one's nices, bookmarks, faves and followed
            // collections.
            mUserStore.clearCurrentUserData();
            UserUtils.installationLoggedOut();
            UserUtils.initAnonUser();
            showSnackbartMessageLong(R.string.logged_out);

            // The UI reset returns the drawer to English and the feed to DEFAULT_PAGE, tells
            // subscribers through UserLoggedOutEvent and refreshes the header with the current
            // user.
            invalidateOptionsMenu();
            navigateToDrawerItem(R.id.nav_english);
            Preferences.saveInitialMainFeedType(this, FeedPagerAdapter.DEFAULT_PAGE);
            getBus().post(new UserLoggedOutEvent());
            updateDrawerUser(UserUtils.getCurrentUser());
        }
        requireLoginThroughDispatcher();
    }

    private void startSearchActivity() {
        final Intent intent = SearchActivity.getLaunchIntent(this);
        // The flag and overridePendingTransition(0, 0) make the search screen appear without an
        // animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Checks if the version we are running is a quiet release, hard update or soft update.
     */
    public void checkMinVersion(boolean ignoreCache) {
        // Worked cases: installed 10, current 12, minimum 11 is a hard update, shown even if
        // version 12 was ignored; installed 11 with the same config is a soft update, shown only
        // when ignoreCache is true or version 12 has not been ignored; installed 12 shows nothing.
        final PackageManager packageManager = getPackageManager();
        final String packageName = getPackageName();
        final int appVersionCode = AppVersionUtils.getAppVersionCode(packageManager, packageName);

        final int currentVersion = Config.getCurrentVersion(this);
        final boolean hasUpdate = appVersionCode < currentVersion;
        final boolean hasHardUpdate = appVersionCode < Config.getMinVersion(this);

        if (hasUpdate || hasHardUpdate) {
            if (ignoreCache || hasHardUpdate ||
                    !Config.userIgnoredUpdateOfVersion(this, currentVersion)) {
                if (hasUpdate || hasHardUpdate) {
                    final String whatsNew = Config.getDownloadWhatsNew(this);
                    final AppUpdateDialogFragment dialog =
                            AppUpdateDialogFragment.newInstance(currentVersion, hasHardUpdate, whatsNew, null);
                    // The tag lookup keeps a second update dialog from stacking on the first when
                    // checks repeat, as after each config update.
                    if (dialog != null
                            && getSupportFragmentManager().findFragmentByTag("AppUpdateDialog") == null) {
                        dialog.show(getSupportFragmentManager(), "AppUpdateDialog");
                    }
                }
            }
            else {
                Timber.d("User already ignored this version!");
            }
        }
    }

    @SuppressWarnings("unused")
    private boolean needsUpdate() {
        // Same soft-update test as checkMinVersion, without showing anything.
        final PackageManager packageManager = getPackageManager();
        final String packageName = getPackageName();
        final int appVersionCode = AppVersionUtils.getAppVersionCode(packageManager, packageName);
        return appVersionCode < Config.getCurrentVersion(this);
    }

    private Config.ConfigCallback newUpdateConfigCallback() {
        // Cancelling first leaves only the newest callback able to act on a config update.
        if (mUpdateConfigCallback != null) {
            mUpdateConfigCallback.cancel();
        }
        mUpdateConfigCallback = new MyConfigCallback(this);
        return mUpdateConfigCallback;
    }

    private void requireLoginThroughDispatcher() {
        // Hand over to the dispatcher activity and close this one.
        startActivity(new Intent(this, MainLoginDispatchActivity.class));
        finish();
    }

    // ---------  Event handlers -------------------------------------------------------------- /

    @SuppressWarnings("unused")
    @Subscribe
    public void incrementNotificationCount(InteractionReceivedEvent event) {
        // Each received interaction adds one unread item and redraws the badge.
        mUnreadNotificationCount++;
        updateNotificationCountBadge(mUnreadNotificationCount);
    }

    @Subscribe
    public void onUserLoggedIn(UserLoggedInEvent event) {
        // Login and registration events refresh the drawer header from the event's profile.
        updateDrawerUser(event.getProfileModel().getUser());
    }

    @Subscribe
    public void onUserRegistered(UserRegisteredEvent event) {
        updateDrawerUser(event.getProfileModel().getUser());
    }

    @Subscribe
    public void onUserWantsToEditProfile(UserWantsToEditProfileEvent event) {
        Navigator.navigateToProfileEdit(this, event.getProfile());
    }

    @Subscribe
    public void onUserWantsToRecord(UserWantsToRecordEvent event) {
        // Switches to CREATE's tab, position 1, only while the pager field is set.
        if (mPager != null) {
            mPager.setCurrentItem(mFeedPagerAdapter.getTabFromFeedType(FeedPagerAdapter.CREATE));
        }
    }

    @Produce
    public LanguageChangedEvent produceLanguageChangedEvent() {
        // Otto calls this producer when a subscriber registers for LanguageChangedEvent, so that
        // subscriber receives the current language id at once.
        return new LanguageChangedEvent(Singletons.getCurrentLangId());
    }

    // Inner classes /////////////////////////////////////////////////////////

    /** Re-checks the app version once the config has been updated, unless cancelled. */
    class MyConfigCallback implements Config.ConfigCallback {
        /**
         * Used only as a cancel flag; as an inner class the callback reads the activity's own
         * state directly.
         */
        private MainActivity mActivity;

        public MyConfigCallback(MainActivity activity) {
            mActivity = activity;
        }

        @Override
        public void onConfigUpdate() {
            // Skips after cancel or while finishing; while the state is saved the check is flagged
            // for onPostResume instead of showing a dialog now.
            if (mActivity != null && !isFinishing()) {
                if (mStateSaved) {
                    mVersionCheckPending = true;
                } else {
                    checkMinVersion(false);
                }
            } else {
                Timber.d("Config update skipped!");
            }
        }

        public void cancel() {
            mActivity = null;
        }
    }

    /** Drawer feed types as saved in the preferences. */
    public static class DrawerType {
        public static final int FEED_ENGLISH = 0;
        public static final int FEED_SPANISH = 1;
        public static final int FEED_MANDARIN = 2;

        /**
         * Unknown stored values fall back to the English item, so any stored number still selects
         * a valid item; for example 2 gives nav_mandarin.
         */
        static int getDrawerIdFromType(int drawerType) {
            switch (drawerType) {
                case FEED_ENGLISH:
                    return R.id.nav_english;
                case FEED_SPANISH:
                    return R.id.nav_spanish;
                case FEED_MANDARIN:
                    return R.id.nav_mandarin;
                default:
                    return R.id.nav_english;
            }
        }

        /**
         * Reverse mapping: any non-language id maps to FEED_ENGLISH, so nav_mandarin round-trips
         * to 2 and nav_terms becomes 0.
         */
        static int fromDrawerId(@IdRes int id) {
            switch (id) {
                case R.id.nav_english:
                    return FEED_ENGLISH;
                case R.id.nav_spanish:
                    return FEED_SPANISH;
                case R.id.nav_mandarin:
                    return FEED_MANDARIN;
                default:
                    return FEED_ENGLISH;
            }
        }
    }

    /**
     * Pager adapter for the main tabs; the fragment tag of each page is its feed type.
     */
    private class FeedPagerAdapter extends ArrayPagerAdapter<Fragment>
            implements TabLayoutHelper.IconPagerAdapter {
        /**
         * Feed types are 1-based: each page's position is its feed type minus one, so ACTIVITY is
         * tab 0 and PROFILE tab 4.
         */
        static final int ACTIVITY = 1;
        static final int CREATE = 2;
        static final int EXPLORE = 3;
        static final int NOTIFICATIONS = 4;
        static final int PROFILE = 5;

        static final int DEFAULT_PAGE = EXPLORE;

        private final Context mContext;

        public FeedPagerAdapter(FragmentManager fm, Context context) {
            // Starts empty and adds the five pages in feed-type order; the titles array needs at
            // least five entries, read by position.
            super(fm, Collections.<PageDescriptor>emptyList());

            mContext = context;
            final String[] titles = context.getResources().getStringArray(R.array.main_tabs_titles);
            add(new SimplePageDescriptor("1", titles[0]));
            add(new SimplePageDescriptor("2", titles[1]));
            add(new SimplePageDescriptor("3", titles[2]));
            add(new SimplePageDescriptor("4", titles[3]));
            add(new SimplePageDescriptor("5", titles[4]));
        }

        @Override
        protected Fragment createFragment(PageDescriptor pageDescriptor) {
            // The tag set in the constructor is parsed back into the feed type to pick the
            // fragment; any other tag throws.
            final int feedType = Integer.parseInt(pageDescriptor.getFragmentTag());
            final QueryRecyclerFragment fragment;
            if (feedType == ACTIVITY) {
                fragment = HomeFeedFragment.newInstance();

            } else if (feedType == CREATE) {
                fragment = CreateFeedFragment.newInstance();

            } else if (feedType == EXPLORE) {
                fragment = ExploreFeedFragment.newInstance();

            } else if (feedType == PROFILE) {
                fragment = ProfileFragment.newInstance(UserUtils.currentUserId());

            } else if (feedType == NOTIFICATIONS) {
                fragment = InteractionListFragment.newInstance();

            } else {
                throw new IllegalArgumentException("Unrecognizable feed type: " + feedType);
            }
            return fragment;
        }

        /** Maps a feed type to its tab position. */
        int getTabFromFeedType(int feedType) {
            return feedType - 1;
        }

        /** Maps a tab position to its feed type. */
        int getFeedTypeForPosition(int tabPosition) {
            return tabPosition + 1;
        }

        @Override
        public int getPageTitleIconRes(int position) {
            // ACTIVITY keeps the home icon, while PROFILE and NOTIFICATIONS share the person icon.
            int res = R.drawable.ic_home_grey600_24dp;
            switch(getFeedTypeForPosition(position)) {
                case CREATE:
                    res = R.drawable.ic_videocam_grey600_24dp;
                    break;
                case EXPLORE:
                    res = R.drawable.ic_explore_grey600_24dp;
                    break;
                case PROFILE:
                case NOTIFICATIONS:
                    res = R.drawable.ic_person_grey600_24dp;
                    break;
            }
            return res;
        }

        @Override
        public Drawable getPageTitleIconDrawable(int position) {
            // Only the notifications tab gets a drawable: a fresh LayerDrawable on each call,
            // stored in the activity so later badge updates reach the icon in use, and badged with
            // the current count at once; other positions return null.
            LayerDrawable layerDrawable = null;
            if (getFeedTypeForPosition(position) == NOTIFICATIONS) {
                MainActivity.this.mNotificationIconWithBadge = (LayerDrawable) mContext.getResources().getDrawable(R.drawable.ic_menu_notification);
                ViewUtils.setBadgeCount(mContext, mNotificationIconWithBadge, mUnreadNotificationCount);
                layerDrawable = mNotificationIconWithBadge;
            }
            return layerDrawable;
        }

        @Override
        public void onCustomizeTab(TabLayout.Tab tab) {
            // Clears each tab's text label.
            tab.setText("");
        }
    }
}
