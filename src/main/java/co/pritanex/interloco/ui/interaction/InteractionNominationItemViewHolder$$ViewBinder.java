/*
 * Attaches the nomination list item's views and button handlers to an
 * InteractionNominationItemViewHolder. bind first lets the parent binder fill the inherited
 * fields, then looks up each required view by id in source, casts it to the field's type and
 * stores it on the target. Each of the four buttons also gets a click listener that calls the
 * matching holder method. unbind clears the same fields after the parent clears its own, so the
 * holder may only read these fields between bind and unbind.
 */
package co.pritanex.interloco.ui.interaction;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.widgets.TintableButton;

public class InteractionNominationItemViewHolder$$ViewBinder<T extends InteractionNominationItemViewHolder>
    extends BaseInteractionItemHolder$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first so the base holder's fields are already set when this class
        // adds its own.
        super.bind(finder, target, source);
        View view;
        // The description string only names the field and method in the error ButterKnife raises
        // when the layout has no view with that id; binding stops there, and no later field is
        // set.
        view = (View) finder.findRequiredView(source, R.id.activity_body, "field 'mActivityBody'");
        target.mActivityBody = view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitleText'");
        // castView checks that the found view has the field's type, so a layout that puts another
        // widget under R.id.title fails here rather than at first use.
        target.mTitleText = (TextView) finder.castView(view, R.id.title, "field 'mTitleText'");
        view = (View) finder.findRequiredView(source, R.id.question, "field 'mQuestionText'");
        target.mQuestionText = (TextView) finder.castView(view, R.id.question, "field 'mQuestionText'");
        view = (View) finder.findRequiredView(source, R.id.create, "field 'mCreate' and method 'onCreate'");
        target.mCreate = (Button) finder.castView(view, R.id.create, "field 'mCreate'");
        // The debouncing listener swallows taps that arrive while one is already being handled, so
        // a quick double tap calls onCreate once; target is final so the anonymous listener can
        // capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onCreate();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pass, "field 'mPass' and method 'onPass'");
        target.mPass = (Button) finder.castView(view, R.id.pass, "field 'mPass'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onPass();
            }
        });
        // One lookup serves both the field and the click handler, so the same view instance
        // receives the listener.
        view = (View) finder.findRequiredView(source, R.id.nominate_something_else,
            "field 'mNominateForSomethingElseButton' and method 'onNominateSomethingElse'");
        target.mNominateForSomethingElseButton = (TintableButton) finder.castView(view, R.id.nominate_something_else, "field 'mNominateForSomethingElseButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onNominateSomethingElse();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.state_container, "field 'mStateContainer'");
        target.mStateContainer = view;
        view = (View) finder.findRequiredView(source, R.id.state_message, "field 'mStateMessage'");
        target.mStateMessage = (TextView) finder.castView(view, R.id.state_message, "field 'mStateMessage'");
        view = (View) finder.findRequiredView(source, R.id.nominate_back, "field 'mNominateBackButton' and method 'onNominateBack'");
        target.mNominateBackButton = (TintableButton) finder.castView(view, R.id.nominate_back, "field 'mNominateBackButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onNominateBack();
            }
        });
    }

    @Override public void unbind(T target) {
        // Only fields are cleared; the listeners set in bind stay on the views.
        super.unbind(target);
        target.mActivityBody = null;
        target.mTitleText = null;
        target.mQuestionText = null;
        target.mCreate = null;
        target.mPass = null;
        target.mNominateForSomethingElseButton = null;
        target.mStateContainer = null;
        target.mStateMessage = null;
        target.mNominateBackButton = null;
    }
}
