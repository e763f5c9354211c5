/*
 * Supplies the main pager with fragments from the list passed in at construction. Count and items
 * are read from that list on every call, so each pager position maps directly to a list index.
 */
package ttw.ttsh.app.module.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class MainPagerAdapter extends FragmentStatePagerAdapter {

    final MainActivity activity;
    private List<Fragment> fragments;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm, List fragments) {
        super(fm);
        this.activity = activity;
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
}
