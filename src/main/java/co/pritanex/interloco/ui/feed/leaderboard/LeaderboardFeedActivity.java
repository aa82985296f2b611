/*
 * Opens a screen for one leaderboard. getLaunchIntent packs the Leaderboard into the intent
 * through Args, and onCreate reads it back with getExtractor to show its end date as a subtitle
 * and to set up the toolbar. getFragmentToAttach hands the same Leaderboard to a
 * LeaderboardFeedFragment, which shows the list itself.
 */
package co.pritanex.interloco.ui.feed.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.widget.TextView;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Leaderboard;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.activity.BaseFragmentActivity;

public class LeaderboardFeedActivity extends BaseFragmentActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.subtitle)
    TextView mSubtitle;

    /**
     * Counterpart of getExtractor().leaderboard() in onCreate and getFragmentToAttach; the
     * leaderboard travels in the intent rather than in a field.
     */
    public static Intent getLaunchIntent(Context context, Leaderboard leaderboard) {
        return Args.newBuilder()
                .leaderboard(leaderboard)
                .toIntent(context, LeaderboardFeedActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mSubtitle and mToolbar are used right after super.onCreate, so that call must already
        // have set the layout and bound the views.
        Leaderboard leaderboard = getExtractor().leaderboard();

        // With no leaderboard, the subtitle keeps whatever text the layout gives it; otherwise it
        // reads "Week of " followed by the end time formatted as a date only.
        if (leaderboard != null) {
            mSubtitle.setText(
                    "Week of " + DateUtils.formatDateTime(this,
                            leaderboard.getEndAt().getTime(),
                            DateUtils.FORMAT_SHOW_DATE));
        }

        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);

        // The toolbar was installed on the line above, so the action bar returned here is that
        // toolbar.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_leaderboard;
    }

    @Override
    protected Fragment getFragmentToAttach() {
        // A null leaderboard is passed on as well; the presenter then loads the hot feed instead.
        return LeaderboardFeedFragment.newInstance(getExtractor().leaderboard());
    }

}
