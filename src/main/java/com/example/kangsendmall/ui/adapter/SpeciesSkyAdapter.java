/*
 * Serves a fixed list of fragments as pages; the list order is the page order.
 */
package com.example.kangsendmall.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 种草页的两个分页；用户可见提示交给 BaseLazyLoadFragment 的懒加载
 */
public class SpeciesSkyAdapter extends FragmentPagerAdapter {
    /**
     * Held as given, so changes made to it after construction show up in getItem and getCount.
     */
    private final List<Fragment> list;

    public SpeciesSkyAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below list.size(), or List.get throws.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
