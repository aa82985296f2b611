/*
 * Binds the seven views of the holder and its two click handlers. Each required view is looked up
 * by id, cast to its field type and assigned. The create and nominate buttons get debouncing click
 * listeners that call onCreateVideo and onNominate on the target. unbind nulls the seven fields
 * but leaves the click listeners on the views.
 */
package co.pritanex.interloco.ui.feed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.widgets.bookmark.BookmarkImageButton;

public class NomItemViewHolder$$ViewBinder<T extends co.pritanex.interloco.ui.feed.NomItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.interested_text, "field 'mInterestedText'");
    target.mInterestedText = finder.castView(view, R.id.interested_text, "field 'mInterestedText'");
    view = finder.findRequiredView(source, R.id.activity_body, "field 'mActivityBody'");
    // The activity body is a plain View field, so it is assigned without a cast.
    target.mActivityBody = view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestionText'");
    target.mQuestionText = finder.castView(view, R.id.question, "field 'mQuestionText'");
    view = finder.findRequiredView(source, R.id.bookmark, "field 'mBookmarkButton'");
    target.mBookmarkButton = finder.castView(view, R.id.bookmark, "field 'mBookmarkButton'");
    view = finder.findRequiredView(source, R.id.create, "field 'mCreate' and method 'onCreateVideo'");
    target.mCreate = finder.castView(view, R.id.create, "field 'mCreate'");
    // Debouncing ignores repeated clicks in quick succession, so one tap calls onCreateVideo once;
    // the listener holds the final target directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCreateVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.nominate, "field 'mNominate' and method 'onNominate'");
    target.mNominate = finder.castView(view, R.id.nominate, "field 'mNominate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNominate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mInterestedText = null;
    target.mActivityBody = null;
    target.mTitleText = null;
    target.mQuestionText = null;
    target.mBookmarkButton = null;
    target.mCreate = null;
    target.mNominate = null;
  }
}
