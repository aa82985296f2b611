package co.pritanex.interloco;

import android.app.Application;
import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import co.pritanex.interloco.data.network.api.ApiModule;
import co.pritanex.interloco.ui.UiModule;
import co.pritanex.interloco.utils.Preferences;
import co.pritanex.interloco.utils.UserUtils;

import com.parse.Parse;
import com.parse.ParseFacebookUtils;
import com.parse.ParseTwitterUtils;
import com.parse.ParseUser;
import com.squareup.leakcanary.RefWatcher;

import dagger.ObjectGraph;

import timber.log.Timber;

public class SayWhatApplication extends Application {

    /**
     * Twitter app credentials for Parse's Twitter login.
     */
    private static final String TWITTER_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    private static final String TWITTER_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";

    /**
     * Content language ids, as the drawer sets them.
     */
    private static final int LANG_ID_ENGLISH = 1;
    private static final int LANG_ID_MANDARIN = 3;
    private static final int LANG_ID_SPANISH = 4;

    private static final String SHARED_PREF_CURRENT_LANG_ID = "currentLangId";

    private static SayWhatApplication sInstance;

    private ObjectGraph mObjectGraph;
    private int mCurrentLangId;

    public static SayWhatApplication get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: model classes and Preferences reach the application through get().
        sInstance = this;

        if (BuildConfig.DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }

        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());
        // Before any login there is an anonymous current user, which login and sign-up take over.
        ParseUser.enableAutomaticUser();
        UserUtils.maybeUpdateInstallation(false);
        // A fresh install's automatic user is saved, so a first Facebook sign-in takes it over as
        // a new account.
        if (UserUtils.currentUserId() == null) {
            UserUtils.initAnonUser();
        }
        ParseFacebookUtils.initialize(this);
        ParseTwitterUtils.initialize(TWITTER_CONSUMER_KEY, TWITTER_CONSUMER_SECRET);

        mCurrentLangId = Preferences.getPreferences(this).getInt(SHARED_PREF_CURRENT_LANG_ID, LANG_ID_ENGLISH);

        mObjectGraph = ObjectGraph.create(new UiModule(), new ApiModule(), new AppModule(this));
    }

    public ObjectGraph getObjectGraph() {
        return mObjectGraph;
    }

    public void inject(Object object) {
        mObjectGraph.inject(object);
    }

    public int getCurrentLangId() {
        return mCurrentLangId;
    }

    public void setCurrentLangId(int langId) {
        mCurrentLangId = langId;
        Preferences.getEditor(this).putInt(SHARED_PREF_CURRENT_LANG_ID, langId).apply();
    }

    /**
     * The code of the current content language, as the API takes it.
     */
    public String getCurrentContentLang() {
        switch (mCurrentLangId) {
            case LANG_ID_MANDARIN:
                return "zh";
            case LANG_ID_SPANISH:
                return "es";
            case LANG_ID_ENGLISH:
            default:
                return "en";
        }
    }

    public static void toast(@StringRes int message) {
        Toast.makeText(sInstance, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Leak watching is off in this build, so the watcher ignores what it is given.
     */
    public static RefWatcher getRefWatcher(Context context) {
        return RefWatcher.DISABLED;
    }
}
