/*
 * Shows an item built around a term. Binding paints the body in the term's color, tints the create
 * and nominate buttons with it, and writes the title, an interest line from the bookmark count and
 * an optional question. Button taps go to the listener with the current item. Bookmark toggles are
 * turned into a displayed count locally, using the state inferred at bind so the user's own
 * bookmark is not counted twice.
 */
package co.pritanex.interloco.ui.feed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.widgets.bookmark.BookmarkImageButton;
import co.pritanex.interloco.utils.DrawableUtils;
import co.pritanex.interloco.utils.ViewUtils;

public class NomItemViewHolder extends ItemViewHolder<Item>
        implements NomItemControlsMvpView {

    protected final NomItemListener mListener;

    // Bookmark state the stored count reflects; learned from the first toggle after binding.
    private Boolean mBookmarkedAtBind;

    @Bind(R.id.interested_text)
    protected TextView mInterestedText;

    @Bind(R.id.activity_body)
    protected View mActivityBody;

    @Bind(R.id.title)
    protected TextView mTitleText;

    @Bind(R.id.question)
    protected TextView mQuestionText;

    @Bind(R.id.bookmark)
    protected BookmarkImageButton mBookmarkButton;

    @Bind(R.id.create)
    protected Button mCreate;

    @Bind(R.id.nominate)
    protected Button mNominate;

    @Override
    public void onBindInternal(Item item, PositionInfo positionInfo) {
        // Without a term, the colors, texts, count and bookmark keep whatever an earlier bind set.
        if (item.hasTerm()) {
            Term term = item.term();
            int color = term.getParsedColor();
            mActivityBody.setBackgroundColor(color);
            mTitleText.setText(term.getTitle());
            Drawable drawable = DrawableUtils.setTint(getContext(), R.drawable.ic_videocam_grey600_24dp, color);
            mCreate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mCreate.setTextColor(color);
            drawable = DrawableUtils.setTint(getContext(), R.drawable.ic_group_add_grey600_24dp, color);
            mNominate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mNominate.setTextColor(color);
            setVoteCount(term.getBookmarkCount());
            mBookmarkButton.bind(term, item.how());
            // Cleared so the next toggle learns the bookmark state afresh for this term.
            mBookmarkedAtBind = null;
        }
        if (item.hasHow()) {
            ViewUtils.setVisible(mQuestionText, true);
            mQuestionText.setText(item.how().getText());
        } else {
            ViewUtils.setVisible(mQuestionText, false);
        }
    }

    public NomItemViewHolder(View container, NomItemListener listener) {
        super(container);
        mListener = listener;
        mBookmarkButton.setBookmarkListener(bookmarked -> {
            Term term = getItem().term();
            // The first toggle after a bind reveals the earlier state as its opposite. The shown
            // count is the stored count, plus one if now bookmarked, minus one if bookmarked at
            // bind. With a stored 10 and no bookmark at bind, toggling on shows 11 and toggling
            // off shows 10. With a bookmark at bind, toggling off shows 9. Math.max keeps the
            // count from going below zero.
            if (mBookmarkedAtBind == null) {
                mBookmarkedAtBind = !bookmarked;
            }
            setVoteCount(Math.max(0, term.getBookmarkCount() + (bookmarked ? +1: 0)
                    - (mBookmarkedAtBind ? 1 : 0)));
        });
    }

    @OnClick(R.id.create)
    protected void onCreateVideo() {
        mListener.onCreateVideo(getItem());
    }

    @OnClick(R.id.nominate)
    protected void onNominate() {
        mListener.onNominate(getItem());
    }

    @Override
    public void setVoted(boolean voted) {
        if (voted) {
            // Tints the bookmark with the term's color, so the current item must have a term.
            mBookmarkButton.setColorFilter(getItem().term().getParsedColor());
        } else {
            mBookmarkButton.clearColorFilter();
        }
    }

    @Override
    public void setVoteCount(int count) {
        // A zero count shows the prompt string rather than the plural form.
        if (count == 0) {
            mInterestedText.setText(R.string.do_you_want_to_see);
        } else {
            mInterestedText.setText(getView().getResources().
                    getQuantityString(R.plurals.want_to_see, count, count));
        }
    }

    public interface NomItemListener {

        void onCreateVideo(Item item);

        void onNominate(Item item);

    }
}
