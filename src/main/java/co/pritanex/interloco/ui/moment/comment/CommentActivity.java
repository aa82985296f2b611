/*
 * Opens a screen that lists the comments of one moment: the launch intent carries the moment as an
 * argument, and the attached fragment is built from that same moment read back from the intent
 * extras.
 */
package co.pritanex.interloco.ui.moment.comment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.activity.BaseFragmentActivity;

public class CommentActivity extends BaseFragmentActivity {

    public static Intent getLaunchIntent(Context context, Moment moment) {
        return Args.newBuilder()
                .moment(moment)
                .toIntent(context, CommentActivity.class);
    }

    @Override
    protected Fragment getFragmentToAttach() {
        return CommentListFragment.newInstance(getExtractor().moment());
    }
}
