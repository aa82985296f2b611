/*
 * Specializes the shared search fragment for definition results: it supplies the list adapter,
 * gets its presenter from the injection graph, and contributes a module that binds this fragment
 * as the presenter's QueryListMvpView, so the presenter pushes results back into this same
 * fragment.
 */
package co.pritanex.interloco.ui.search.definitions;

import android.os.Bundle;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.ui.common.adapter.MyListAdapter;
import co.pritanex.interloco.ui.search.AbstractSearchFragment;
import co.pritanex.interloco.ui.search.SearchAdapter;

import java.util.Arrays;
import java.util.List;

public class DefinitionSearchFragment extends AbstractSearchFragment<AvatarModel, DefinitionSearchPresenter> {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The background is set after super.onViewCreated so that the list view exists by then.
        getListView().setBackgroundColor(getResources().getColor(R.color.solid_white));
    }

    protected MyListAdapter newAdapter() {
        return new SearchAdapter(getContext());
    }

    protected DefinitionSearchPresenter newPresenter() {
        // The presenter comes from the graph rather than from a constructor, so it receives this
        // fragment as its view through DefinitionSearchModule.
        return get(DefinitionSearchPresenter.class);
    }

    @Override
    protected List getModules() {
       // Passing this makes the fragment itself the QueryListMvpView that providesView hands out.
       return Arrays.asList(new DefinitionSearchModule(this));
    }
}
