/*
 * Connects a FeedItemHolder to its row layout. inject finds each view under the source by id and
 * casts it to the field's type where that type is narrower than View. It stores the view on the
 * target and attaches click listeners that call the holder's like, record, comment, nominate and
 * more-options methods. reset nulls all ten stored view fields so the holder stops referring to
 * the old views.
 */
package co.pritanex.interloco.ui.feed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

public class FeedItemHolder$$ViewInjector<T extends FeedItemHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error when the id is absent, and the quoted description names
    // the field or method in that message.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'");
    target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
    view = finder.findRequiredView(source, R.id.activity_headline_text, "field 'mActivityHeadlineText'");
    target.mActivityHeadlineText = finder.castView(view, R.id.activity_headline_text, "field 'mActivityHeadlineText'");
    view = finder.findRequiredView(source, R.id.activity_body, "field 'mActivityBody'");
    // mActivityBody is declared as a plain View, so it is stored without a cast; mCreate,
    // mCommentContainer and mNominate are handled the same way.
    target.mActivityBody = view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestionText'");
    target.mQuestionText = finder.castView(view, R.id.question, "field 'mQuestionText'");
    view = finder.findRequiredView(source, R.id.like, "field 'mLike' and method 'onLike'");
    target.mLike = finder.castView(view, R.id.like, "field 'mLike'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on like
    // calls onLike once rather than toggling the vote twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onLike();
        }
      });
    view = finder.findRequiredView(source, R.id.create, "field 'mCreate' and method 'navigateToRecord'");
    target.mCreate = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.navigateToRecord();
        }
      });
    view = finder.findRequiredView(source, R.id.comment_container, "field 'mCommentContainer'");
    target.mCommentContainer = view;
    view = finder.findRequiredView(source, R.id.comment, "field 'mComment' and method 'onComment'");
    target.mComment = finder.castView(view, R.id.comment, "field 'mComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onComment();
        }
      });
    view = finder.findRequiredView(source, R.id.nominate, "field 'mNominate' and method 'onNominate'");
    target.mNominate = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onNominate();
        }
      });
    // R.id.more is looked up only to attach its click handler; no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.more, "method 'onMoreOptions'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onMoreOptions();
        }
      });
  }

  /**
   * After this runs, each bound field on target is null, so the holder must not use its views
   * until inject runs again.
   */
  @Override public void reset(T target) {
    target.mAvatarView = null;
    target.mActivityHeadlineText = null;
    target.mActivityBody = null;
    target.mTitleText = null;
    target.mQuestionText = null;
    target.mLike = null;
    target.mCreate = null;
    target.mCommentContainer = null;
    target.mComment = null;
    target.mNominate = null;
  }
}
