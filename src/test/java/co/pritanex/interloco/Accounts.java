package co.pritanex.interloco;

import com.parse.ParseException;
import com.parse.ParseUser;

/** Test fixture: plain Parse accounts on the backend stand-in, each with a fresh name. */
public final class Accounts {
    private static int count;

    private Accounts() {}

    /** Signs up a new user, who becomes the current user; the password is "secret". */
    public static ParseUser signUp(String prefix) throws ParseException {
        ParseUser user = new ParseUser();
        user.setUsername(prefix + System.nanoTime() + (count++));
        user.setPassword("secret");
        user.signUp();
        return user;
    }

    /** Makes an account the current user again. */
    public static ParseUser logIn(ParseUser user) throws ParseException {
        return ParseUser.logIn(user.getUsername(), "secret");
    }
}
