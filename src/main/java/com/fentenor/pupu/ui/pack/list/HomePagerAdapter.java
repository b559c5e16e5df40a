/*
 * Supplies the home pager's three fragments by index: the conversation list, the package pager and
 * the mine tab. They are created once with the adapter, and the same instance is returned for a
 * position each time.
 */
package com.fentenor.pupu.ui.pack.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

final class HomePagerAdapter extends FragmentPagerAdapter {

    Fragment[] fragments = new Fragment[]{ConversationListFragment.newInstance(), PackagePagerFragment.newInstance(),
            HomeMineTabFragment.newInstance()};

    HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
