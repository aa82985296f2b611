package co.pritanex.interloco.ui.mediaplayer;

import co.pritanex.interloco.utils.MediaCache;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider} implementation for {@link
 * co.pritanex.interloco.ui.mediaplayer.VideoPlayer}.
 */
public final class VideoPlayer$$InjectAdapter extends Binding<VideoPlayer> implements Provider<VideoPlayer> {
  private Binding<MediaCache> cache;

  /**
   * Creates a binding for {@link co.pritanex.interloco.ui.mediaplayer.VideoPlayer}.
   */
  public VideoPlayer$$InjectAdapter() {
    // The false flag means no singleton scoping, so each get() builds a new VideoPlayer.
    super("co.pritanex.interloco.ui.mediaplayer.VideoPlayer", "members/co.pritanex.interloco.ui.mediaplayer.VideoPlayer", false, VideoPlayer.class);
  }

  /**
   * Links the {@code cache} field to the {@link
   * co.pritanex.interloco.utils.MediaCache} binding provided by the injector.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    // Must run before get(), because cache stays null until linked.
    cache = (Binding<MediaCache>) linker.requestBinding("co.pritanex.interloco.utils.MediaCache", VideoPlayer.class, getClass().getClassLoader());
  }

  /**
   * Adds the constructor binding to the given {@code getBindings} set.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // MediaCache is the only dependency; VideoPlayer has no injected fields, so the members set is
    // left alone.
    getBindings.add(cache);
  }

  /**
   * Returns a new {@link co.pritanex.interloco.ui.mediaplayer.VideoPlayer} built with the injected {@code MediaCache}.
   */
  @Override
  public final VideoPlayer get() {
    VideoPlayer result = new VideoPlayer(cache.get());
    return result;
  }

}
