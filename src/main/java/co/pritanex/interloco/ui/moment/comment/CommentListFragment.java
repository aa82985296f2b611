/*
 * Shows the comments of one moment, loads them from the moment store in pages of up to 100, and
 * lets the user post, reply to, report or delete comments. The moment arrives as JSON in the
 * arguments and is read in onCreate. onCreateView wires the input box, send button and list, and
 * onViewCreated loads the first page. mModels is one list shared by the adapter, the paging
 * listener and the save, load and delete observers, and each change to it is followed by
 * notifyDataSetChanged. A reply is marked by mReplyToComment, which is set from the context menu
 * and cleared when a save finishes or fails.
 */
package co.pritanex.interloco.ui.moment.comment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.CommentService;
import co.pritanex.interloco.data.network.api.body.CommentCreationPostBody;
import co.pritanex.interloco.data.network.api.model.Comment;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.fragments.RxFragment;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.common.rx.SnackbarMessageDisplayObserver;
import co.pritanex.interloco.ui.widgets.OverscrollListView;
import co.pritanex.interloco.utils.GraphicsUtils;
import co.pritanex.interloco.utils.GsonBundle;
import co.pritanex.interloco.utils.UserUtils;
import co.pritanex.interloco.utils.ViewUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Displays a list of comments posted to a moment.
 */
public class CommentListFragment extends RxFragment {

    /**
     * This is the key under which newInstance stores the moment and onCreate reads it back.
     */
    private static final String ARG_MOMENT = "moment";
    /**
     * Alpha of the send icon while it is disabled, that is, while the trimmed input is empty.
     */
    public static final float SEND_DISABLED_ALPHA = .2f;

    @Inject MomentStore mMomentStore;
    @Inject CommentService mCommentService;

    private ImageView mSend;
    private ProgressBar mLoadMore;
    private ProgressBar mPostingCommentProgress;
    private EditText mCommentInputTextView;
    private OverscrollListView mListView;
    private CommentAdapter mAdapter;
    private Moment mMoment;
    private List<Comment> mModels;
    /**
     * Set by the context-menu Reply item and cleared when the next save succeeds or fails.
     */
    private Comment mReplyToComment;
    private StatsTracker mTracker = StatsTracker.forScreen("MomentComments");

    /**
     * Creates a new CommentListFragment.
     *
     * @param moment The Moment whose comments to display and allow user to add.
     * @return The newly instantiated CommentListFragment.
     */
    public static CommentListFragment newInstance(Moment moment) {
        // The moment is stored in the Bundle as JSON through GsonBundle, and onCreate rebuilds it
        // with getFromJson.
        GsonBundle args = new GsonBundle(new Bundle());
        args.putObject(ARG_MOMENT, moment);

        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(args.getBundle());
        return fragment;
    }

    public CommentListFragment() { }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mMoment = getGsonArguments().getFromJson(ARG_MOMENT, Moment.class);
        // The list is created here rather than in onCreateView, so it survives a rebuilt view and
        // backs each adapter made for this fragment.
        mModels = new ArrayList<>();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        final View rootView = inflater.inflate(R.layout.fragment_comment_list, container, false);
        // Create and populate the views.
        mCommentInputTextView = (EditText) rootView.findViewById(R.id.comment_edit);
        mCommentInputTextView.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable editable) {
                // The text is trimmed, so input made only of spaces keeps send disabled.
                boolean hasText = !editable.toString().trim().isEmpty();
                mSend.setEnabled(hasText);
                mSend.setAlpha(hasText? 1.0f : SEND_DISABLED_ALPHA);
            }
        });

        mSend = (ImageView) rootView.findViewById(R.id.send);
        // The button starts disabled to match the empty input, and afterTextChanged keeps the two
        // in step from then on.
        mSend.setEnabled(false);
        mSend.setAlpha(SEND_DISABLED_ALPHA);
        mSend.setOnClickListener(view -> {
            if (!UserUtils.requireLogin(getActivity())) {
                // The text is read here because the box is cleared a few lines below.
                String commentText = mCommentInputTextView.getText().toString().trim();

                // Show progress bar.
                GraphicsUtils.crossfade(mPostingCommentProgress, mSend);

                // Clear the input box and hide the keyboard.
                mCommentInputTextView.setText("");
                ViewUtils.hideKeyboard(mCommentInputTextView);

                // We are replying to a specific comment while the text keeps its leading
                // "@username" mention. If the user edited it away, a plain comment is sent.
                if (mReplyToComment != null && commentText.startsWith("@" + mReplyToComment.getUsername())) {
                    // Save the reply to the comment being replied to.
                    CommentCreationPostBody commentCreationPostBody = new CommentCreationPostBody(commentText, mReplyToComment.getId());
                    subscribe(mMomentStore.saveComment(mMoment.getId(), commentCreationPostBody), new CommentSaveObserver());
                    mTracker.track("ReplyPost");
                } else {
                    // Post the actual comment.
                    CommentCreationPostBody commentCreationPostBody = new CommentCreationPostBody(commentText);
                    subscribe(mMomentStore.saveComment(mMoment.getId(), commentCreationPostBody), new CommentSaveObserver());
                    mTracker.track("Post");
                }
            }
        });

        mListView = (OverscrollListView) rootView.findViewById(R.id.comment_list);
        // Always-scroll keeps the newest rows in view as the adapter changes, and the overscroll
        // listener switches to normal mode once the user reaches the top.
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mListView.setListener(new OverscrollListView.OverscrollListener() {
            // Holds the list size at the last load request, and -1 lets the first top overscroll
            // load. For example, after 100 rows the first overscroll sets this to 100 and loads
            // from skip 100, and further overscrolls do nothing until the list grows past 100.
            private int mPreviousSize = -1;

            @Override public void onOverscrolledTop() {
                mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
                if (mPreviousSize < mModels.size()) {
                    // We are at the top, load more.
                    mPreviousSize = mModels.size();
                    loadMore();
                }
            }
        });

        registerForContextMenu(mListView);
        // The footer layout is added as a header, which shifts every list position by one relative
        // to the adapter, so the context-menu code subtracts 1.
        View loadMoreLayout = inflater.inflate(R.layout.list_footer_layout, mListView, false);
        mLoadMore = (ProgressBar) loadMoreLayout.findViewById(R.id.load_more);
        mListView.addHeaderView(loadMoreLayout);

        mPostingCommentProgress = (ProgressBar) rootView.findViewById(R.id.posting_comment_progress);
        // The adapter shares mModels, so changes to that list appear after notifyDataSetChanged.
        mAdapter = new CommentAdapter(getActivity(), mModels, "MomentComments");
        mListView.setAdapter(mAdapter);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A skip of 0 makes the first page replace whatever mModels already holds.
        getComments(0);
        mTracker.track("Start");
    }

    @Override public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Position 0 is the load-more header, which gets no menu.
        if (info.position < 1) return;
        Comment comment = mAdapter.get(info.position - 1);

        // Comments whose user id matches the current user get a separate menu resource.
        final int menuId = UserUtils.isCurrentUser(comment.getUser().getId())?
                R.menu.context_menu_comment_current_user : R.menu.context_menu_comment;

        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(menuId, menu);
    }

    @Override public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // This converts the list position to an adapter index by removing the header row.
        int position = info.position - 1;
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.reply:
                addReplyToUserNameMention(position);
                mTracker.track("Reply");
                break;
            case R.id.report_comment:
                flagComment(position);
                break;
            case R.id.delete_comment:
                deleteComment(position);
                break;
            default:
                result = super.onContextItemSelected(item);
                break;
        }

        return result;
    }

    @Override public void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay open while the fragment is paused.
        ViewUtils.hideKeyboard(mCommentInputTextView);
    }

    private void deleteComment(final int position) {
        mTracker.track("Delete");

        final Comment deletedComment = mAdapter.get(position);
        subscribe(mCommentService.delete(deletedComment.getId()), new SnackbarMessageDisplayObserver<Comment>(getActivity(), R.string.deleted, R.string.problem_try_again) {
            @Override public void onNext(Comment comment) {
                super.onNext(comment);
                // The item is removed as the comment captured when the menu was opened, not by
                // its position, which may have shifted since.
                mModels.remove(deletedComment);
                mAdapter.notifyDataSetChanged();
                // Posts the moment id on the bus so other listeners can react to the deletion.
                getBus().post(new CommentDeletedEvent(mMoment.getId()));
                mTracker.track("DeletePost");
            }
        });
    }

    private void flagComment(int position) {
        // The comment is captured now, and the dialog's positive callback flags it later.
        Comment comment = mAdapter.get(position);
        new MaterialDialog.Builder(getActivity())
                .title(R.string.flag_removal)
                .content(R.string.is_inappropiate)
                .positiveText(R.string.yes)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override public void onPositive(MaterialDialog dialog) {
                        // Only the positive button sends the flag, and HollowObserver discards the
                        // result.
                        subscribe(mCommentService.flag(comment.getId()), new HollowObserver<>());
                        mTracker.track("FlagPost");
                    }
                })
                .show();

        // "Flag" is tracked whenever the dialog opens, and "FlagPost" only on confirmation.
        mTracker.track("Flag");
    }

    /**
     * Called from the context menu and will add a reply to the specified user.
     *
     * @param position The position of the Comment in the adapter to prepend the username
     *                 mention to.
     */
    private void addReplyToUserNameMention(int position) {
        Comment comment = mAdapter.get(position);
        mReplyToComment = comment;
        String username = comment.getUsername();

        String currentText = mCommentInputTextView.getText().toString().trim();
        // Existing text is kept after the mention, for example "nice" becomes "@bo nice" when
        // replying to "bo". Choosing Reply again prepends another mention.
        mCommentInputTextView.setText("@" + username + " " + currentText);
    }

    /**
     * Loads more comments by supplying the number of comments currently showing.
     */
    public void loadMore() {
        // Using the current size as the skip makes the next page start after the rows already
        // held, and this count includes comments posted from this screen.
        getComments(mModels.size());
        mTracker.track("More");
    }

    private void getComments(final int skip) {
        // The spinner is hidden again in onError or onCompleted.
        ViewUtils.setVisible(mLoadMore, true);
        subscribe(
                mMomentStore.getComments(mMoment.getId(), skip, 100),
                new HollowObserver<List<Comment>>() {
                    @Override public void onError(Throwable e) {
                        showSnackbarMessage(R.string.problem_try_again);
                        ViewUtils.setVisible(mLoadMore, false);
                    }

                    @Override public void onNext(List<Comment> comments) {
                        // A skip of 0 is a fresh first page and replaces the old rows, while later
                        // pages append, for example skip 100 adds rows after the first 100.
                        if (skip == 0) mModels.clear();
                        mModels.addAll(comments);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override public void onCompleted() {
                        ViewUtils.setVisible(mLoadMore, false);
                    }
                });
    }

    private class CommentSaveObserver extends HollowObserver<Comment> {
        @Override public void onError(Throwable e) {
            showSnackbarMessage(R.string.problem_try_again);
            // Restores the send button and drops the reply target. The typed text was already
            // cleared before the request, so it is not restored.
            GraphicsUtils.crossfade(mSend, mPostingCommentProgress);
            mReplyToComment = null;
        }

        @Override public void onNext(Comment comment) {
            // The new comment is inserted at index 0 of mModels, and the list then jumps to its
            // last row.
            mModels.add(0, comment);
            mAdapter.notifyDataSetChanged();
            mListView.setSelection(mAdapter.getCount() - 1);
            GraphicsUtils.crossfade(mSend, mPostingCommentProgress);
            mReplyToComment = null;
            // Also hides the load-more spinner.
            ViewUtils.setVisible(mLoadMore, false);
            // Posts the moment id on the bus so other listeners learn a comment was added.
            getBus().post(new CommentPostedEvent(mMoment.getId()));
        }
    }
}
