// Stand-in for the Facebook SDK's com.facebook.GraphRequest (Graph can't be reached here): only
// the members the app calls, the /me request answered by StandInFacebookService. The app passes
// no callback, so none is kept.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;

    private GraphRequest(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken);
    }

    /** Nothing to keep: /me answers with all of the identity's fields, among them the one asked. */
    public void setParameters(Bundle parameters) {
    }

    /** Graph's /me for the request's token; no object when the token is refused. */
    public static GraphResponse executeAndWait(GraphRequest request) {
        return new GraphResponse(StandInFacebookService.me(request.accessToken));
    }
}
