/*
 * Base activity that wraps its context with Calligraphy, binds views with ButterKnife whenever
 * content is set and fills extras fields with Dart. It registers with its own ScopedBus from
 * onCreate to onDestroy and reports pause and resume to that bus in between. Back and Up both pop
 * the fragment back stack first and leave the activity only when nothing was popped.
 */
package co.pritanex.interloco.ui.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.utils.GsonIntent;
import co.pritanex.interloco.utils.otto.ScopedBus;

import com.f2prateek.dart.Dart;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {

    /** Eventbus bus */
    private final ScopedBus mBus = new ScopedBus();

    //
    // Lifecycle methods
    //

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Runs after each setContentView, so the views to bind exist by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration follows super.onCreate and is undone in onDestroy, spanning the activity's
        // full lifetime.
        getBus().register(this);
        Dart.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBus.resumed();
    }

    @Override
    public void onPause() {
        super.onPause();

        mBus.paused();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The Up button is routed through onBackPressed so it follows the same back-stack
            // rule.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // With an empty stack the count check skips the pop, and when popBackStackImmediate
        // returns false, super.onBackPressed handles the press.
        if (fm.getBackStackEntryCount() > 0 && fm.popBackStackImmediate()) {
            // Our fragment popped off the back stack
            // No-op
        } else {
            // Activity handles backstack
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Views are inflated with the wrapped context, which lets Calligraphy apply its fonts to
        // them.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //
    // Methods to access activity data
    //

    public ScopedBus getBus() {
        return mBus;
    }

    protected GsonIntent getGsonIntent() {
        return new GsonIntent(getIntent());
    }

    protected Args.Extractor getExtractor() {
        // Extras may be null, in which case newExtractor reads from an empty Bundle.
        return Args.newExtractor(getIntent().getExtras());
    }

    protected void showSnackbarMessage(@StringRes int message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    protected void showSnackbartMessageLong(@StringRes int message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }
}
