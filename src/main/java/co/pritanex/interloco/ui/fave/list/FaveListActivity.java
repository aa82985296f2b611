/*
 * Opens a screen listing users linked to one user. The launch intent carries the user id and a
 * flag, onCreate picks the title from that flag (true gives following, false gives followers), and
 * the attached fragment receives both values.
 */
package co.pritanex.interloco.ui.fave.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.activity.BaseFragmentActivity;

public class FaveListActivity extends BaseFragmentActivity {
    public static Intent getLaunchIntent(Context context, String userId, boolean faves) {
        return Args.newBuilder().userId(userId).bool(faves).toIntent(context, FaveListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getExtractor().bool() ? R.string.following : R.string.followers);
    }

    @Override
    protected Fragment getFragmentToAttach() {
        Args.Extractor extractor = getExtractor();
        // Passes the same id and flag on, so the fragment's list matches the title chosen in
        // onCreate.
        return FaveListFragment.newInstance(extractor.userId(), extractor.bool());
    }
}
