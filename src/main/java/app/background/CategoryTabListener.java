package app.background;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager on the same page as the tab selection.
 */
public class CategoryTabListener implements TabLayout.d_2
{

    public final BackgroundCategoryFragment fragment;


    @Override
    public void c(TabLayout.Tab tab)
    {
        // The tab's index field is used as the page index, so tab and page order must match.
        fragment.viewPager.setCurrentItem(tab.d);
    }


    public CategoryTabListener(BackgroundCategoryFragment categoryFragment)
    {
        fragment = categoryFragment;
    }


    @Override
    public void a(TabLayout.Tab tab)
    {
    }


    @Override
    public void b(TabLayout.Tab tab)
    {
    }
}
