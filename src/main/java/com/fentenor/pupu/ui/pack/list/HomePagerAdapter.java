package com.fentenor.pupu.ui.pack.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;
import androidx.fragment.app.m;

final class HomePagerAdapter extends m {

    /**
     * The array order defines the page indices used by the tab clicks. The fragments are created
     * once per adapter.
     */
    Fragment[] fragments = new Fragment[]{ConversationListFragment.newInstance(), PackageListFragment2.newInstance(),
            HomeMineTabFragment.newInstance()};

    HomePagerAdapter(i_2 fm) {
        super(fm);
    }

    @Override
    public int e() {
        return fragments.length;
    }

    @Override
    public Fragment r(int position) {
        return fragments[position];
    }
}
