/*
 * Loads the avatars a user can pick as nominees and tracks which of them are checked. The first
 * page zips the current user's faves with the suggested users for the term, with the nominated
 * user pinned at the top. Later pages are empty, so the list never grows past one load. Selection
 * is held in a set seeded with the nominated user, which the view reads through isUserSelected and
 * getSelectedUsers. Each toggle sends a stats event.
 */
package co.pritanex.interloco.ui.nomination.composer;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;
import co.pritanex.interloco.utils.UserUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NominationUserSelectionPresenter extends RxQueryListPresenter<Avatar, NominationUserSelectionMvpView> {
    private final UserStore userStore;
    private final Term term;
    private Avatar userBeingNominated;
    /**
     * Because this is a HashSet, membership relies on Avatar's equals and hashCode, and the set
     * keeps no order.
     */
    private Set<Avatar> selectedUsers = new HashSet<>();

    @Inject
    public NominationUserSelectionPresenter(RxSubscriptions rxSubscriptions,
                                            UserStore userStore,
                                            Term term,
                                            Avatar userBeingNominated) {
        super(rxSubscriptions);
        this.userStore = userStore;
        this.term = term;
        this.userBeingNominated = userBeingNominated;
        if(userBeingNominated != null) {
            this.selectedUsers.add(userBeingNominated);
        }
    }

    @Override
    protected Observable<List<Avatar>> load(int skip) {
        // Only skip 0 loads anything. zip waits for one list from each source and emits a single
        // merged list. For example, faves [A,B], suggested [B,C] and nominated C give suggested
        // [C], then faves [A,B,C], then [C,A,B].
        return skip == 0 ? Observable.zip(
                // Current user's list of faves
                userStore.currentUserFaves()
                         .observeOn(Schedulers.io()),
                // Suggested user's list
                userStore.suggested(UserUtils.currentUserId(), term.getId(), DEFAULT_LIMIT)
                         .observeOn(Schedulers.io()),
                // Combine
                (faves, suggestedList) -> {
                    // Remove all from suggested that are in faves, then add to the faves (deduplicated).
                    suggestedList.removeAll(faves);
                    // Both lists are changed in place, so currentUserFaves must emit a mutable
                    // list.
                    faves.addAll(suggestedList);
                    if(userBeingNominated != null) {
                        // Removing first keeps the nominated user from appearing twice. If that
                        // user was absent from the list, the user is still added at the front.
                        faves.remove(userBeingNominated);
                        faves.add(0, userBeingNominated);
                    }
                    return faves;
                }
        ) : Observable.empty();
    }

    @Override
    protected String getStatName() {
        return "TermNominate";
    }

    public boolean isUserSelected(Avatar avatar) {
        return selectedUsers.contains(avatar);
    }

    public void onUserSelected(Avatar av, boolean isChecked) {
        if(isChecked)
            selectedUsers.add(av);
        else
            selectedUsers.remove(av);
        // "Undo" is true when the user was unchecked.
        mTracker.track("User", StatsTracker.newProperties()
                .put("Term", term.getTitle())
                .put("User", av.getId())
                .put("Undo", !isChecked));
    }

    /**
     * Returns the live set, so later toggles are visible to anyone holding it.
     */
    public Collection<Avatar> getSelectedUsers() {
        return selectedUsers;
    }
}
