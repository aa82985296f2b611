/*
 * Comment list for one ask, configured by the Item that newInstance places in its arguments.
 * onCreate reads the item. getModules passes the fragment itself as the view, together with the
 * item's ask, to AskCommentListModule, and newPresenter fetches the presenter that module
 * provides. onViewCreated fills the header with the term's title and colour and the ask's
 * question.
 */
package co.pritanex.interloco.ui.ask.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.AskModel;
import co.pritanex.interloco.data.model.TermModel;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.comment.CommentListFragment;
import co.pritanex.interloco.ui.moment.comment.CommentAdapter;

import java.util.Arrays;
import java.util.List;

public class AskCommentListFragment extends CommentListFragment<AskCommentListPresenter> {
    public static AskCommentListFragment newInstance(Item item) {
        return Args.newBuilder().item(item).toFragment(new AskCommentListFragment());
    }

    @InjectView(R.id.title) TextView mTitleText;
    @InjectView(R.id.ask_body) View mAskBody;
    @InjectView(R.id.question) TextView mQuestionText;

    private Item mItem;

    @Override public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that mItem is already available if the base class builds
        // modules or the presenter during its own onCreate. getModules dereferences it.
        mItem = getExtractor().item();
        super.onCreate(savedInstanceState);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Term and ask are each optional. When one is missing, its header views stay as inflated.
        if (mItem.hasTerm()) {
            TermModel term = mItem.getTerm();
            mTitleText.setText(term.title);
            mAskBody.setBackgroundColor(term.getColor());
        }
        if (mItem.hasAsk()) {
            AskModel ask = mItem.getAsk();
            mQuestionText.setText(ask.text);
        }
    }

    @Override protected AskCommentListPresenter newPresenter() { return get(AskCommentListPresenter.class); }

    @Override protected List getModules() {
        return Arrays.asList(new AskCommentListModule(this, mItem.getAsk()));
    }

    @Override protected int getLayoutResource() { return R.layout.fragment_ask_comment_list; }

    /**
     * mComments comes from the base class. The adapter and getStatName share STAT_NAME.
     */
    @Override protected CommentAdapter newAdapter() { return new CommentAdapter(getActivity(), mComments, STAT_NAME); }

    @Override protected String getStatName() { return STAT_NAME; }

    private static final String STAT_NAME = "AskComments";
}
