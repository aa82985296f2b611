/*
 * Follow button on a profile, acting as the view for FaveAvatarPresenter. Construction injects the
 * presenter from the application graph extended with ProfileFaveModule. Attaching to the window
 * connects the view to the presenter, and detaching disconnects it. update passes a user to the
 * presenter, and clicks ask it to fave. The presenter calls back markAsFaved and
 * shouldShowFaveOption to redraw the button.
 */
package co.pritanex.interloco.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.ui.fave.FaveAvatarMvpView;
import co.pritanex.interloco.ui.fave.FaveAvatarPresenter;
import co.pritanex.interloco.utils.ViewUtils;

import javax.inject.Inject;

public class FaveButton extends Button implements View.OnClickListener, FaveAvatarMvpView {
    @Inject FaveAvatarPresenter presenter;

    public FaveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FaveButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Layout editor previews have no application graph, so injection is skipped there.
        // presenter stays null in edit mode, and the lifecycle hooks below check isInEditMode
        // before using it.
        if (!isInEditMode()) {
            SayWhatApplication.get().getObjectGraph().plus(new ProfileFaveModule()).inject(this);
        }
        // Calls super directly because this class's own setOnClickListener override discards
        // listeners.
        super.setOnClickListener(this);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) presenter.attachView(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) presenter.detachView(false);
    }

    @Override public void setOnClickListener(OnClickListener l) {
        // Clicks are handled internally; external listeners are ignored.
    }

    @Override public void onClick(View v) {
        presenter.onFave();
    }

    public void update(Avatar user) {
        presenter.bind(user);
    }

    /**
     * Text and left drawable switch together: true shows the following text with ic_followed, and
     * false shows the follow text with ic_follow.
     */
    @Override public void markAsFaved(boolean faved) {
        int resId = faved ? R.drawable.ic_followed : R.drawable.ic_follow;
        setText(faved ? R.string.following : R.string.follow);
        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId), null, null, null);
    }

    @Override public void shouldShowFaveOption(boolean show) {
        ViewUtils.setVisible(this, show);
    }
}
