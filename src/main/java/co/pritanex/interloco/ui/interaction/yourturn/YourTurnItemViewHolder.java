/*
 * Fills one your-turn card from an Item and passes its two button taps to a listener. Binding
 * colors the card from the item's term when it has one. It shows the creator of the item's moment
 * with a message naming them, and shows the question only when a how is present. A nominate tap
 * first rewrites that button's label to name the creator and then notifies the listener; a create
 * tap only notifies.
 */
package co.pritanex.interloco.ui.interaction.yourturn;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.fave.FaveAvatarView;
import co.pritanex.interloco.ui.widgets.TintableButton;
import co.pritanex.interloco.utils.DrawableUtils;
import co.pritanex.interloco.utils.ViewUtils;

public class YourTurnItemViewHolder extends ItemViewHolder<Item> {

    /**
     * Implemented by YourTurnPresenter, which YourTurnFragment passes in through YourTurnAdapter.
     */
    public interface YourTurnItemListener {
        void onNominateForSomethingElse(Item item, PositionInfo positionInfo);
        void onCreateVideo(Item item, PositionInfo positionInfo);
    }

    private final YourTurnItemListener mListener;

    @Bind(R.id.avatar) FaveAvatarView mAvatarView;
    @Bind(R.id.message) TextView mMessage;

    @Bind(R.id.activity_body) protected View mActivityBody;
    @Bind(R.id.title) protected TextView mTitleText;
    @Bind(R.id.question) protected TextView mQuestionText;
    @Bind(R.id.create) protected Button mCreate;
    @Bind(R.id.nominate_something_else) protected TintableButton mNominateForSomethingElseButton;

    public YourTurnItemViewHolder(final View view, final YourTurnItemListener mListener) {
        super(view);
        this.mListener = mListener;
    }

    @Override
    protected void onBindInternal(Item item, PositionInfo positionInfo) {
        // Without a term, this bind leaves the background, title and button colors as they are.
        if (item.hasTerm()) {
            final Term term = item.term();
            int termColor = term.getParsedColor();

            mActivityBody.setBackgroundColor(termColor);

            mTitleText.setText(term.getTitle());

            // The videocam icon is tinted to the term color and placed in the right-hand slot of
            // the button's compound drawables, whose order is left, top, right, bottom.
            Drawable drawable = DrawableUtils.setTint(getContext(), R.drawable.ic_videocam_grey600_24dp, termColor);
            mCreate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mCreate.setTextColor(termColor);

            mNominateForSomethingElseButton
                    .setTextColor(termColor);
        }

        // Requires item.moment() to have a creator. The presenter builds its card item with the
        // video's moment, so the avatar and name shown are the video creator's.
        final Avatar avatar = item.moment().getCreator();
        mAvatarView.update(avatar);

        mMessage.setText(
                getContext().getString(R.string.your_turn_user_message, avatar.getUsername())
        );

        if (item.hasHow()) {
            ViewUtils.setVisible(mQuestionText, true);
            mQuestionText.setText(item.how().getText());
        } else {
            ViewUtils.setVisible(mQuestionText, false);
        }
    }

    @OnClick(R.id.create)
    public void onCreate() {
        mListener.onCreateVideo(getItem(), getPositionInfo());
    }

    @OnClick(R.id.nominate_something_else)
    public void onNominateSomethingElse() {
        setToldMessage();
        mListener.onNominateForSomethingElse(getItem(), getPositionInfo());
    }

    /**
     * Formats told_user with the same creator username that the card message shows.
     */
    private void setToldMessage() {
        final String username = getItem().moment()
                .getCreator().getUsername();

        mNominateForSomethingElseButton.setText(
                getContext().getString(R.string.told_user, username));
    }

}
