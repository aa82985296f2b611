/*
 * Hosts the record-achievement fragment. getLaunchIntent packs the item and the optional nominator
 * into the intent through Args, and getFragmentToAttach reads them back with the extractor to
 * build the fragment, so both sides must use the same Args fields.
 */
package co.pritanex.interloco.ui.record.achievement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.activity.BaseFragmentActivity;

public class RecordAchievementActivity extends BaseFragmentActivity {

    public static Intent getLaunchIntent(Context ctx, Item item, Avatar nominator) {
        return Args.newBuilder()
                .item(item)
                .nominator(nominator)
                .toIntent(ctx, RecordAchievementActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the Up arrow in the support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected Fragment getFragmentToAttach() {
        Args.Extractor ex = getExtractor();
        return RecordAchievementFragment.newInstance(ex.item(), ex.nominator());
    }
}
