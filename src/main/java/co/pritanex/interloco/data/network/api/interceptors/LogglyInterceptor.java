/*
 * Stamps each request with a fresh random id and the Parse installation id as headers, then times
 * the call. It reports to Loggly when the response is not successful (level 50, with status and
 * body) or when it takes four seconds or more (level 40, with client and server latency). Each
 * report is an Incident subclass whose constructor also gathers user, device, connection and
 * location data at that moment. Loggly is configured in the constructor, so an instance must be
 * created before any request is intercepted.
 */
package co.pritanex.interloco.data.network.api.interceptors;

import android.content.Context;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.log.Loggly;
import co.pritanex.interloco.utils.AppVersionUtils;
import co.pritanex.interloco.utils.LocationUtils;
import co.pritanex.interloco.utils.UserUtils;

import com.parse.ParseInstallation;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * This interceptor enables us to track critical errors that users face and
 * log them to loggly.
 */
public class LogglyInterceptor implements Interceptor {
    /**
     * Loggly token of the environment
     */
    private static final String LOGGLY_TOKEN = "YOUR_LOGGLY_TOKEN";

    /**
     * Hands Loggly its batching limits of 5 logs, 60 seconds and 5 * 1024 * 1024 = 5,242,880 bytes
     * on disk. Every entry is tagged client=android.
     */
    public LogglyInterceptor() {
        Loggly.with(SayWhatApplication.get(), LOGGLY_TOKEN)
            .uploadIntervalLogCount(5)
            .uploadIntervalSecs(60)
            .maxSizeOnDisk(5 * 1024 * 1024)
            .tag("client", "android")
            .init();
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        // The same id is sent in the x-request-id header and stored as the incident's reqId, so a
        // report and the request it describes carry one value.
        String requestId = UUID.randomUUID().toString();
        Request request = chain.request();

        // Add client installation id and a unique reqId header
        request = request.newBuilder()
                .addHeader("x-request-id", requestId)
                .addHeader("x-installation-id", ParseInstallation.getCurrentInstallation().getInstallationId())
                .build();

        // Get the time
        final long timeStart = System.currentTimeMillis();
        // The rebuilt request is passed on, not chain.request(), so the added headers actually go
        // out. The timing brackets only the rest of the chain after this interceptor.
        Response response = chain.proceed(request);
        final long timeEnd = System.currentTimeMillis();
        final long duration = timeEnd - timeStart;
        // isSuccessful is false for any status outside 200–299. Because this branch comes first, a
        // call that is both failing and slow is reported only as an error.
        if (!response.isSuccessful()) {
            // Track the error
            Timber.d("Tracking network error");
            final Req req = new Req(request.method(), request.url().toString());
            // Reads the whole body into memory; that text becomes Res.statusDescription rather
            // than an HTTP reason phrase.
            final String responseBody = response.body().string();
            final Res res = new Res(response.code(), responseBody);
            // The body was consumed above, so hand the caller a fresh copy
            response = response.newBuilder()
                    .body(ResponseBody.create(response.body().contentType(), responseBody))
                    .build();
            // The incident constructor collects user, device and location data on this thread
            // before Loggly.log is called.
            final HttpErrorIncident errorIncident = new HttpErrorIncident(req, res, requestId, duration);
            Loggly.log(errorIncident);
        } else if (isSlowResponse(duration)) {
            Timber.d("Tracking slow response");
            final Req req = new Req(request.method(), request.url().toString());
            // Server time comes from the X-Response-Time header; see Latency.
            final Latency latency = new Latency(response, duration);
            final SlowResponseIncident errorIncident = new SlowResponseIncident(req, requestId, duration, latency);
            Loggly.log(errorIncident);
        }
        return response;
    }

    /**
     * A slow response is a response which takes more that 4 seconds
     * @param duration duration of the response
     * @return true if the response is slow
     */
    private boolean isSlowResponse(final long duration) {
        // toSeconds truncates, so 3,999 ms becomes 3 (not slow) and 4,000 ms becomes 4 (slow).
        return TimeUnit.MILLISECONDS.toSeconds(duration) >= 4;
    }

    // Loggly model objects
    private static class User {
        String id;

        public User() {
            this.id = UserUtils.currentUserId();
        }
    }

    private static class Location {
        String city;
        String region;
        String country;

        /**
         * When no address is available, all three fields stay null.
         */
        public Location() {
            final Address address = LocationUtils.getLocationAddress(SayWhatApplication.get());
            if (address != null) {
                this.city = address.getLocality();
                this.region = address.getAdminArea();
                this.country = address.getCountryName();
            }
        }
    }

    private static class Device {
        String manufacturer;
        String brand;
        String name;
        String os;
        int sdk;
        String carrier;
        String connection;

        private Device() {
            this.manufacturer = android.os.Build.MANUFACTURER;
            this.brand = android.os.Build.BRAND;
            this.name = android.os.Build.MODEL;
            this.os = android.os.Build.VERSION.RELEASE;
            this.sdk = android.os.Build.VERSION.SDK_INT;

            // An empty or null operator name is replaced by "unknown", so carrier is never empty.
            final TelephonyManager telephonyManager = (TelephonyManager) SayWhatApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
            this.carrier = telephonyManager.getNetworkOperatorName();
            if (TextUtils.isEmpty(this.carrier)) {
                this.carrier = "unknown";
            }

            this.connection = getConnectionType();
        }

        /**
         * Returns null with no active network. On mobile data it returns the subtype name (such as
         * "LTE"); otherwise it returns the type name (such as "WIFI").
         */
        public String getConnectionType() {
            final ConnectivityManager connectivityManager =
                    (ConnectivityManager) SayWhatApplication.get().getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork == null) {
                return null;
            }
            return (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) ? activeNetwork.getSubtypeName() : activeNetwork.getTypeName();
        }
    }

    private static class Req {
        String method;
        String url;

        public Req(String method, String url) {
            this.method = method;
            this.url = url;
        }
    }

    private static class Res {
        int statusCode;
        /**
         * Holds the response body text that intercept passes in, not the status line's message.
         */
        String statusDescription;

        public Res(int statusCode, String statusDescription) {
            this.statusCode = statusCode;
            this.statusDescription = statusDescription;
        }

    }

    /**
     * Base incident object, serialized to JSON for Loggly.
     */
    private static class Incident {
        String msg;
        int level;
        /**
         * The fields from here through buildVersion are the same for every incident. buildVersion
         * is read each time an incident is constructed.
         */
        String name = "client";
        String mark = "incident";
        String env = "production";
        String platform = "Android";
        String buildVersion = AppVersionUtils.getAppVersionName();
        long duration;

        Req req;
        String reqId;
        String installationId;
        User user;
        Device device;
        Location location;

        /**
         * Subclasses pass the message and level; installation id, user, device and location are
         * captured here when the incident is built.
         */
        public Incident(String msg, int level, Req req, String reqId, long duration) {
            this.msg = msg;
            this.level = level;
            this.duration = duration;
            this.req = req;
            this.reqId = reqId;
            this.installationId = ParseInstallation.getCurrentInstallation().getInstallationId();
            this.user = new User();
            this.device = new Device();
            this.location = new Location();
        }
    }

    /**
     * Http error incident object
     */
    private static class HttpErrorIncident extends Incident {
        Res res;

        public HttpErrorIncident(Req req, Res res, String reqId, long duration) {
            super("Http error", 50, req, reqId, duration);
            this.res = res;
        }
    }

    /**
     * Slow response incident object
     */
    private static class SlowResponseIncident extends Incident {
        Latency latency;

        public SlowResponseIncident(Req req, String reqId, long duration, Latency latency) {
            super("Slow response", 40, req, reqId, duration);
            this.latency = latency;
        }
    }

    private static class Latency {
        long client;
        long server;
        long diff;

        public Latency(Response response, long duration) {
            this.client = duration;
            // A missing header defaults to "0". An unparseable one is logged and leaves server at
            // 0, so in both cases diff equals client. For example, 5,200 ms on the client with
            // header "1800" gives diff 3,400.
            String serverResponseHeader = response.header("X-Response-Time", "0");
            try {
                server = Integer.parseInt(serverResponseHeader);
            } catch (NumberFormatException e) {
                Timber.e(e, "Error parsing the X-Response-Time");
            }
            diff = client - server;
        }
    }
}
