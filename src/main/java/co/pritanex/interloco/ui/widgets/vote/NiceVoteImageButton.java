/*
 * Binds the base vote toggle to UserStore's up-vote calls, so bind() reads and a tap writes the
 * current user's up vote on the moment.
 */
package co.pritanex.interloco.ui.widgets.vote;

import android.content.Context;
import android.util.AttributeSet;

import co.pritanex.interloco.data.store.UserStore;

import rx.Observable;

/**
 * The "nice" (like) vote of a moment.
 */
public class NiceVoteImageButton extends BaseVoteImageButton {

    public NiceVoteImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Observable<Boolean> hasVoted(UserStore userStore, String momentId) {
        return userStore.hasUpVoted(momentId);
    }

    @Override
    protected Observable<String> vote(UserStore userStore, String momentId) {
        return userStore.upVoteMoment(momentId);
    }

    @Override
    protected Observable<String> unvote(UserStore userStore, String momentId) {
        // Used when a tap clears the selected state; the base class subscribes on the io scheduler
        // and ignores the result.
        return userStore.unUpVoteMoment(momentId);
    }
}
