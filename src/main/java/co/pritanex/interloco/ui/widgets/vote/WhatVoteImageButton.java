/*
 * Binds the base vote toggle to UserStore's down-vote calls, so bind() reads and a tap writes the
 * current user's down vote on the moment.
 */
package co.pritanex.interloco.ui.widgets.vote;

import android.content.Context;
import android.util.AttributeSet;

import co.pritanex.interloco.data.store.UserStore;

import rx.Observable;

/**
 * The "what" (down) vote of a moment.
 */
public class WhatVoteImageButton extends BaseVoteImageButton {

    public WhatVoteImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Observable<Boolean> hasVoted(UserStore userStore, String momentId) {
        return userStore.hasDownVoted(momentId);
    }

    @Override
    protected Observable<String> vote(UserStore userStore, String momentId) {
        return userStore.downVoteMoment(momentId);
    }

    @Override
    protected Observable<String> unvote(UserStore userStore, String momentId) {
        // Used when a tap clears the selected state; the base class subscribes on the io scheduler
        // and ignores the result.
        return userStore.unDownVoteMoment(momentId);
    }
}
