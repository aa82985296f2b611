/*
 * Binds NominationItemView's child views and click handling for ButterKnife. inject looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target,
 * then wires two debounced click listeners that call the target's event methods. The fields are
 * assigned before the listeners because the target's setOnClickListener override also uses
 * mTermView. reset clears the five view fields.
 */
package co.pritanex.interloco.ui.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

/**
 * Injects the views and click listeners of {@link NominationItemView} for
 * {@link ButterKnife}.
 */
public class NominationItemView$$ViewInjector<T extends NominationItemView> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the field or
        // method in that error; castView uses the same text when the type check fails.
        view = (View) finder.findRequiredView(source, R.id.nominator, "field 'mNominatorAvatarView'");
        target.mNominatorAvatarView = finder.<AvatarView>castView(view, R.id.nominator, "field 'mNominatorAvatarView'");
        view = (View) finder.findRequiredView(source, R.id.nominators_more, "field 'mNominatorMoreText'");
        target.mNominatorMoreText = finder.<TextView>castView(view, R.id.nominators_more, "field 'mNominatorMoreText'");
        view = (View) finder.findRequiredView(source, R.id.term_view, "field 'mTermView'");
        target.mTermView = finder.<TermView>castView(view, R.id.term_view, "field 'mTermView'");
        view = (View) finder.findRequiredView(source, R.id.nominate_text, "field 'mNominateTextView'");
        target.mNominateTextView = finder.<TextView>castView(view, R.id.nominate_text, "field 'mNominateTextView'");
        view = (View) finder.findRequiredView(source, R.id.nominated, "field 'mNominatedAvatarView'");
        target.mNominatedAvatarView = finder.<AvatarView>castView(view, R.id.nominated, "field 'mNominatedAvatarView'");
        // A tap on the story container calls notifyViewNominatorsEvent, with rapid repeat taps
        // suppressed.
        view = (View) finder.findRequiredView(source, R.id.story_container, "method 'notifyViewNominatorsEvent'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.notifyViewNominatorsEvent();
                    }
                });
        // The listener is set on the target itself, and its override passes it on to mTermView, so
        // this call must come after mTermView is assigned or it would hit a null field.
        target.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.notifyNominationTermClicked();
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.mNominatorAvatarView = null;
        target.mNominatorMoreText = null;
        target.mTermView = null;
        target.mNominateTextView = null;
        target.mNominatedAvatarView = null;
    }
}
