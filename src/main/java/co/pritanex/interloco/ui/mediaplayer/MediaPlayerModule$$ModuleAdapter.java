package co.pritanex.interloco.ui.mediaplayer;

import com.google.android.exoplayer.upstream.DataSource;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for MediaPlayerModule.
 */
public final class MediaPlayerModule$$ModuleAdapter extends ModuleAdapter<MediaPlayerModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MediaPlayerModule$$ModuleAdapter() {
    // overrides false, complete false, library true, as in the @Module annotation.
    super(MediaPlayerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public MediaPlayerModule newModule() {
    return new MediaPlayerModule();
  }

  @Override public void getBindings(BindingsGroup map, MediaPlayerModule module) {
    // The key is the unqualified type, the one MomentVideoPlayerView$$InjectAdapter requests.
    map.contributeProvidesBinding("com.google.android.exoplayer.upstream.DataSource", new ProvideDataSourceProvidesAdapter(module));
  }

  /**
   * A {@code Binding<DataSource>} for {@link MediaPlayerModule#provideDataSource()}.
   */
  public static final class ProvideDataSourceProvidesAdapter extends ProvidesBinding<DataSource> implements Provider<DataSource> {
    private final MediaPlayerModule module;

    public ProvideDataSourceProvidesAdapter(MediaPlayerModule module) {
      // false: not a singleton, so every request gets a new DataSource.
      super("com.google.android.exoplayer.upstream.DataSource", false, "co.pritanex.interloco.ui.mediaplayer.MediaPlayerModule", "provideDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override public DataSource get() {
      return module.provideDataSource();
    }
  }
}
