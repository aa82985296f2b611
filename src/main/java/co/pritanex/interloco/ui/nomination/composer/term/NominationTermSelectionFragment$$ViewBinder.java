/*
 * Binds the avatar view and the nominate text view on top of the views that the parent fragment's
 * binder handles, and clears them again on unbind.
 */
package co.pritanex.interloco.ui.nomination.composer.term;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.search.term.AbstractInlineSearchTermFragment$$ViewBinder;
import co.pritanex.interloco.ui.widgets.AvatarView;

public class NominationTermSelectionFragment$$ViewBinder<T extends NominationTermSelectionFragment> extends AbstractInlineSearchTermFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent views are bound first, so a view missing from the parent fails before these lookups
    // run.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nominateText, "field 'nominateTextView'");
    target.nominateTextView = finder.castView(view, R.id.nominateText, "field 'nominateTextView'");
  }

  @Override public void unbind(T target) {
    // Clears the parent's fields first, then the two fields declared here.
    super.unbind(target);

    target.avatar = null;
    target.nominateTextView = null;
  }
}
