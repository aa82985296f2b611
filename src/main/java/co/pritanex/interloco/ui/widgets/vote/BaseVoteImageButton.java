package co.pritanex.interloco.ui.widgets.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.rx.HollowObserver;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Vote toggle for one moment. bind() shows whether the current user has voted; a tap flips the
 * state (shown as the selected state), tells the listener and sends the vote or its removal
 * through UserStore. While selected the icon is tinted with the vote color.
 */
public abstract class BaseVoteImageButton extends ImageButton implements View.OnClickListener {

    @Inject
    UserStore mUserStore;

    private VoteListener mVoteListener;
    private int mVoteColor;
    private String mMomentId;
    private Subscription mStateSubscription;

    public interface VoteListener {
        /**
         * @param vote true for a vote, false for its removal.
         */
        void onVote(boolean vote);
    }

    public BaseVoteImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        SayWhatApplication.get().getObjectGraph().plus(new VoteModule()).inject(this);
        setOnClickListener(this);
    }

    protected abstract Observable<Boolean> hasVoted(UserStore userStore, String momentId);

    protected abstract Observable<String> vote(UserStore userStore, String momentId);

    protected abstract Observable<String> unvote(UserStore userStore, String momentId);

    public void setVoteListener(VoteListener voteListener) {
        mVoteListener = voteListener;
    }

    public void setVoteColor(int voteColor) {
        mVoteColor = voteColor;
        updateTint();
    }

    /**
     * Shows the stored vote of the current user for this moment. A recycled button drops the
     * answer for its previous moment.
     */
    public void bind(String momentId) {
        mMomentId = momentId;
        if (mStateSubscription != null) {
            mStateSubscription.unsubscribe();
        }
        setSelected(false);
        mStateSubscription = hasVoted(mUserStore, momentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HollowObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean voted) {
                        setSelected(voted);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (mMomentId == null) {
            return;
        }
        final boolean vote = !isSelected();
        setSelected(vote);
        if (mVoteListener != null) {
            mVoteListener.onVote(vote);
        }
        // Fire and forget; the state shown is not rolled back on failure.
        (vote ? vote(mUserStore, mMomentId) : unvote(mUserStore, mMomentId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new HollowObserver<>());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateTint();
    }

    private void updateTint() {
        if (isSelected() && mVoteColor != 0) {
            setColorFilter(mVoteColor);
        } else {
            clearColorFilter();
        }
    }
}
