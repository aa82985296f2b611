/*
 * Shows a nomination for an item. update fills the injected child views from the item's nomination
 * status and remembers the item. The two click handlers post events carrying that remembered item
 * on the shared bus. The child views come from inflating a layout into this frame and are bound by
 * ButterKnife's generated injector.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.NominationStatus;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.events.NominationTermClickedEvent;
import co.pritanex.interloco.ui.common.events.ViewNominatorsClickedEvent;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;
import co.pritanex.interloco.utils.ViewUtils;

public class NominationItemView extends FrameLayout {

  @InjectView(R.id.nominator)
  AvatarView mNominatorAvatarView;

  @InjectView(R.id.nominators_more)
  TextView mNominatorMoreText;

  @InjectView(R.id.term_view)
  TermView mTermView;

  @InjectView(R.id.nominate_text)
  TextView mNominateTextView;

  @InjectView(R.id.nominated)
  AvatarView mNominatedAvatarView;

  private Item item;

  public NominationItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Children must be inflated into this layout before inject, because inject requires each bound
    // id to be present.
    LayoutInflater.from(context).inflate(R.layout.nomination_item_children, this, true);
    ButterKnife.inject(this);
  }

  /**
   * Updates the views for the given item.
   * @param item the item to render
   */
  public void update(final Item item) {
    this.item = item;
    // Without a nomination status only the stored item changes, so the child views keep whatever
    // the previous item showed.
    if (item.hasNominationStatus()) {
      NominationStatus nominationStatus = item.getNominationStatus();
      mNominatorAvatarView.update(nominationStatus.nominator1);
      // Only nominator1 is shown and the others are counted: a count of 3 gives "+2", while a
      // count of 1 gives 0, which hides the text.
      int additional = nominationStatus.nominationCount - 1;
      ViewUtils.setVisible(mNominatorMoreText, additional > 0);
      mNominatorMoreText.setText("+" + additional);
      mTermView.update(item);
      // When the current user is the nominee, the text says so and the nominee avatar is hidden.
      if (UserUtils.isCurrentUser(nominationStatus.nominated.id)) {
        mNominateTextView.setText(R.string.nominated_you);
        ViewUtils.setVisible(mNominatedAvatarView, false);
      } else {
        mNominateTextView.setText(R.string.nominated);
        mNominatedAvatarView.update(nominationStatus.nominated);
        ViewUtils.setVisible(mNominatedAvatarView, true);
      }
    }
  }

  /**
   * Returns the current item.
   * @return the currently rendered item.
   */
  public Item getItem() {
    return item;
  }

  @Override
  public void setOnClickListener(OnClickListener l) {
    // The listener is also registered on mTermView, so taps on the term view reach the same
    // listener as taps on this frame.
    super.setOnClickListener(l);
    mTermView.setOnClickListener(l);
  }

  @OnClick(R.id.story_container)
  void notifyViewNominatorsEvent() {
    // Posts the item from the last update call, which is null if update has not run yet.
    Singletons.getBus().post(new ViewNominatorsClickedEvent(item));
  }

  @OnClick
  void notifyNominationTermClicked() {
    Singletons.getBus().post(new NominationTermClickedEvent(item));
  }

}
