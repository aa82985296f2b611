/*
 * Adds progress reporting to the load-data view contract: a step value, plus a call for when the
 * maximum is reached.
 */
package co.pritanex.interloco.ui.mvp.view;

public interface ProgressLoadDataMvpView extends LoadDataMvpView {

  void progess(int progress);

  void maxProgress();

}
