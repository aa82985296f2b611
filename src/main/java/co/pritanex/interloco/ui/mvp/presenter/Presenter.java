/*
 * Lifecycle hooks for a presenter; NominationFragment forwards create, resume and pause from its
 * matching callbacks.
 */
package co.pritanex.interloco.ui.mvp.presenter;

public interface Presenter {

  void create();
  void resume();
  void pause();
  void destroy();
}
