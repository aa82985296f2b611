/*
 * Wires NominationComposerFragment to its layout: it looks up the card, message list and proceed
 * button by id, assigns them to the fragment's fields, and attaches click handlers. A tap on a
 * list row passes the row position to onMessageSelected. A tap on proceed goes through a
 * debouncing listener to postDoneEvent.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

public class NominationComposerFragment$$ViewInjector<T extends co.pritanex.interloco.ui.nomination.composer.NominationComposerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nomination_card, "field 'mNominationCard'");
    target.mNominationCard = finder.castView(view, R.id.nomination_card, "field 'mNominationCard'");
    view = finder.findRequiredView(source, R.id.message_list, "field 'mMessageList' and method 'onMessageSelected'");
    target.mMessageList = finder.castView(view, R.id.message_list, "field 'mMessageList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // p2 is the tapped row's position in the adapter; tapping the third row passes 2.
          target.onMessageSelected(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.proceed, "field 'mProceedTextView' and method 'postDoneEvent'");
    target.mProceedTextView = finder.castView(view, R.id.proceed, "field 'mProceedTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.postDoneEvent();
        }
      });
  }

  /**
   * Only clears the fields; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mNominationCard = null;
    target.mMessageList = null;
    target.mProceedTextView = null;
  }
}
