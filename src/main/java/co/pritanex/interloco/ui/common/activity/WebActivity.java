/*
 * Shows a web page: getLaunchIntent puts the title and url into extras, and getFragmentToAttach
 * reads them back into a WebFragment with the view stat name "Web".
 */
package co.pritanex.interloco.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import co.pritanex.interloco.ui.common.fragments.WebFragment;

/**
 * Shows a web page in a WebFragment, with the given title.
 */
public class WebActivity extends BaseFragmentActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String VIEW_STAT_NAME = "Web";

    public static Intent getLaunchIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected Fragment getFragmentToAttach() {
        Intent intent = getIntent();
        // An extra missing from the intent comes back as null. The third argument is always null
        // here.
        return WebFragment.newInstance(VIEW_STAT_NAME, intent.getStringExtra(EXTRA_URL), null,
                intent.getStringExtra(EXTRA_TITLE));
    }
}
