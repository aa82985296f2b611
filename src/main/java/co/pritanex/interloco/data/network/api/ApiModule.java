/*
 * Builds the Retrofit networking stack and offers it to the dependency graph. A fixed base-URL
 * Endpoint and a shared Gson feed one RestAdapter, and every service interface is a Retrofit proxy
 * created from that same adapter. Every provider is @Singleton, so the OkHttp client, its
 * interceptors and the converter are set up once per graph.
 */
package co.pritanex.interloco.data.network.api;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.interceptors.LogglyInterceptor;
import co.pritanex.interloco.data.network.api.interceptors.TokenRequestInterceptor;
import co.pritanex.interloco.data.network.api.interceptors.TrackErrorsInterceptor;
import co.pritanex.interloco.data.network.api.okhttp.NullBodyAwareOkClient;
import co.pritanex.interloco.utils.Singletons;

import com.google.gson.Gson;
import com.jakewharton.retrofit.Ok3Client;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * complete = false lets the module be validated without all its dependencies; library = true stops
 * unused providers from being reported as errors.
 */
@dagger.Module(
        complete = false,
        library = true
)
public class ApiModule {

    @Provides @Singleton
    Endpoint providesEndpoint() {
        // Reads the URL from a string resource through the application object, so that object must
        // exist before this is first called.
        return Endpoints.newFixedEndpoint(SayWhatApplication.get().getString(R.string.api_base_url));
    }

    @Provides @Singleton
    Gson providesGson() {
        return Singletons.getGson();
    }

    @Provides @Singleton
    RestAdapter providesRestAdapter(Endpoint endpoint, Gson gson) {
        // Timeouts are 30 seconds to connect and 45 seconds per read. OkHttp runs application
        // interceptors in the order they were added, so LogglyInterceptor runs before
        // TrackErrorsInterceptor.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .addInterceptor(new LogglyInterceptor())
                .addInterceptor(new TrackErrorsInterceptor());

        // Retrofit's own logging is off. Ok3Client adapts the OkHttp3 client to Retrofit's client
        // interface and is then wrapped in NullBodyAwareOkClient. TokenRequestInterceptor is
        // applied to every request this adapter builds.
        return new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setEndpoint(endpoint)
                .setRequestInterceptor(new TokenRequestInterceptor())
                .setConverter(new GsonConverter(gson))
                .setClient(new NullBodyAwareOkClient(new Ok3Client(clientBuilder.build())))
                .build();
    }

    /**
     * create returns a proxy that turns the interface's annotated methods into HTTP calls through
     * the shared adapter.
     */
    @Provides @Singleton
    FeedService providesFeedService(final RestAdapter restAdapter) {
        return restAdapter.create(FeedService.class);
    }

    @Provides @Singleton
    ProfileService providesProfileService(final RestAdapter restAdapter) {
        return restAdapter.create(ProfileService.class);
    }

    @Provides @Singleton
    InteractionService providesInteractionService(final RestAdapter restAdapter) {
        return restAdapter.create(InteractionService.class);
    }

    @Provides @Singleton
    MagicService providesMagicService(final RestAdapter restAdapter) {
        return restAdapter.create(MagicService.class);
    }

    @Provides @Singleton
    TermService providesTermService(final RestAdapter restAdapter) {
        return restAdapter.create(TermService.class);
    }

    @Provides @Singleton
    ShareService providesShareService(final RestAdapter restAdapter) {
        return restAdapter.create(ShareService.class);
    }

    @Provides @Singleton
    UserService providesUserService(final RestAdapter restAdapter) {
        return restAdapter.create(UserService.class);
    }

    @Provides @Singleton
    CommentService providesCommentService(final RestAdapter restAdapter) {
        return restAdapter.create(CommentService.class);
    }

    @Provides @Singleton
    MomentService providesMomentService(final RestAdapter restAdapter) {
        return restAdapter.create(MomentService.class);
    }

    @Provides @Singleton
    PokeService providesPokeService(final RestAdapter restAdapter) {
        return restAdapter.create(PokeService.class);
    }

    @Provides @Singleton
    CollectionService providesCollectionService(final RestAdapter restAdapter) {
        return restAdapter.create(CollectionService.class);
    }
}
