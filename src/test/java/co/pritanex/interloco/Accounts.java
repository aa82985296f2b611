package co.pritanex.interloco;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test fixture: plain Parse accounts on the backend stand-in, each with a fresh name, and plain
 * REST calls made as the current user (for what another account does).
 */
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

    /** POSTs a JSON body to the stand-in's REST API (/3) as the current user; the answer's JSON. */
    public static JsonElement post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + Integer.getInteger("stub.port", 8089) + "/3" + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("application-token", ParseUser.getCurrentUser().getSessionToken());
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return answer.isEmpty() ? null : JsonParser.parseString(answer);
        }
    }

    /** Makes an account the current user again. */
    public static ParseUser logIn(ParseUser user) throws ParseException {
        return ParseUser.logIn(user.getUsername(), "secret");
    }
}
