/*
 * Adds a users/show lookup to the Twitter SDK client, made with the session passed to the
 * constructor.
 */
package co.pritanex.interloco.data.network.api.twitter;

import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * Twitter API calls the SDK's client does not offer, made as the signed-in user.
 */
public class MyTwitterApiClient extends TwitterApiClient {

    public MyTwitterApiClient(TwitterSession session) {
        super(session);
    }

    public Observable<User> getTwitterUser(long userId) {
        // getService gives a Retrofit implementation of UsersService for this client. The request
        // runs when the Observable is subscribed to.
        return getService(UsersService.class).show(userId);
    }

    interface UsersService {
        /**
         * user_id is sent as a query parameter with the numeric id.
         */
        @GET("/1.1/users/show.json")
        Observable<User> show(@Query("user_id") long userId);
    }
}
