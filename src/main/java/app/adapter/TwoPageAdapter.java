/*
 * Pager adapter that returns one of two fixed fragments for each page index, with a page count
 * supplied by the caller.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragment.TwoPageFirstFragment;
import app.fragment.TwoPageSecondFragment;

public class TwoPageAdapter extends FragmentPagerAdapter {
    public int pageCount;

    public TwoPageAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new TwoPageFirstFragment();
        }
        // Any index other than 0 or 1 gets null, so the count passed in should not exceed 2.
        if (position != 1) {
            return null;
        }
        return new TwoPageSecondFragment();
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }
}
