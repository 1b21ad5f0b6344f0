/*
 * Pager adapter that builds one of six fixed fragments for each page index. The caller gives the
 * page count, and a new fragment is created each time the pager asks for a page.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragment.SixPageFifthFragment;
import app.fragment.SixPageFirstFragment;
import app.fragment.SixPageFourthFragment;
import app.fragment.SixPageSecondFragment;
import app.fragment.SixPageSixthFragment;
import app.fragment.SixPageThirdFragment;

public class SixPageAdapter extends FragmentPagerAdapter {
    /**
     * Number of pages the pager shows; it should be at most 6, since getItem returns null for
     * index 6 and above.
     */
    public int pageCount;

    public SixPageAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: return new SixPageFirstFragment();
            case 1: return new SixPageSecondFragment();
            case 2: return new SixPageThirdFragment();
            case 3: return new SixPageFourthFragment();
            case 4: return new SixPageFifthFragment();
            case 5: return new SixPageSixthFragment();
            // Any index outside 0 to 5 gets no fragment.
            default: return null;
        }
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }
}
