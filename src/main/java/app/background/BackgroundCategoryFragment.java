/*
 * Shows background categories as tabs over a ViewPager, where each page is a fragment listing one
 * category. onCreateView adds nine tabs, styles them, and creates a CategoryPagerAdapter sized to
 * the tab count. It then links tabs and pager, so swiping a page moves the tab indicator and
 * tapping a tab, through CategoryTabListener, moves the pager. The addTab order, getPageTitle's
 * positions and getItem's cases must stay aligned by index. The done button removes this fragment
 * from the activity.
 */
package app.background;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

import calletor.traditionalphotosuit.suiteditor.R;

 public class BackgroundCategoryFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    public CategoryPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public View rootView;
    public ViewPager viewPager;
    public ImageView doneButton;

    /**
     * Lets the done button's anonymous listener hand this fragment to the removal transaction.
     */
    public BackgroundCategoryFragment self = this;

    public BackgroundCategoryFragment()
    {
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {

        rootView = layoutInflater.inflate(R.layout.bg_catego_lay, viewGroup, false);
        tabLayout = (TabLayout)rootView.findViewById(R.id.tabHost);

        this.tabLayout = (TabLayout)this.rootView.findViewById(R.id.tabHost);

        this.viewPager = (ViewPager)this.rootView.findViewById(R.id.pager);
        PreferenceManager.getDefaultSharedPreferences(getContext());
        doneButton = (ImageView)rootView.findViewById(R.id.btn_s_done);


        // The pager has no adapter yet at this point; the adapter and the page-to-tab listener are
        // attached further down, after the tabs exist.
        tabLayout.setupWithViewPager(viewPager);

        // Tabs are added in page order, so the tab at index n selects the page that getItem
        // returns for n.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_Trading));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_beach));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_car));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_FarmHouse));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_laxuries));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_architecher));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_city));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_function));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_street));

        this.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffc107"));
        // The first color is for unselected tab text and the second for the selected tab.
        this.tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#000000"));
        this.tabLayout.setTabGravity(0);


        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The fragment is removed through the activity's fragment manager, and commit
                // schedules the removal rather than running it at once.
                FragmentTransaction transaction = BackgroundCategoryFragment.this.getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(BackgroundCategoryFragment.this.self);
                transaction.commit();
            }
        });

        new File(Environment.getExternalStorageDirectory(), "temp.jpg");



        // The tab count is read after the addTab calls, so the page count equals the tabs present
        // now; a new tab also needs its own getItem case and title.
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());


        pagerAdapter.notifyDataSetChanged();

        viewPager.setAdapter(pagerAdapter);
        // Swipes update the selected tab; the tab listener below handles the other direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tab taps go to CategoryTabListener, not to this fragment's own onTabSelected.
        this.tabLayout.setOnTabSelectedListener(new CategoryTabListener(this));

        return rootView;
    }

    public void onTabReselected(TabLayout.Tab event)
    {
    }

    public void onTabUnselected(TabLayout.Tab event)
    {
    }

    /**
     * Moves the pager with smooth scrolling to the selected tab's index; the null check covers a
     * call made before onCreateView has set the pager.
     */
    public void onTabSelected(TabLayout.Tab event) {

        if (viewPager != null) {
            viewPager.setCurrentItem(event.getPosition(), true);
        }
    }

    public void onSelectionEvent(CategorySelectionListener listener)
    {
    }


    public interface CategorySelectionListener
    {
    }



    /**
     * Creates a fresh category fragment for each index it is asked for, and builds each title in
     * bold from the matching tab string.
     */
    public class CategoryPagerAdapter  extends FragmentPagerAdapter
    {

        /**
         * Set from the tab count at construction and returned by getCount; it does not follow tabs
         * added later.
         */
        public int PAGE_COUNT;

        public CategoryPagerAdapter(FragmentManager fragmentManager, int tabCount)
        {
            super(fragmentManager);
            new ArrayList<>();
            PAGE_COUNT = tabCount;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            String str;
            // Indexes 0 to 8 follow the addTab order in onCreateView; any other index yields an
            // empty title.
            if (position == 0) {
                return BackgroundCategoryFragment.buildTabTitle(BackgroundCategoryFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_Trading);
            } else if (position == 1) {
                return BackgroundCategoryFragment.buildTabTitle(BackgroundCategoryFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_beach);
            } else if (position == 2) {
                return BackgroundCategoryFragment.buildTabTitle(BackgroundCategoryFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_car);
            } else if (position == 3) {
                return BackgroundCategoryFragment.buildTabTitle(BackgroundCategoryFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_FarmHouse);
            } else if (position == 4) {
                return BackgroundCategoryFragment.buildTabTitle(BackgroundCategoryFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_laxuries);
            } else if (position == 5) {
                return BackgroundCategoryFragment.buildTabTitle(BackgroundCategoryFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_architecher);
            } else if (position == 6) {
                return BackgroundCategoryFragment.buildTabTitle(BackgroundCategoryFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_city);
            } else if (position == 7) {
                return BackgroundCategoryFragment.buildTabTitle(BackgroundCategoryFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_function);
            } else {
                if (position != 8) {
                    str = "";
                } else {
                    return BackgroundCategoryFragment.buildTabTitle(BackgroundCategoryFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_street);
                }
            }
            return str;
        }

        @Override
        public Fragment getItem(int i)
        {
            // The case order must match the tab order; for example, index 5, the sixth tab, gives
            // an ArchitectureFragment.
            switch (i)
            {
                case 0:
                {
                    return new TradingFragment();
                }
                case 1:
                {
                    return new BeachBackgroundFragment();
                }
                case 2:
                {

                    return new CarBackgroundFragment();
                }
                case 3:
                {
                    return new FamousBackgroundFragment();
                }
                case 4:
                {
                    return new LuxuryFragment();
                }
                case 5:
                {
                    return new ArchitectureFragment();
                }
                case 6:
                {
                    return new CityBackgroundFragment();
                }
                case 7:
                {
                    return new FunctionBackgroundFragment();
                }
                case 8:
                {
                    return new StreetFragment();
                }
            }
            // Indexes outside 0 to 8 give null, so the page count must not exceed nine.
            return null;
        }

        @Override
        public int getCount()
        {
            return this.PAGE_COUNT;
        }
    }

    /**
     * Looks up string resource i, covers all of it with one BoldTypefaceSpan built from typeface,
     * and returns the builder's full contents, spans included.
     */
    public static CharSequence buildTabTitle(Context context, Typeface typeface, int i)
    {

        SpannableString spannableString = new SpannableString(context.getResources().getString(i));
        spannableString.setSpan(new BoldTypefaceSpan(typeface), 0, context.getResources().getString(i).length(), 0);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder().append(spannableString);
        return spannableStringBuilder.subSequence(0, spannableStringBuilder.length());
    }

}
