/*
 * Card showing a nomination: the nominator's avatar, the term title on the term's colour, a user
 * message and a cycling dino image. bind stores a NominationDetails and fills the views from it.
 * setUserMessage and getNominationDetails then keep that same object in step with what the user
 * picked, so bind must come first or mDetails is null.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.DinoPreset;
import co.pritanex.interloco.data.model.TermModel;
import co.pritanex.interloco.ui.widgets.AvatarView;
import co.pritanex.interloco.ui.widgets.DinoImageCyclerView;

public class NominationCardView extends LinearLayout {
    @InjectView(R.id.title) TextView mTermTitle;
    @InjectView(R.id.user_message) TextView mUserMessageText;
    @InjectView(R.id.dino) DinoImageCyclerView mDinoImage;
    @InjectView(R.id.avatar) AvatarView mAvatarView;

    private NominationDetails mDetails;

    public NominationCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.nomination_card, this, true);
        // In layout editor previews injection is skipped, leaving the view fields null there.
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    public void bind(NominationDetails nominationDetails) {
        mDetails = nominationDetails;
        mAvatarView.update(mDetails.getNominator());
        TermModel term = mDetails.getTerm();
        mTermTitle.setText(term.title);
        setBackgroundColor(term.getColor());
        mUserMessageText.setText(mDetails.getMessage());

        DinoPreset dinoPreset = mDetails.getDinoPreset();
        // Without a URL the cycler keeps whatever preset it already shows.
        if (dinoPreset.hasUrl()) {
            mDinoImage.setDinoPreset(mDetails.getDinoPreset());
        }
    }

    public void setUserMessage(String text) {
        mDetails.setMessage(text);
        mUserMessageText.setText(text);
    }

    public DinoPreset getSelectedDinoPreset() {
        return mDinoImage.getSelectedDinoPreset();
    }

    /**
     * Copies the displayed message and the cycler's current preset into the stored details and
     * returns that same object, not a copy.
     */
    public NominationDetails getNominationDetails() {
        mDetails.setMessage(mUserMessageText.getText().toString());
        mDetails.setDinoPreset(getSelectedDinoPreset());
        return mDetails;
    }
}
