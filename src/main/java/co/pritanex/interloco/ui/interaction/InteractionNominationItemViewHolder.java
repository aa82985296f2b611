/*
 * Shows one nomination interaction in the list and sends its four button taps to the shared
 * listener. onBindInternal picks a render path from the interaction's state, which decides whether
 * the state banner shows and what the "something else" button says. It then colours the
 * background, title, button icons and text with the item's term colour, and shows the question
 * only when the item has one. The binder must fill the fields before the first bind. Click
 * handlers read getItem() and getPositionInfo(), so they report whichever item was bound last.
 */
package co.pritanex.interloco.ui.interaction;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Interaction;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.widgets.TintableButton;
import co.pritanex.interloco.utils.DrawableUtils;
import co.pritanex.interloco.utils.ViewUtils;

public class InteractionNominationItemViewHolder extends BaseInteractionItemHolder {

    @Bind(R.id.activity_body)               protected View mActivityBody;
    @Bind(R.id.title)                       protected TextView mTitleText;
    @Bind(R.id.question)                    protected TextView mQuestionText;
    @Bind(R.id.create)                      protected Button mCreate;
    @Bind(R.id.pass)                        protected Button mPass;
    @Bind(R.id.nominate_something_else)     protected TintableButton mNominateForSomethingElseButton;
    @Bind(R.id.state_container)             protected View mStateContainer;
    @Bind(R.id.state_message)               protected TextView mStateMessage;
    @Bind(R.id.nominate_back)               protected TintableButton mNominateBackButton;


    public InteractionNominationItemViewHolder(View itemView, InteractionItemListener listener) {
        super(itemView, listener);
    }

    @Override
    protected void onBindInternal(final Item item, PositionInfo info){
        // The base bind runs first, and setToldMessage reads the item back through getItem().
        super.onBindInternal(item,info);
        Interaction interaction = item.interaction();
        // getByUser() must not be null, because the username is read for every state.
        String username = interaction.getByUser().getUsername();
        Interaction.InteractionState state = interaction.getInteractionState();
        // PASSED and PASSED_POKED render the same way, as do CREATE_POKED and CREATED; any other
        // non-null state falls to renderDefault, and a null state makes the switch throw
        // NullPointerException.
        switch(state){
            case POKED:
                renderPoked();
                break;
            case PASSED:
            case PASSED_POKED:
                renderPassed();
                break;
            case CREATE_POKED:
            case CREATED:
                renderCreated();
                break;
            default:
                renderDefault();
        }
        // Formatted on every bind whatever the state, for example the nominate_back string filled
        // in with the sender's username.
        mNominateBackButton.setText(getContext().getString(R.string.nominate_back, username));
        // Without a term nothing in this block runs, so the title, colours and icons stay as the
        // recycled view last set them.
        if(item.hasTerm()){
            Term term = item.term();
            int termColor = term.getParsedColor();
            mActivityBody.setBackgroundColor(termColor);
            mTitleText.setText(term.getTitle());
            Drawable tinted;
            // The tinted drawable goes in the right-hand compound slot at its intrinsic size,
            // matching the text colour set just after.
            tinted = DrawableUtils.setTint(getContext(), R.drawable.ic_videocam_grey600_24dp, termColor);
            mCreate.setCompoundDrawablesWithIntrinsicBounds(null, null, tinted, null);
            mCreate.setTextColor(termColor);
            tinted = DrawableUtils.setTint(getContext(), R.drawable.ic_group_add_grey600_24dp, termColor);
            mPass.setCompoundDrawablesWithIntrinsicBounds(null, null, tinted, null);
            mPass.setTextColor(termColor);
            mNominateBackButton.setTintColor(termColor);
            mNominateForSomethingElseButton.setTextColor(termColor);
        }
        // Visibility is set in both branches, so a recycled view never shows an earlier item's
        // question.
        if(item.hasHow()){
            ViewUtils.setVisible(mQuestionText, true);
            mQuestionText.setText(item.how().getText());
        } else {
            ViewUtils.setVisible(mQuestionText, false);
        }
    }

    /**
     * Default and passed/created states show the "nominate something else" label; only POKED
     * replaces it.
     */
    private void renderDefault(){
        ViewUtils.setVisible(mStateContainer, false);
        setNominateForSomethingElseMessage();
    }

    /**
     * When poked the banner is hidden, and the button instead says the sender was told.
     */
    private void renderPoked(){
        ViewUtils.setVisible(mStateContainer, false);
        setToldMessage();
    }

    /**
     * The banner shows a status message, and the button keeps the generic label.
     */
    private void renderPassed(){
        ViewUtils.setVisible(mStateContainer, true);
        setAsPassed();
        setNominateForSomethingElseMessage();
    }

    private void renderCreated(){
        ViewUtils.setVisible(mStateContainer, true);
        setAsCreated();
        setNominateForSomethingElseMessage();
    }

    private void setNominateForSomethingElseMessage(){
        mNominateForSomethingElseButton.setText(R.string.interaction_nominate_something_else);
    }

    private void setAsCreated(){
        mStateMessage.setText(R.string.interaction_done);
    }

    private void setAsPassed(){
        mStateMessage.setText(R.string.interaction_passed);
    }

    /**
     * Reads the item back through getItem(), so it depends on the base bind having already stored
     * the item now being bound.
     */
    private void setToldMessage(){
        Interaction interaction = getItem().interaction();
        String username = interaction.getByUser().getUsername();
        mNominateForSomethingElseButton.setText(getContext().getString(R.string.told_user, username));
    }

    /**
     * Each handler passes the current item and its position, letting the listener act without
     * searching the adapter.
     */
    @OnClick(R.id.create)
    public void onCreate(){
        mListener.onCreateVideo(getItem(), getPositionInfo());
    }

    @OnClick(R.id.pass)
    public void onPass(){
        mListener.onPass(getItem(), getPositionInfo());
    }

    @OnClick(R.id.nominate_something_else)
    public void onNominateSomethingElse(){
        mListener.onNominateForSomethingElse(getItem(), getPositionInfo());
    }

    @OnClick(R.id.nominate_back)
    public void onNominateBack(){
        mListener.onNominateBack(getItem(), getPositionInfo());
    }

}
