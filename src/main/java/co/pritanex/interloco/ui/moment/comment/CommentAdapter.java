/*
 * Supplies the rows of a comment list, each showing the commenter's avatar, username and comment
 * text. getView keeps one Holder in each row view's tag, so inflation and view binding happen once
 * per row view, and init refills that holder for the comment at each position. Tapping a username
 * opens that user's profile and records an "Avatar" event, with the user id, on a tracker for the
 * screen name passed to the constructor.
 */
package co.pritanex.interloco.ui.moment.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Comment;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.ReversedMyListAdapter;
import co.pritanex.interloco.ui.fave.FaveAvatarView;

import java.util.List;

/**
 * This is used to display comments for a specific moment post.
 */
public class CommentAdapter extends ReversedMyListAdapter<Comment> {

    private StatsTracker mTracker = StatsTracker.getInstance();

    public CommentAdapter(Context context, List<Comment> data, String statName) {
        super(context, data);
        mTracker = StatsTracker.forScreen(statName);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Holder holder;

        // A null convertView means no row can be reused, so one is inflated and given a new Holder
        // as its tag. A recycled row already carries its Holder.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_comment_list, parent, false);

            holder = new Holder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.init(get(position));

        return convertView;
    }

    class Holder {

        @Bind(R.id.avatar)
        FaveAvatarView avatarView;
        @Bind(R.id.username)
        TextView usernameTextView;
        @Bind(R.id.comment_text)
        TextView commentTextView;

        /**
         * Set by init and read by the username click listener when the tap happens, so a reused
         * holder's click acts on the comment it currently shows.
         */
        private Comment mComment;

        public Holder(View view) {
            ButterKnife.bind(this, view);
            usernameTextView.setOnClickListener(v -> {
                Navigator.navigateToProfile(getContext(), mComment.getUser().getId());
                StatsTracker.Properties props = StatsTracker.newProperties();
                if (mComment.hasUser()) {
                    props.put("User", mComment.getUser().getId());
                }
                mTracker.track("Avatar", props);
            });
        }

        void init(Comment comment) {
            mComment = comment;
            Avatar avatar = comment.getUser();
            avatarView.update(avatar);
            usernameTextView.setText(avatar.getUsername());
            commentTextView.setText(comment.getText());
        }
    }
}
