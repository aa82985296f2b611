/*
 * Screen that hosts the interaction list. Callers start it with getLaunchIntent, the base activity
 * attaches the fragment returned by getFragmentToAttach, and onCreate shows the toolbar's up arrow
 * after the base setup has run.
 */
package co.pritanex.interloco.ui.interaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import co.pritanex.interloco.ui.common.activity.BaseFragmentActivity;

public class InteractionsActivity extends BaseFragmentActivity {

    public static Intent getLaunchIntent(Context context){
        return new Intent(context, InteractionsActivity.class);
    }

    @Override
    protected void onCreate(Bundle state){
        super.onCreate(state);
        setupToolbar();
    }

    @Override
    protected Fragment getFragmentToAttach() {
        return InteractionListFragment.newInstance();
    }

    /**
     * getSupportActionBar() relies on the base onCreate having installed an action bar, so this
     * must run after super.onCreate.
     */
    private void setupToolbar(){
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


}
