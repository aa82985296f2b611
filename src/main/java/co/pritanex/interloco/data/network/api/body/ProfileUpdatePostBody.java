/*
 * Mutable request body of public profile strings, each null until a caller assigns it.
 */
package co.pritanex.interloco.data.network.api.body;

public class ProfileUpdatePostBody {
	public String displayName;
	public String firstName;
	public String middleName;
	public String lastName;
	public String headline;

	public String email;

	public String location;
	public String state;
	public String country;
	public String city;

	public String avatarUrl;
	public String coverUrl;

	public String loginOrigin;
	public String gender;
}
