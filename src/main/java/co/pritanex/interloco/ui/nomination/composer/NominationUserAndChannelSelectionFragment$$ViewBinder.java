/*
 * ButterKnife binder for NominationUserAndChannelSelectionFragment. bind looks up each view by id
 * under source, casts it to the field's type and stores it on the target. Two views send clicks to
 * onNominate. unbind clears every field it set. findRequiredView fails if an id is absent from the
 * layout, and the quoted description names the field in that error, so a layout change that drops
 * one of these ids stops binding at that view.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

public class NominationUserAndChannelSelectionFragment$$ViewBinder<T extends NominationUserAndChannelSelectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.ptr_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.nomination_card, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.nomination_card, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.how, "field 'howSelectionView'");
    target.howSelectionView = finder.castView(view, R.id.how, "field 'howSelectionView'");
    view = finder.findRequiredView(source, R.id.nominate_container, "field 'mNominateContainer' and method 'onNominate'");
    // No cast is needed because the field's declared type is plain View.
    target.mNominateContainer = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // moved on, so a quick double tap does not start two nominations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNominate();
      }
    });
    // This second view calls the same onNominate handler, so tapping either the container or the
    // text triggers one nomination path.
    view = finder.findRequiredView(source, R.id.nominate, "field 'mNominateTextView' and method 'onNominate'");
    target.mNominateTextView = finder.castView(view, R.id.nominate, "field 'mNominateTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNominate();
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners stay on the views, which are dropped along with
   * the layout.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mTabs = null;
    target.mPager = null;
    target.mCardView = null;
    target.mTitleText = null;
    target.howSelectionView = null;
    target.mNominateContainer = null;
    target.mNominateTextView = null;
  }
}
