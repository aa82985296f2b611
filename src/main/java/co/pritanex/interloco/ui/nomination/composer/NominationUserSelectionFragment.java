/*
 * List page of Avatars to nominate. Its presenter comes from an object graph extended by a module
 * built from the term and user in the arguments, and its adapter shares that presenter. The parent
 * screen calls getSelectedUsers and didSelectUser, both of which read the presenter's selection.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.adapter.MyListAdapter;
import co.pritanex.interloco.ui.common.fragments.QueryListFragment;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class NominationUserSelectionFragment extends QueryListFragment<Avatar, NominationUserSelectionPresenter>
        implements NominationUserSelectionMvpView {

    /**
     * getModules reads the user and term back from these arguments when it builds the module.
     */
    public static NominationUserSelectionFragment newInstance(Term term, Avatar userBeingNominated) {
        final NominationUserSelectionFragment frag;
        frag = new NominationUserSelectionFragment();

        Args.Builder builder = Args.newBuilder()
                .user(userBeingNominated)
                .term(term);

        frag.setArguments(builder.toBundle());
        return frag;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getListView().setSelection(2);
        getListView().setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override protected MyListAdapter newAdapter() {
        // The adapter and every row holder keep this presenter reference and report selections to
        // it.
        return new NominationUserSelectionAdapter(getContext(), mPresenter);
    }

    @Override protected NominationUserSelectionPresenter newPresenter() {
        return get(NominationUserSelectionPresenter.class);
    }

    @Override protected List getModules() {
        Args.Extractor args = getExtractor();
        // One module carries the term and the nominated user into the graph the presenter is built
        // from.
        return Collections.singletonList(new NominationUserSelectionModule(args.term(), args.user()));
    }

    @Override public void showNeedToSelectAUser() {
        showSnackbarMessage(R.string.need_to_select_a_user);
    }

    public Collection<Avatar> getSelectedUsers() {
        // Before a presenter exists the selection counts as empty, so didSelectUser is false for a
        // page that has not been set up yet.
        return mPresenter != null ? mPresenter.getSelectedUsers() : Collections.emptyList();
    }

    public boolean didSelectUser() {
        return !getSelectedUsers().isEmpty();
    }
}
