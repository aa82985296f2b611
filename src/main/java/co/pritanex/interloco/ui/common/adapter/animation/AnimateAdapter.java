package co.pritanex.interloco.ui.common.adapter.animation;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import co.pritanex.interloco.ui.common.adapter.MyListAdapter;

import com.commonsware.cwac.merge.MergeAdapter;

import java.util.List;

/**
 * Boiler plate for animating adapters
 */
public abstract class AnimateAdapter<T> extends MergeAdapter implements MyListAdapter<T> {

    /**
     * Running animators keyed by row view identity, so one can be ended before its view is reused.
     */
    private SparseArray<Animator> mAnimators = new SparseArray<>();
    /**
     * Highest position animated so far; -1 means none yet, so position 0 animates first.
     */
    private int mLastAnimatedPosition = -1;

    public AnimateAdapter(BaseAdapter adapter) {
        addAdapter(adapter);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a reused view goes through this step, which ends and forgets any animator recorded
        // for this view before the view is rebound.
        if (convertView != null) {
            cancelExistingAnimation(System.identityHashCode(convertView));
        }
        View view = super.getView(position, convertView, parent);
        animateIfNecessary(position, view, parent);
        return view;
    }

    private void animateIfNecessary(int position, View view, ViewGroup parent) {
        // Only rows beyond the furthest one already shown animate, so scrolling back does not
        // replay animations.
        if (position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            animate(position, view, parent);
        }
    }

    private void cancelExistingAnimation(int position) {
        Animator animator = mAnimators.get(position);
        if (animator != null) {
            animator.end();
            mAnimators.remove(position);
        }
    }

    private void animate(int position, View view, ViewGroup parent) {
        Animator animator = getAnimator(position, view, parent);
        animator.start();
        mAnimators.put(System.identityHashCode(view), animator);
    }

    /**
     * Override this method to return the proper animator that should be
     * used when animating the view at the specified position.
     *
     * @param position Position of the item that is being created
     * @param view The newly inflated view for this item (from `getView`)
     * @param parent Parent used for `getView`
     *
     * @return The animator to be used
     */
    protected abstract Animator getAnimator(int position, View view, ViewGroup parent);

    @Override
    public void replace(List<T> t) {
        // Data calls are forwarded only when the first wrapped adapter implements MyListAdapter;
        // otherwise they do nothing.
        if (isMyListAdapter()) {
            getMyListAdapter().replace(t);
        }
    }

    @Override
    public void add(List<T> t) {
        if (isMyListAdapter()) {
            getMyListAdapter().add(t);
        }
    }

    @Override
    public void setData(List<T> t) {
        if (isMyListAdapter()) {
            getMyListAdapter().setData(t);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(int position) {
        // Unchecked cast; the caller must know the merged items are of type T.
        return (T) getItem(position);
    }

    /**
     * Force this adapter to re-animate its items after a data
     * set change. (Useful for things like swapping adapters)
     */
    public void forceReAnimation() {
        // Every position exceeds -1, so the next getView for any row animates again.
        mLastAnimatedPosition = -1;
    }

    private boolean isMyListAdapter() {
        return getAdapter(0) instanceof MyListAdapter;
    }

    @SuppressWarnings("unchecked")
    private MyListAdapter<T> getMyListAdapter() {
        return (MyListAdapter<T>) getAdapter(0);
    }
}
