/*
 * Pairs a Parse user with the profile update body built during login, so each login path can hand
 * both to the shared profile update step.
 */
package co.pritanex.interloco.ui.authentication;

import co.pritanex.interloco.data.network.api.body.ProfileUpdatePostBody;

import com.parse.ParseUser;

public class AuthDetails {

    public final ParseUser parseUser;
    public final ProfileUpdatePostBody profileUpdatePostBody;

    public AuthDetails(ParseUser parseUser, ProfileUpdatePostBody profileUpdatePostBody) {
        this.parseUser = parseUser;
        this.profileUpdatePostBody = profileUpdatePostBody;
    }
}
