/*
 * Sends analytics events and user profile data through a MixpanelAPI instance. getInstance returns
 * a tracker with no event prefix. forScreen builds a tracker whose event names start with the
 * screen name and an underscore. Properties collects non-null key/value pairs for track and
 * identifyCurrentUser. updateContentLang and identifyCurrentUser register super properties, which
 * the library attaches to later events.
 */
package co.pritanex.interloco.stats;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.parse.ParseUser;

import java.util.Map;

import org.json.JSONObject;

public class StatsTracker {

    private static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";

    /**
     * Created when the class loads, and its constructor calls SayWhatApplication.get(), so that
     * call must already return the application the first time StatsTracker is used.
     */
    private static final StatsTracker INSTANCE = new StatsTracker();

    private MixpanelAPI mixpanelAPI;
    private final String eventPrefix;
    private static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    private StatsTracker() {
        this(null);
    }

    /**
     * A null or empty name gives an empty prefix. With forScreen("Home"), track("Open") sends
     * "Home_Open".
     */
    private StatsTracker(String screenName) {
        if (!TextUtils.isEmpty(screenName)) {
            this.eventPrefix = screenName + "_";
        } else {
            this.eventPrefix = "";
        }
        // Each tracker, including each one from forScreen, calls getInstance with the same
        // application and token.
        mixpanelAPI = MixpanelAPI.getInstance(SayWhatApplication.get(), MIXPANEL_TOKEN);
    }

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    public static StatsTracker forScreen(String screenName) {
        return new StatsTracker(screenName);
    }

    public static Properties newProperties() {
        return new Properties();
    }

    public void flush() {
        mixpanelAPI.flush();
    }

    public void track(String eventName) {
        mixpanelAPI.track(completeEventName(eventName));
    }

    public void track(String eventName, JSONObject props) {
        mixpanelAPI.track(completeEventName(eventName), props);
    }

    public void track(String eventName, Map<String, Object> props) {
        mixpanelAPI.trackMap(completeEventName(eventName), props);
    }

    /**
     * The outer class can read the private map directly because Properties is nested.
     */
    public void track(String eventName, Properties props) {
        track(eventName, props.props);
    }

    public void timeEvent(String eventName) {
        mixpanelAPI.timeEvent(completeEventName(eventName));
    }

    /**
     * Registering this as a super property makes later events carry the current content language,
     * so it must be called again after that language changes.
     */
    public void updateContentLang() {
        Map<String, Object> props = new ArrayMap<>(1);
        props.put("ContentLang", Singletons.getCurrentContentLang());
        mixpanelAPI.registerSuperPropertiesMap(props);
    }

    private String completeEventName(String evt) {
        return eventPrefix + evt;
    }

    public void identifyCurrentUser() {
        mixpanelAPI.getPeople().initPushHandling(GCM_SENDER_ID);

        // The identity is switched only when the library's distinct id differs from the current
        // user id. The same id is then used for both events and the people profile.
        if (!TextUtils.equals(UserUtils.currentUserId(), mixpanelAPI.getDistinctId())) {
            String id = UserUtils.currentUserIdSafe();
            mixpanelAPI.identify(id);
            mixpanelAPI.getPeople().identify(id);
        }

        // put drops null values, so missing profile fields are left out rather than sent as null.
        Properties props = newProperties();

        ParseUser me = ParseUser.getCurrentUser();
        props.put("$email", me.getEmail());
        props.put("$firstName", me.get("firstName"));
        props.put("$lastName", me.get("lastName"));
        props.put("$created", me.getCreatedAt());
        props.put("UserId", me.getObjectId());
        props.put("Username", UserUtils.currentUserName());
        props.put("Location", UserUtils.location(me));
        props.put("Platform", "Android");
        String lang = SayWhatApplication.get().getApplicationContext().getResources().getConfiguration().locale.toString();
        props.put("UILang", lang);

        // The people profile is written before LoggedIn and ContentLang are added, so those two go
        // only into the super properties.
        mixpanelAPI.getPeople().setMap(props.props);

        props.put("LoggedIn", UserUtils.loggedIn());
        props.put("ContentLang", Singletons.getCurrentContentLang());
        // Registers every property gathered so far, including the profile fields, as super
        // properties.
        mixpanelAPI.registerSuperPropertiesMap(props.props);
    }

    /**
     * The constructor is private, so instances come only from newProperties.
     */
    public static class Properties {
        private Map<String, Object> props = new ArrayMap<>();

        private Properties() {
        }

        /**
         * A null key or value is silently ignored. Returns this so calls can be chained.
         */
        public Properties put(String key, Object value) {
            if (key != null && value != null)
                props.put(key, value);
            return this;
        }
    }

}
