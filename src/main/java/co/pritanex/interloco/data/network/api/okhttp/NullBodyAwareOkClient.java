package co.pritanex.interloco.data.network.api.okhttp;

import java.io.IOException;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Retrofit sends a POST or PUT without a @Body with no body at all, which OkHttp 3 refuses. This
 * client gives such a request an empty body before handing it to the wrapped client.
 */
public class NullBodyAwareOkClient implements Client {

    private final Client mClient;

    public NullBodyAwareOkClient(Client client) {
        mClient = client;
    }

    @Override
    public Response execute(Request request) throws IOException {
        if (request.getBody() == null && requiresBody(request.getMethod())) {
            request = new Request(request.getMethod(), request.getUrl(), request.getHeaders(),
                    new TypedByteArray(null, new byte[0]));
        }
        return mClient.execute(request);
    }

    private static boolean requiresBody(String method) {
        return "POST".equals(method) || "PUT".equals(method);
    }
}
