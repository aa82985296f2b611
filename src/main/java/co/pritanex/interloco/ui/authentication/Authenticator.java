/*
 * Signs a user in through Parse with a username and password, through Facebook or Twitter, or
 * registers a Parse account, and turns each into an Observable of the server Profile. Each path
 * builds a ProfileUpdatePostBody, mirrors its fields onto the ParseUser with put, and wraps both
 * in an AuthDetails. Facebook and Twitter then run an extra email or avatar lookup whose failure
 * is swallowed. All four paths end in updateProfileDetails, which saves the user, posts the body
 * through ProfileStore and then syncs the user's data through UserStore.
 */
package co.pritanex.interloco.ui.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.body.ProfileUpdatePostBody;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.data.network.api.twitter.MyTwitterApiClient;
import co.pritanex.interloco.data.store.ProfileStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.utils.Observables;
import co.pritanex.interloco.utils.UserUtils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.parse.ParseFacebookUtils;
import com.parse.ParseTwitterUtils;
import com.parse.ParseUser;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class Authenticator {

    /**
     * Both stores are set once by the injected constructor and used only by updateProfileDetails.
     */
    ProfileStore mProfileStore;
    UserStore mUserStore;

    @Inject
    public Authenticator(ProfileStore profileStore, UserStore userStore) {
        mProfileStore = profileStore;
        mUserStore = userStore;
    }

    /**
     * The Parse login task is invoked when this method is called, because logInInBackground runs
     * while the argument is built rather than on subscription.
     */
    public Observable<Profile> loginThroughParse(String username, String password) {
        return Observables.fromTask(ParseUser.logInInBackground(username, password))
                .map(parseUser -> {
                    ProfileUpdatePostBody profileUpdatePostBody = new ProfileUpdatePostBody();
                    // A password login fills only the origin, and sets it on both the body and the
                    // user so they agree.
                    profileUpdatePostBody.loginOrigin = "parse";
                    parseUser.put("loginOrigin", profileUpdatePostBody.loginOrigin);
                    return new AuthDetails(parseUser, profileUpdatePostBody);
                })
                .flatMap(updateProfileDetails());
    }

    public Observable<Profile> loginThroughFacebook(Activity activity) {
        // Read before the login task starts, so it holds the previously current user's id; a login
        // that returns that same object id is treated as a sign-up.
        String automaticUserId = UserUtils.currentUserId();
        List<String> permissions = Arrays.asList("public_profile", "email", "user_friends");
        return Observables.fromTask(
                ParseFacebookUtils.logInWithReadPermissionsInBackground(activity, permissions))
                .flatMap(user -> {
                    ProfileUpdatePostBody profileUpdatePostBody = new ProfileUpdatePostBody();

                    com.facebook.Profile.fetchProfileForCurrentAccessToken();
                    com.facebook.Profile profile = com.facebook.Profile.getCurrentProfile();
                    // Check if it's user was registered or logged in
                    if (user.getObjectId().equals(automaticUserId)) {
                        // If it's registered then build a display name
                        Timber.d("User signed up and logged in through Facebook!");
                        // Only on sign-up is a display name built, so a plain login puts no
                        // displayName on the body or the user.
                        String firstName = profile.getFirstName();
                        String middleInitial = "";
                        if (!TextUtils.isEmpty(profile.getMiddleName())) {
                            // The initial comes from the middle name if present, else from the
                            // last name: middle "james" gives "J.", otherwise last "smith" gives
                            // "S.".
                            middleInitial = profile.getMiddleName().substring(0, 1).toUpperCase() + ".";
                        } else if (!TextUtils.isEmpty(profile.getLastName())) {
                            middleInitial = profile.getLastName().substring(0, 1).toUpperCase() + ".";
                        }
                        // First name "Ana" with last name "smith" gives "Ana S."; with neither a
                        // middle nor a last name it is "Ana " and the trim leaves "Ana".
                        String displayName = firstName + " " + middleInitial;
                        displayName = displayName.trim(); // remove trailing whitespace
                        profileUpdatePostBody.displayName = displayName;
                        user.put("displayName", displayName);
                    } else {
                        Timber.d("User logged in through Facebook!");
                    }
                    // Unlike the display name, the 500 by 500 picture URL and the name fields are
                    // set on every Facebook login.
                    String s = profile.getProfilePictureUri(500, 500).toString();
                    profileUpdatePostBody.avatarUrl = s;
                    profileUpdatePostBody.firstName = profile.getFirstName();
                    profileUpdatePostBody.middleName = profile.getMiddleName();
                    profileUpdatePostBody.lastName = profile.getLastName();
                    profileUpdatePostBody.loginOrigin = "facebook";
                    user.put("avatarUrl", profileUpdatePostBody.avatarUrl);
                    user.put("firstName", profileUpdatePostBody.firstName);
                    user.put("middleName", profileUpdatePostBody.middleName);
                    user.put("lastName", profileUpdatePostBody.lastName);
                    user.put("loginOrigin", profileUpdatePostBody.loginOrigin);

                    // The email lookup runs before the shared update, so a found email is included
                    // in the posted body.
                    return getTheEmailFromFacebookAndUpdateIfPossible(new AuthDetails(user, profileUpdatePostBody));
                })
                .flatMap(updateProfileDetails());
    }

    /**
     * Graph request errors become null, so a failed email lookup never fails the login; a null or
     * empty email leaves the body and the user unchanged.
     */
    private Observable<AuthDetails> getTheEmailFromFacebookAndUpdateIfPossible(AuthDetails authDetails) {
        return getTheEmailFromFacebook()
                .onErrorReturn(throwable -> null)
                .map(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        authDetails.profileUpdatePostBody.email = s;
                        authDetails.parseUser.put("email", s);
                    }
                    return authDetails;
                });
    }

    /**
     * Get the email of a user that logged in through Facebook.
     *
     * @return the observable
     */
    private Observable<String> getTheEmailFromFacebook() {
        return Observables.fromCallable(() -> {
            // Start the graph request with your current access token
            GraphRequest request = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken(),
                    null);
            Bundle parameters = new Bundle();
            parameters.putString("fields", "email");
            request.setParameters(parameters);

            // Executes graph request synchronously
            GraphResponse response = GraphRequest.executeAndWait(request);
            // Extract the email from the returned JSONObject
            JSONObject jsonObject = response.getJSONObject();
            // A response without a JSON object yields null, and JSON without an email yields the
            // empty string from optString; the caller skips both.
            return jsonObject != null ? jsonObject.optString("email") : null;
        });
    }

    public Observable<Profile> loginThroughTwitter(Result<TwitterSession> result) {
        // Same before-and-after id check as the Facebook path, but here it only changes the log
        // message.
        String automaticUserId = UserUtils.currentUserId();
        TwitterSession twitterSession = result.data;
        TwitterAuthToken authToken = twitterSession.getAuthToken();
        // Get the authentication token and secret and issue a login request to the Parse server
        return Observables.fromTask(ParseTwitterUtils.logInInBackground(Long.toString(twitterSession.getUserId()), twitterSession.getUserName(), authToken.token, authToken.secret))
                .flatMap(parseUser -> {
                    // Check if it's user was registered or logged in
                    if (parseUser.getObjectId().equals(automaticUserId)) {
                        Timber.d("User signed up and logged in through Twitter!");
                    } else {
                        // If it's not registered then continue as normal
                        Timber.d("User logged in through Twitter!");
                    }
                    ProfileUpdatePostBody profileUpdatePostBody = new ProfileUpdatePostBody();
                    // Unlike Facebook, the Twitter screen name becomes the display name on every
                    // login, not only on sign-up.
                    profileUpdatePostBody.displayName = twitterSession.getUserName();
                    profileUpdatePostBody.loginOrigin = "twitter";
                    parseUser.put("displayName", profileUpdatePostBody.displayName);
                    parseUser.put("loginOrigin", profileUpdatePostBody.loginOrigin);

                    return getTheAvatarUrlAndUpdateIfPossible(new AuthDetails(parseUser, profileUpdatePostBody), twitterSession);
                })
                .flatMap(updateProfileDetails());
    }

    /**
     * Get the user avatar image from the response and update the the profileUpdatePostBody and parseUser.
     */
    private Observable<AuthDetails> getTheAvatarUrlAndUpdateIfPossible(AuthDetails authDetails, TwitterSession twitterSession) {
        // A new client is built from the session on each call; lookup errors become null, so the
        // login proceeds without an avatar.
        MyTwitterApiClient twitterApiClient = new MyTwitterApiClient(twitterSession);
        return twitterApiClient.getTwitterUser(twitterSession.getUserId())
                .onErrorReturn(throwable -> null)
                .map(user -> {
                    if (user != null) {
                        // replace removes every "_normal", e.g. "…/abc_normal.jpg" becomes
                        // "…/abc.jpg".
                        String profileImageUrl = user.profileImageUrl.replace("_normal", "") ;
                        authDetails.profileUpdatePostBody.avatarUrl = profileImageUrl;
                        authDetails.parseUser.put("avatarUrl", profileImageUrl);
                    }
                    return authDetails;
                });
    }

    /**
     * If a Parse user is current, that same object gets the username, password and email and is
     * signed up; otherwise a new ParseUser is created.
     */
    public Observable<Profile> register(final String username,
                                        final String password,
                                        final String email) {
        ParseUser parseUser;
        if (ParseUser.getCurrentUser() != null) {
            parseUser = ParseUser.getCurrentUser();
        } else {
            parseUser = new ParseUser();
        }
        parseUser.setUsername(username);
        parseUser.setPassword(password);
        parseUser.setEmail(email);

        // Unlike the login paths, nothing is put on the ParseUser after sign-up; the email,
        // username and origin go only into the body.
        return Observables.fromTask(parseUser.signUpInBackground())
                .map(aVoid -> {
                    ProfileUpdatePostBody profileUpdatePostBody = new ProfileUpdatePostBody();
                    profileUpdatePostBody.email = email;
                    profileUpdatePostBody.displayName = username;
                    profileUpdatePostBody.loginOrigin = "parse";
                    return new AuthDetails(parseUser, profileUpdatePostBody);
                })
                .flatMap(updateProfileDetails());
    }

    /**
     * Shared last step of every path: it takes the upstream AuthDetails and returns the
     * ProfileStore update, whose Profile each public method emits.
     */
    private Func1<AuthDetails, Observable<Profile>> updateProfileDetails() {
        return authDetails -> {
            ParseUser parseUser = authDetails.parseUser;
            ProfileUpdatePostBody profileUpdatePostBody = authDetails.profileUpdatePostBody;

            // Store the user's location on the profile and the Parse user, when available
            UserUtils.maybeSetUserLocations(profileUpdatePostBody);
            UserUtils.maybeSetUserLocations(SayWhatApplication.get(), authDetails.parseUser);
            // The save's task is not chained into the returned observable, so its outcome never
            // reaches subscribers and the update below does not wait for it.
            parseUser.saveEventually();

            // Link the current installation to the logged in user
            UserUtils.installationLoggedIn();
            // Errors from this update fail the whole login observable even though the Parse user
            // was already saved locally. Once signed in, the user's nices, bookmarks, faves and
            // followed collections are loaded.
            return mProfileStore.update(profileUpdatePostBody)
                    .doOnNext(profile -> mUserStore.syncCurrentUserData());
        };
    }
}
