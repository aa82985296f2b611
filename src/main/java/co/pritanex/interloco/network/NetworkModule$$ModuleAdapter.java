/*
 * Describes NetworkModule to Dagger at runtime. It lists the members keys the module may inject,
 * its included ApiModule, and flags marking it as incomplete and a library module. newModule
 * supplies the instance the graph reads bindings from.
 */
package co.pritanex.interloco.network;

import co.pritanex.interloco.network.api.ApiModule;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plugins for `dagger.Module` types.
 */
public final class NetworkModule$$ModuleAdapter extends ModuleAdapter<NetworkModule> {
  /**
   * These are the members keys of the three classes named in NetworkModule's injects list.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.network.FileUploadService", "members/co.pritanex.interloco.network.InteractionIntentService", "members/co.pritanex.interloco.network.SaveVideoIntentService" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { ApiModule.class };

  public NetworkModule$$ModuleAdapter() {
    super(NetworkModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public NetworkModule newModule() {
    return new NetworkModule();
  }
}
