package app.background;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager on the same page as the tab selection.
 */
public class CategoryTabListener implements TabLayout.OnTabSelectedListener
{

    public final BackgroundCategoryFragment fragment;


    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // The tab's position is used as the page index, so tab and page order must match.
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }


    public CategoryTabListener(BackgroundCategoryFragment categoryFragment)
    {
        fragment = categoryFragment;
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {
    }
}
