package co.pritanex.interloco.ui.widgets.bookmark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.model.How;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.rx.HollowObserver;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * "Want to see" toggle for a term. bind() shows whether the current user has bookmarked it; a
 * tap flips the state (shown as the selected state), tells the listener and stores the bookmark
 * or its removal through UserStore.
 */
public class BookmarkImageButton extends ImageButton implements View.OnClickListener {

    @Inject
    UserStore mUserStore;

    private BookmarkListener mBookmarkListener;
    private Term mTerm;
    private How mHow;
    private Subscription mStateSubscription;

    public interface BookmarkListener {
        void onBookmark(boolean bookmarked);
    }

    public BookmarkImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        SayWhatApplication.get().getObjectGraph().plus(new BookmarkModule()).inject(this);
        setOnClickListener(this);
    }

    public void setBookmarkListener(BookmarkListener bookmarkListener) {
        mBookmarkListener = bookmarkListener;
    }

    /**
     * @param how the question the bookmark is for; may be null.
     */
    public void bind(Term term, How how) {
        mTerm = term;
        mHow = how;
        if (mStateSubscription != null) {
            mStateSubscription.unsubscribe();
        }
        setSelected(false);
        mStateSubscription = mUserStore.hasBookmarkedTerm(term.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HollowObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean bookmarked) {
                        setSelected(bookmarked);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (mTerm == null) {
            return;
        }
        final boolean bookmark = !isSelected();
        setSelected(bookmark);
        if (mBookmarkListener != null) {
            mBookmarkListener.onBookmark(bookmark);
        }
        Observable<String> request = bookmark
                ? mUserStore.bookmarkTerm(mTerm.getId(), mHow != null ? mHow.getKey() : null)
                : mUserStore.unBookmarkTerm(mTerm.getId());
        // Fire and forget; the state shown is not rolled back on failure.
        request.subscribeOn(Schedulers.io())
               .observeOn(Schedulers.io())
               .subscribe(new HollowObserver<>());
    }
}
