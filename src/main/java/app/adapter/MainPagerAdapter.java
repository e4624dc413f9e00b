/*
 * Supplies a ViewPager with pages from a list of fragments passed in by the caller. The page count
 * is the list size, and each position returns the fragment at that index, so the list must not be
 * null.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so later changes to this list change what getCount and getItem report.
     */
    public List<Fragment> fragments;

    public MainPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only delegates to the superclass, so primary-page handling is unchanged.
        super.setPrimaryItem(container, position, object);
    }
}
