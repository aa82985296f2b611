/*
 * Shows a paged list of the avatars who nominated one user for one term. The term id and
 * nominated-user id travel in the argument bundle, are read in onCreate, and are handed to
 * NominatorsModule so the object graph can build the matching NominatorListPresenter. Create the
 * fragment through newInstance so the arguments exist before onCreate runs.
 */
package co.pritanex.interloco.ui.nomination.nominators;

import android.os.Bundle;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.ui.common.adapter.MyListAdapter;
import co.pritanex.interloco.ui.common.fragments.QueryListFragment;
import co.pritanex.interloco.ui.moment.reaction.ReactionAdapter;

import java.util.Arrays;
import java.util.List;

public class NominatorListFragment extends QueryListFragment<AvatarModel, NominatorListPresenter> {

    private static final String ARG_TERM_ID = "termId";
    private static final String ARG_USER_ID = "userId";

    private String mTermId;
    private String mNominatedUserId;

    public static NominatorListFragment newInstance(String termId, String userId) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_TERM_ID, termId);
        bundle.putString(ARG_USER_ID, userId);
        final NominatorListFragment nominatorListFragment = new NominatorListFragment();
        nominatorListFragment.setArguments(bundle);
        return nominatorListFragment;
    }

    public NominatorListFragment() {
        this.mLayoutResource = R.layout.fragment_nominator_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both ids are read before super.onCreate so they are already set for any graph setup the
        // superclass does; getModules passes them on. getArguments returns null if the fragment
        // was built without newInstance, and then this line throws.
        final Bundle bundle = getArguments();
        mTermId = bundle.getString(ARG_TERM_ID);
        mNominatedUserId = bundle.getString(ARG_USER_ID);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected MyListAdapter newAdapter() {
        // Reuses ReactionAdapter to render the AvatarModel rows.
        return new ReactionAdapter(getContext());
    }

    @Override
    protected NominatorListPresenter newPresenter() {
        return getObjectGraph().get(NominatorListPresenter.class);
    }

    @Override
    protected List getModules() {
        // The module receives this fragment as the list view, plus the two ids it passes to the
        // presenter.
        return Arrays.asList(new NominatorsModule(this, mTermId, mNominatedUserId));
    }
}
