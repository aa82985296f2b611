/*
 * Connects a YourTurnItemViewHolder to its layout. bind looks up each required view by id, casts
 * it to the field's type, stores it in the holder, and hooks the create and nominate buttons to
 * the holder's click methods. unbind clears the same seven fields so the holder no longer refers
 * to the views.
 */
package co.pritanex.interloco.ui.interaction.yourturn;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.fave.FaveAvatarView;
import co.pritanex.interloco.ui.widgets.TintableButton;

public class YourTurnItemViewHolder$$ViewBinder<T extends YourTurnItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'");
    target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    // No cast is needed, because mActivityBody is declared as a plain View.
    view = finder.findRequiredView(source, R.id.activity_body, "field 'mActivityBody'");
    target.mActivityBody = view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestionText'");
    target.mQuestionText = finder.castView(view, R.id.question, "field 'mQuestionText'");
    // view still refers to the create button when the listener below is set, so the listener lands
    // on that button. Debouncing drops quick repeated taps before they reach target.onCreate.
    view = finder.findRequiredView(source, R.id.create, "field 'mCreate' and method 'onCreate'");
    target.mCreate = finder.castView(view, R.id.create, "field 'mCreate'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCreate();
        }
      });
    // The nominate button follows the same pattern, and its taps go to onNominateSomethingElse.
    view = finder.findRequiredView(source, R.id.nominate_something_else, "field 'mNominateForSomethingElseButton' and method 'onNominateSomethingElse'");
    target.mNominateForSomethingElseButton = finder.castView(view, R.id.nominate_something_else, "field 'mNominateForSomethingElseButton'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onNominateSomethingElse();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mAvatarView = null;
    target.mMessage = null;
    target.mActivityBody = null;
    target.mTitleText = null;
    target.mQuestionText = null;
    target.mCreate = null;
    target.mNominateForSomethingElseButton = null;
  }
}
