package co.pritanex.interloco.ui.common;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Links a TabLayout to a ViewPager and, when the pager's adapter is an IconPagerAdapter, gives
 * each tab its icon and lets the adapter customize it.
 */
public final class TabLayoutHelper {

    private TabLayoutHelper() {}

    /**
     * Pager adapter that supplies an icon per tab: the drawable if it is not null, otherwise the
     * resource.
     */
    public interface IconPagerAdapter {
        int getPageTitleIconRes(int position);

        Drawable getPageTitleIconDrawable(int position);

        void onCustomizeTab(TabLayout.Tab tab);
    }

    /**
     * The pager must have its adapter set. Tabs are created from the adapter's pages.
     */
    public static void setupWithViewPager(TabLayout tabLayout, ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);

        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof IconPagerAdapter) {
            IconPagerAdapter iconAdapter = (IconPagerAdapter) adapter;
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                Drawable icon = iconAdapter.getPageTitleIconDrawable(i);
                if (icon != null) {
                    tab.setIcon(icon);
                } else {
                    tab.setIcon(iconAdapter.getPageTitleIconRes(i));
                }
                iconAdapter.onCustomizeTab(tab);
            }
        }
    }
}
