/*
 * Shows the video feed for one term. The Item comes either from an ACTION_VIEW link, fetched
 * through ShareService by its "s" query parameter, or from the extras written by getLaunchIntent.
 * setupTheView colours the action bar, the actions container and both buttons with the term's
 * colour, and puts a TermPageFeedFragment in content_frame. The two buttons forward to that
 * fragment, which mFragment holds from setup until onDestroy.
 */
package co.pritanex.interloco.ui.feed.termpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.ShareService;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.activity.RxActivity;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.widgets.TintableButton;
import co.pritanex.interloco.utils.ViewUtils;

import javax.inject.Inject;

public class TermPageFeedActivity extends RxActivity {

    /**
     * Null until setupTheView runs, which for a link is only after the fetch succeeds, and null
     * again after onDestroy; both click handlers check it.
     */
    private TermPageFeedFragment mFragment;

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.progress_bar) ProgressBar mProgressBar;
    @Bind(R.id.actions_container) View mActionsContainer;
    @Bind(R.id.create_video) TintableButton mCreateVideo;
    @Bind(R.id.nominate) TintableButton mNominate;

    @Inject ShareService mShareService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_page);
        // The toolbar is set up before the item is known, so the bar is already in place while a
        // shared link is still loading.
        setupToolbar();
        getTheItemFromTheIntentAndSetupTheView();
    }

    private void getTheItemFromTheIntentAndSetupTheView() {
        final Intent intent = getIntent();
        final String action = intent.getAction();

        // ACTION_VIEW means the screen was opened from a link; any other action, including none,
        // reads the launch extras instead.
        if (Intent.ACTION_VIEW.equals(action)) {
            getTheItemFromTheShare(intent);
        } else {
            final Args.Extractor extractor = Args.newExtractor(intent);
            // The string extra is the collection id, which is null when the two-argument
            // getLaunchIntent was used.
            setupTheView(extractor.item(), extractor.string());
        }
    }

    private void getTheItemFromTheShare(Intent intent) {
        // For a link whose query has s=abc, id is "abc"; a missing or empty parameter skips the
        // fetch and returns to the main screen.
        final String id = intent.getData().getQueryParameter("s");
        if (!TextUtils.isEmpty(id)) {
            this.subscribe(mShareService.get(id), new HollowObserver<Item>() {
                @Override
                public void onNext(Item item) {
                    // Items from a shared link are shown without a collection id.
                    setupTheView(item, null);
                }

                @Override
                public void onError(Throwable e) {
                    // A failed fetch shows a message and then leaves for the main screen.
                    showSnackbarMessage(R.string.could_not_load);
                    Navigator.navigateToMain(getApplicationContext());
                }
            });
        } else {
            Navigator.navigateToMain(getApplicationContext());
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // Shows the up arrow in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupTheView(Item item, String collectionId) {
        // Hides the progress bar, which stays visible while a shared item loads.
        ViewUtils.setVisible(mProgressBar, false);

        final Term term = item.term();
        // The single parsed colour is reused for the action bar background, the actions container
        // and the tint of both buttons.
        final int termColor = term.getParsedColor();

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(term.getTitle());
        actionBar.setBackgroundDrawable(new ColorDrawable(termColor));

        mActionsContainer.setBackgroundColor(termColor);
        mCreateVideo.setTintColor(termColor);
        mNominate.setTintColor(termColor);

        // A fragment restored after the activity was recreated is kept.
        final Fragment restored = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (restored instanceof TermPageFeedFragment) {
            mFragment = (TermPageFeedFragment) restored;
            return;
        }
        // The fragment receives the same item and collection id as arguments and reads them back
        // in its getModules.
        mFragment = TermPageFeedFragment.newInstance(item, collectionId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, mFragment)
                .commit();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The hosted fragment is always shown to the user on this screen.
        fragment.setUserVisibleHint(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the reference makes any later button click do nothing.
        mFragment = null;
    }

    @OnClick(R.id.create_video)
    public void onCreateVideo() {
        // A click that comes before the fragment exists, for example while a link is still
        // loading, is ignored.
        if (mFragment != null) {
            mFragment.onCreateVideo();
        }
    }

    @OnClick(R.id.nominate)
    public void onNominate() {
        if (mFragment != null) {
            mFragment.onNominate();
        }
    }

    public static Intent getLaunchIntent(final Context context, final Item initialItem) {
        return getLaunchIntent(context, initialItem, null);
    }

    /**
     * Writes the item and the collection id as extras, which the non-ACTION_VIEW branch of
     * getTheItemFromTheIntentAndSetupTheView reads back.
     */
    public static Intent getLaunchIntent(final Context context,
                                         final Item initialItem,
                                         final String collectionId) {
        return Args.newBuilder().item(initialItem)
                .string(collectionId)
                .toIntent(context, TermPageFeedActivity.class);
    }
}
