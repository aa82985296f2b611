// Stand-in for the Facebook SDK's com.facebook.GraphRequest (Graph can't be reached here): only
// the members the app calls, the /me request answered by StandInFacebookService. The app passes
// no callback, so none is kept.
package com.facebook;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** The id and the asked "fields" of /me, as Graph answers; no object when the token is refused. */
    public static GraphResponse executeAndWait(GraphRequest request) {
        JSONObject me = StandInFacebookService.me(request.accessToken);
        String fields = request.parameters.getString("fields");
        if (me == null || fields == null) {
            return new GraphResponse(me);
        }
        JSONObject answer = new JSONObject();
        List<String> asked = Arrays.asList(fields.split(","));
        try {
            answer.put("id", me.get("id"));
            for (String field : asked) {
                if (me.has(field.trim())) {
                    answer.put(field.trim(), me.get(field.trim()));
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage(), e);
        }
        return new GraphResponse(answer);
    }
}
