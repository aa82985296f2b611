/*
 * Describes how the app's REST client is assembled for injection: a fixed endpoint and a Gson with
 * a custom date adapter feed one RestAdapter, and that adapter turns each service interface into a
 * working implementation. Every provider is a singleton, so the app shares one client, one
 * converter and one instance of each service. The module is marked library and incomplete,
 * matching the flags its adapter passes to the graph.
 */
package co.pritanex.interloco.network.api;

import co.pritanex.interloco.network.api.interceptors.TokenRequestInterceptor;
import co.pritanex.interloco.utils.MyDateUtils;

import com.squareup.okhttp.OkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * This Module defines providers for the API endpoint, the REST adapter and our service implementations.
 */
@Module(library = true, complete = false)
public class ApiModule {
    @Provides @Singleton Endpoint providesEndpoint() {
        // A fixed endpoint sets the base URL once, when the binding is first used, and it cannot
        // be switched at runtime through this binding.
        return Endpoints.newFixedEndpoint("https://www.api.example/3");
    }

    @Provides @Singleton Gson providesGson() {
        // Dates are read and written in the API's format, in UTC. Milliseconds are required.
        return new GsonBuilder().registerTypeAdapter(Date.class, MyDateUtils.ISO_DATE_ADAPTER).create();
    }

    @Provides @Singleton RestAdapter providesRestAdapter(Endpoint endpoint, Gson gson){
        // Connecting gives up after 30 seconds and reading a response after 45 seconds; a request
        // that exceeds either surfaces as an error instead of a result.
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(30, TimeUnit.SECONDS);
        client.setReadTimeout(45, TimeUnit.SECONDS);

        // Logging is off, every request passes through TokenRequestInterceptor before it is sent,
        // and bodies are converted with the injected Gson, so dates use its adapter.
        return new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setEndpoint(endpoint)
                .setRequestInterceptor(new TokenRequestInterceptor())
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();
    }


    @Provides @Singleton FeedService providesFeedService(RestAdapter adapter) {
        // create builds a proxy implementation from the interface's annotations; since the
        // provider is a singleton, this happens once and the instance is shared.
        return adapter.create(FeedService.class);
    }

    @Provides @Singleton ProfileService providesProfileService(RestAdapter adapter) {
        return adapter.create(ProfileService.class);
    }

    @Provides @Singleton InteractionService providesInteractionService(RestAdapter adapter) {
        return adapter.create(InteractionService.class);
    }

    @Provides @Singleton MagicService providesMagicService(RestAdapter adapter) {
        return adapter.create(MagicService.class);
    }

    @Provides @Singleton TermService providesTermService(RestAdapter adapter) {
        return adapter.create(TermService.class);
    }

    @Provides @Singleton ShareService providesShareService(RestAdapter adapter) {
        return adapter.create(ShareService.class);
    }

    @Provides @Singleton UserService providesUserService(RestAdapter adapter) {
        return adapter.create(UserService.class);
    }

    @Provides @Singleton CommentService providesCommentService(RestAdapter adapter) {
        return adapter.create(CommentService.class);
    }

    @Provides @Singleton MomentService providesMomentService(RestAdapter adapter) {
        return adapter.create(MomentService.class);
    }

    @Provides @Singleton DinoService providesDinoService(RestAdapter adapter) {
        return adapter.create(DinoService.class);
    }

    @Provides @Singleton AskService providesAskService(RestAdapter adapter) {
        // Built from the same RestAdapter as every other service, so it uses the same endpoint,
        // timeouts and token interceptor.
        return adapter.create(AskService.class);
    }
}
