/*
 * List adapter for Avatar rows with a checkbox each. Which users are selected is held in the
 * shared presenter, not in the rows. newView builds a Holder and keeps it in the view's tag, and
 * bindView reuses that holder. Both row taps and checkbox taps report the item and its new checked
 * state to the presenter.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.ui.common.adapter.BindableListAdapter;
import co.pritanex.interloco.ui.common.adapter.ViewHolder;
import co.pritanex.interloco.ui.fave.FaveAvatarView;

public class NominationUserSelectionAdapter extends BindableListAdapter<Avatar> {

    /**
     * One presenter is shared by the adapter and every holder it creates.
     */
    private NominationUserSelectionPresenter mPresenter;

    public NominationUserSelectionAdapter(Context context, NominationUserSelectionPresenter presenter) {
        super(context);
        mPresenter = presenter;
    }

    @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.item_user_selection, container, false);
        // Keeping the holder in the tag lets bindView reuse it when a row view is recycled.
        view.setTag(new Holder(view, mPresenter));
        return view;
    }

    @Override public void bindView(Avatar item, int position, View view) {
        // The cast holds only for views made by newView, which always sets a Holder tag.
        Holder holder = (Holder)view.getTag();
        holder.bindTo(item, position);
    }

    static class Holder extends ViewHolder<Avatar> {

        private NominationUserSelectionPresenter mPresenter;

        @Bind(R.id.avatar) FaveAvatarView mAvatarView;
        @Bind(R.id.username) TextView mUsernameTextView;
        @Bind(R.id.checkbox) CheckBox mCheckBox;

        public Holder(View container, NominationUserSelectionPresenter presenter) {
            super(container);
            mPresenter = presenter;
            // A tap on the row itself does not reach the checkbox, so the holder flips it here and
            // reports the new state; an unchecked row becomes checked and the presenter receives
            // true.
            container.setOnClickListener(view -> {
                mCheckBox.setChecked(!mCheckBox.isChecked());
                mPresenter.onUserSelected(getItem(), mCheckBox.isChecked());
            });
        }

        @Override public void bind(Avatar item) {
            mAvatarView.update(item);
            mUsernameTextView.setText(item.getUsername());
            // The check is taken from the presenter on every bind so a recycled row does not keep
            // the previous user's mark; setChecked does not fire the click listener, so binding
            // reports nothing.
            mCheckBox.setChecked(mPresenter.isUserSelected(item));
        }

        @OnClick(R.id.checkbox) void onUserSelected() {
            mPresenter.onUserSelected(getItem(), mCheckBox.isChecked());
        }
    }
}
