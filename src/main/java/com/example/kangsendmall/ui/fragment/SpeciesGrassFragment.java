/*
 * Shows a two-page ViewPager holding SpeciesDetailsFragment and SkyClassroomFragment under a
 * TabLayout whose tabs use a custom layout. The background of speciesLay changes with the selected
 * tab. initEvent builds the adapter and the tabs, and the selection listener then keeps each tab's
 * text size and the background in step with the current page. onLazyLoad and the three request
 * callbacks are empty in this class.
 */
package com.example.kangsendmall.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseLazyLoadFragment;
import com.example.kangsendmall.ui.adapter.SpeciesSkyAdapter;
import com.example.kangsendmall.ui.fragment.specieds.SkyClassroomFragment;
import com.example.kangsendmall.ui.fragment.specieds.SpeciesDetailsFragment;
import com.example.kangsendmall.util.GlideUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SpeciesGrassFragment  extends BaseLazyLoadFragment {
    @BindView(R.id.view_pager_grass)
    ViewPager viewPagerGrass;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.species_lay)
    RelativeLayout speciesLay;

    @Override
    public int initLayout() {
        return R.layout.fragment_species_grass;
    }

    @Override
    public void initEvent() {
      // viewPagerGrass, tabLayout and speciesLay must already be bound when this runs, since the
      // setup dereferences them directly.
      initTabViewPagerAdapter();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void RequestSuccess(Object response, String url) {

    }

    @Override
    public void RequestError(String msg, String url) {

    }

    @Override
    public void RequestErrorBean(Object bean, String url) {

    }

    private void initTabViewPagerAdapter() {
        List<Fragment> list = new ArrayList<>();
        list.add(new SpeciesDetailsFragment());
        list.add(new SkyClassroomFragment());

        // getChildFragmentManager makes the two pages children of this fragment, so their
        // lifecycle follows it.
        SpeciesSkyAdapter speciesSkyAdapter = new SpeciesSkyAdapter(getChildFragmentManager(), list);
        viewPagerGrass.setAdapter(speciesSkyAdapter);

        //绑定viewPager
        tabLayout.setSelectedTabIndicatorHeight(0);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after this call, as the loop below does.
        tabLayout.setupWithViewPager(viewPagerGrass);
        // The loop is bounded by the adapter count (2 here), so getTabAt returns a tab for every
        // index it visits.
        for (int i = 0; i < speciesSkyAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = tab.getCustomView();
            TextView tab_tv = view.findViewById(R.id.tab_select);
            //第一个子视图要选中，需要默认设置选中状态
            switch (i) {
                case 0: {
                    tab_tv.setTextColor(Color.WHITE);
                    tab_tv.setTextSize(18);
                    tab_tv.setText("好物种草");
                    break;
                }
                case 1: {
                    tab_tv.setText("空中课堂");
                    tab_tv.setTextSize(14);
                    tab_tv.setTextColor(Color.WHITE);
                    break;
                }
            }
        }
        //给 TableLayout 添加选中事件的监听
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextSize(18);
                textView.invalidate();
                // Moving the pager from the selected tab's position makes the tab selection drive
                // the page shown.
                viewPagerGrass.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()){
                    case 0:{
                        // Each page has its own background image, loaded into speciesLay through
                        // GlideUtil: position 0 uses speciesgrass_bt and position 1 uses
                        // class_room.
                        GlideUtil.GlideLayoutBg(R.mipmap.speciesgrass_bt,speciesLay);
                        break;
                    }
                    case 1:{

                        GlideUtil.GlideLayoutBg(R.mipmap.class_room,speciesLay);
                        break;
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // This mirrors onTabSelected by restoring size 14 and clearing the selected state.
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(false);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextSize(14);
                textView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
