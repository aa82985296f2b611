/*
 * Hosts a ReactionListFragment in a single-fragment activity. getLaunchIntent packs the moment id,
 * reaction count and reaction type into intent extras in the fragment's own argument format, and
 * getFragmentToAttach passes those extras straight back to the fragment.
 */
package co.pritanex.interloco.ui.common.reaction;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import co.pritanex.interloco.data.network.api.model.ReactionType;
import co.pritanex.interloco.ui.common.activity.BaseFragmentActivity;

public class ReactionListActivity extends BaseFragmentActivity {

    public static Intent getLaunchIntent(Context context, String momentId, int numberOfReactions, ReactionType reactionType) {
        Intent intent = new Intent(context, ReactionListActivity.class);
        intent.putExtras(ReactionListFragment.buildArgs(momentId, numberOfReactions, reactionType));
        return intent;
    }

    @Override
    protected Fragment getFragmentToAttach() {
        return ReactionListFragment.newInstance(getIntent().getExtras());
    }
}
