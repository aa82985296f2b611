// Stand-in for CWAC pager's ArrayPagerAdapter (not served on Maven Central): only the members the app calls.
package com.commonsware.cwac.pager.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.commonsware.cwac.pager.PageDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of page descriptors. Each page's fragment is added to the fragment
 * manager under its descriptor's tag and detached (not removed) when it leaves the pager, as the
 * library does, so getExistingFragment finds it by tag, also after a configuration change.
 */
public abstract class ArrayPagerAdapter<T extends Fragment> extends PagerAdapter {

    private final FragmentManager fm;
    private final List<PageDescriptor> entries;
    private FragmentTransaction currTransaction;
    private T currPrimaryItem;

    public ArrayPagerAdapter(FragmentManager fragmentManager, List<PageDescriptor> descriptors) {
        fm = fragmentManager;
        // A copy, so add() also works on an immutable list such as Collections.emptyList().
        entries = new ArrayList<>(descriptors);
    }

    protected abstract T createFragment(PageDescriptor desc);

    public void add(PageDescriptor desc) {
        entries.add(desc);
        notifyDataSetChanged();
    }

    /**
     * The fragment of the page at this position, or null if it was not created yet.
     */
    @SuppressWarnings("unchecked")
    public T getExistingFragment(int position) {
        return (T) fm.findFragmentByTag(entries.get(position).getFragmentTag());
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return entries.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currTransaction == null) {
            currTransaction = fm.beginTransaction();
        }
        PageDescriptor desc = entries.get(position);
        Fragment fragment = fm.findFragmentByTag(desc.getFragmentTag());
        if (fragment != null) {
            currTransaction.attach(fragment);
        } else {
            fragment = createFragment(desc);
            currTransaction.add(container.getId(), fragment, desc.getFragmentTag());
        }
        if (fragment != currPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (currTransaction == null) {
            currTransaction = fm.beginTransaction();
        }
        currTransaction.detach((Fragment) object);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        T fragment = (T) object;
        if (fragment != currPrimaryItem) {
            if (currPrimaryItem != null) {
                currPrimaryItem.setMenuVisibility(false);
                currPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currTransaction != null) {
            currTransaction.commitNowAllowingStateLoss();
            currTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
