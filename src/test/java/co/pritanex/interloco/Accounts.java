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
 * Test fixture for two accounts (made with Screens.signUp): switching between them, and plain REST
 * calls made as the current user (for what the other account does).
 */
public final class Accounts {
    private Accounts() {}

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
        return ParseUser.logIn(user.getUsername(), "secret123"); // the password Screens.signUp sets
    }
}
