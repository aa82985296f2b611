/*
 * The contract the presenter uses to show its result, on top of LoadDataMvpView.
 */
package co.pritanex.interloco.ui.record.achievement;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.mvp.view.LoadDataMvpView;

import java.util.List;

public interface RecordAchievementMvpView extends LoadDataMvpView {

    /**
     * nominators may be empty, but the fragment expects a non-null list.
     */
    void renderAchievement(Term term, int definitionNumber, List<Avatar> nominators, List<Item> suggestions);
}
