/*
 * Frame layout that shows an avatar image with a fave badge over its top-right corner, and sends
 * taps on the layout or the avatar to the presenter's onFave. Size and border come from styled
 * attributes. The presenter comes from the Dagger graph extended with FaveModule. It is bound to
 * the avatar in update, or on attach to the window if update ran before the presenter existed. The
 * presenter swaps the badge drawable through markAsFaved and adds or removes the badge through
 * shouldShowFaveOption. In edit mode, injection is skipped and a null delegate is used so the
 * layout editor can render the view.
 */
package co.pritanex.interloco.ui.fave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.ui.mvp.NullViewGroupMvpDelegate;
import co.pritanex.interloco.ui.widgets.AvatarView;

import com.hannesdorfmann.mosby.mvp.delegate.ViewGroupMvpDelegate;
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;

public class FaveAvatarView extends MvpFrameLayout<FaveAvatarMvpView, FaveAvatarPresenter>
        implements View.OnClickListener, FaveAvatarMvpView {

    private Avatar mAvatar;

    private final AvatarView mAvatarView;
    private final ImageView mFollowImageView;

    /**
     * Records whether the badge is currently a child; it starts true because init adds it.
     */
    private boolean mShoulShow = true;

    private final Drawable mFaveDrawable;
    private final Drawable mFavedDrawable;

    private int mAvatarWidth;
    private int mAvatarHeight;

    public FaveAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The call goes to super because this class's own override is a no-op, which keeps this
        // view the only click listener.
        super.setOnClickListener(this); // The overridden setOnClickListener ignores listeners

        if(!isInEditMode()) {
            SayWhatApplication
                    .get()
                    .getObjectGraph()
                    .plus(new FaveModule())
                    .inject(this);
        }

        mAvatarView = new AvatarView(context);
        mAvatarView.setOnClickListener(this);

        mFollowImageView = new ImageView(context);

        mFaveDrawable = context.getResources().getDrawable(R.drawable.ic_follow);
        mFavedDrawable = context.getResources().getDrawable(R.drawable.ic_followed);

        // Width and height are read from indices 0 and 1, and border colour and border width from
        // indices 2 and 3; a missing size gives 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FaveAvatarView);
        try {
            mAvatarView.setBorderColor(a.getColor(2, -1));
            mAvatarView.setBorderWidth(a.getDimensionPixelSize(3, 0));
            mAvatarWidth = a.getDimensionPixelSize(0, 0);
            mAvatarHeight = a.getDimensionPixelSize(1, 0);
        } finally {
            a.recycle();
        }

        init();
    }

    @Override
    protected ViewGroupMvpDelegate<FaveAvatarMvpView, FaveAvatarPresenter> getMvpDelegate() {
        return isInEditMode() ? new NullViewGroupMvpDelegate<FaveAvatarMvpView, FaveAvatarPresenter>() : super.getMvpDelegate();
    }

    @Override
    public FaveAvatarPresenter createPresenter() {
        return SayWhatApplication
                .get()
                .getObjectGraph()
                .plus(new FaveModule())
                .get(FaveAvatarPresenter.class);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {}

    private void init() {
        // The placeholder image shows until update supplies an avatar.
        mAvatarView.setImageDrawable(getResources().getDrawable(R.drawable.avatar_placeholder));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                mAvatarWidth,
                mAvatarHeight,
                Gravity.CENTER);
        mAvatarView.setLayoutParams(lp);

        final int faveWidth = mFaveDrawable.getIntrinsicWidth();
        final int faveHeight = mFaveDrawable.getIntrinsicHeight();

        lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT);
        // With a 100x100 avatar and a 24x24 badge, the left and bottom margins are both 100 - 12 =
        // 88, which puts the badge's centre near the avatar's top-right corner.
        lp.setMargins(
                mAvatarWidth - faveWidth / 2,
                0,
                0,
                mAvatarHeight - faveHeight / 2);
        mFollowImageView.setLayoutParams(lp);
        mFollowImageView.setImageDrawable(mFaveDrawable);

        addView(mAvatarView);
        addView(mFollowImageView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds so that an update made while the presenter was still null reaches the presenter.
        if(mAvatar != null) presenter.bind(mAvatar);
    }

    @Override
    public void onClick(View view) {
        // Receives clicks from both this layout and the avatar child.
        presenter.onFave();
    }

    public void update(Avatar avatar) {
        mAvatar = avatar;
        mAvatarView.update(avatar);
        // The presenter can still be null here; onAttachedToWindow binds the stored avatar later.
        if(presenter != null) {
            presenter.bind(avatar);
        }
    }

    @Override
    public void markAsFaved(boolean faved) {
        mFollowImageView.setImageDrawable(faved ? mFavedDrawable : mFaveDrawable);
    }

    @Override
    public void shouldShowFaveOption(boolean show) {
        // Comparing with the current state avoids adding the badge twice, which Android rejects
        // for a child that already has a parent.
        if(show != mShoulShow) {
            mShoulShow = show;
            if(show) {
                addView(mFollowImageView);
            } else {
                removeView(mFollowImageView);
            }
        }
    }
}
