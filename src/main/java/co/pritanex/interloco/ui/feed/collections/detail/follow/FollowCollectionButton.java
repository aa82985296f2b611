/*
 * A follow toggle that leaves every decision to FollowCollectionPresenter. Construction injects
 * the presenter and registers the button as its own click listener. Attaching to and detaching
 * from a window connect the button to the presenter and disconnect it, and bind hands over the
 * collection id. Clicks go to the presenter, which calls back markAsFollowed to set the checked
 * state and showFollowCollectionMessage to show a short Snackbar.
 */
package co.pritanex.interloco.ui.feed.collections.detail.follow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;

import javax.inject.Inject;

public class FollowCollectionButton extends CompoundButton implements View.OnClickListener, FollowCollectionMvpView {

    @Inject
    FollowCollectionPresenter presenter;

    public FollowCollectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FollowCollectionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In the layout editor there is no object graph, so injection is skipped and presenter
        // stays null. The window callbacks check the same flag.
        if (!isInEditMode()) {
            SayWhatApplication.get()
                    .getObjectGraph()
                    .plus(new FollowCollectionModule())
                    .inject(this);
        }

        Drawable background = getBackground();
        // mutate gives this button its own drawable state, so the white tint does not spread to
        // other views that share the same background.
        background.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        // super is called directly because this class's own override discards every listener.
        super.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.detachView(false);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Purposefully empty. The view sets itself as click listener in order to notify the
        // presenter when the button was clicked.
    }

    @Override
    public void onClick(View view) {
        presenter.onFollow();
    }

    public void bind(String collectionId) {
        presenter.bind(collectionId);
    }

    @Override
    public void markAsFollowed(boolean followed) {
        setChecked(followed);
    }

    @Override
    public void showFollowCollectionMessage() {
        Snackbar.make(this, R.string.follow_collection_message, Snackbar.LENGTH_SHORT)
                .show();
    }
}
