/*
 * Screen that shows the comment thread for an ask. getLaunchIntent packs the Item into the intent
 * extras, and onCreate reads it back through getExtractor() and hosts an AskCommentListFragment
 * for it in the R.id.content container of the activity_fragment layout. The action bar is set to
 * show home as up.
 */
package co.pritanex.interloco.ui.ask.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

import co.pritanex.interloco.R;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.activity.BaseActivity;

public class AskCommentActivity extends BaseActivity {
    public static Intent getLaunchIntent(Context context, Item item) {
        return Args.newBuilder()
                .item(item)
                .toIntent(context, AskCommentActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);

        ActionBar bar = getSupportActionBar();
        // Up and home are both enabled so the action bar's home control acts as navigation.
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setHomeButtonEnabled(true);

        if (savedInstanceState == null) {
            FragmentManager fragments = getSupportFragmentManager();
            FragmentTransaction transaction = fragments.beginTransaction();
            // The item comes from the same extras that getLaunchIntent wrote.
            Fragment fragment = AskCommentListFragment.newInstance(getExtractor().item());
            // Runs only on first creation; on recreation the restored fragment in R.id.content is
            // kept.
            transaction.replace(R.id.content, fragment);
            transaction.commit();
        }
    }
}
