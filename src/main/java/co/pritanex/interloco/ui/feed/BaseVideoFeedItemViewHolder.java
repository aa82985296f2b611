/*
 * Shows one feed item that holds a video moment. On bind it hands the moment to the inline player,
 * writes a pluralized loop count and builds a row of tappable collection names. The holder also
 * acts as a VideoViewHolder, exposing the player and its video view to the scroll listener that
 * drives playback. Each time the player loops, a listener raises the moment's view count on the
 * held item so the label changes at once. It then reports the loop to the feed's listener with the
 * item and its position.
 */
package co.pritanex.interloco.ui.feed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.common.listener.video.VideoViewHolder;
import co.pritanex.interloco.ui.mediaplayer.BaseMomentVideoPlayerViewListener;
import co.pritanex.interloco.ui.mediaplayer.InlineVideoPlayerView;
import co.pritanex.interloco.ui.mediaplayer.PlayerControl;
import co.pritanex.interloco.utils.ViewUtils;

import com.binaryfork.spanny.Spanny;

import java.util.List;

public class BaseVideoFeedItemViewHolder extends ItemViewHolder<Item> implements VideoViewHolder {

    protected final VideoItemListener mListener;

    @Bind(R.id.moment_player)
    protected InlineVideoPlayerView mMomentPlayer;

    @Bind(R.id.view_count)
    TextView mViewCountTextView;

    @Bind(R.id.collections)
    protected TextView mCollectionsTextView;


    /**
     * The player and the collections view are used right after super(view), so they must already
     * be bound by then. The link movement method is what lets the ClickableSpans in the
     * collections text receive taps.
     */
    public BaseVideoFeedItemViewHolder(View view, VideoItemListener listener) {
        super(view);
        mListener = listener;
        mMomentPlayer.addListener(new UpdateLoopCountListener());
        mCollectionsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public PlayerControl playerControl() {
        return mMomentPlayer;
    }


    @Override
    public final View getVideoView() {
        return mMomentPlayer.getVideoView();
    }

    @Override
    protected void onBindInternal(Item toBind, PositionInfo positionInfo) {
        // An item without a moment leaves the player and the count label as an earlier bind set
        // them.
        if (toBind.hasMoment()) {
            Moment moment = toBind.moment();
            mMomentPlayer.bind(moment);
            mViewCountTextView.setText(getContext().getResources().
                    getQuantityString(R.plurals.video_loops, moment.getViewCount(), moment.getViewCount()));
        }

        // The text is shown only for a present, non-empty list; otherwise the view is hidden.
        if (toBind.hasCollections() && !toBind.collections().isEmpty()) {
            mCollectionsTextView.setText(createCollectionsText(toBind.collections()));
            ViewUtils.setVisible(mCollectionsTextView, true);
        } else ViewUtils.setVisible(mCollectionsTextView, false);
    }

    /**
     * Appends each collection name followed by a space, styled bold, tinted with the collection's
     * parsed color and clickable; for names A and B the text is "A B ".
     */
    private Spanny createCollectionsText(List<Collection> collections) {
        Spanny collectionsText = new Spanny();
        for (final Collection collection : collections) {
            collectionsText.append(collection.name(), new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // The item is read at click time rather than bind time, so the
                            // holder's current item is used, with the tapped collection set on a
                            // copy.
                            Item item = getItem();
                            item = item.toBuilder().collection(collection).build();
                            Navigator.navigateToCollection(getContext(), item);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Do not underline
                        }
                    },
                    new StyleSpan(Typeface.BOLD),
                    new ForegroundColorSpan(collection.getParsedColor()))
                    .append(" ");
        }
        return collectionsText;
    }

    private class UpdateLoopCountListener extends BaseMomentVideoPlayerViewListener {
        @Override
        public void onLoop() {
            // Give the user immediate feedback
            if (mViewCountTextView != null) {
                Item item = getItem();
                // The held item is replaced by a copy carrying the incremented moment, so each
                // later loop builds on it: a count of 7 shows 8, then 9.
                Moment moment = item.moment().incrementViewCount();
                int count = moment.getViewCount();
                mViewCountTextView.setText(getContext().getResources().getQuantityString(R.plurals.video_loops, count, count));
                setItem(item.toBuilder().moment(moment).build());
            }
            // The listener is told on every loop, even when the label is no longer bound.
            mListener.onLoop(getItem(), getPositionInfo());
        }
    }
}
