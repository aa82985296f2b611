/*
 * Opens the screen for one item. The launch intent carries the item, onCreate reads it back to
 * title the action bar from the item's term, and the same item is handed to the fragment that
 * fills the screen.
 */
package co.pritanex.interloco.ui.interaction.yourturn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.activity.BaseFragmentActivity;

public class YourTurnActivity extends BaseFragmentActivity {

    /**
     * Puts the item into the intent extras through Args; getExtractor reads it back from there.
     */
    public static Intent getLaunchIntent(final Context context, final Item item) {
        return Args.newBuilder()
                .item(item)
                .toIntent(context, YourTurnActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Item item = getExtractor().item();
        getSupportActionBar().setTitle(item.term().getTitle());
    }

    @Override
    protected Fragment getFragmentToAttach() {
        return YourTurnFragment.newInstance(getExtractor().item());
    }

}
