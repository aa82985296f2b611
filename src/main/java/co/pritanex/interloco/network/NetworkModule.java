/*
 * Declares a library module that includes ApiModule and lets the graph inject the three network
 * service classes.
 */
package co.pritanex.interloco.network;

import co.pritanex.interloco.network.api.ApiModule;

import dagger.Module;

@Module(library = true, includes = {ApiModule.class}, complete = false, injects = {
        FileUploadService.class,
        InteractionIntentService.class,
        SaveVideoIntentService.class,
})
public class NetworkModule {}
