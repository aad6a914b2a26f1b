/*
 * Screen that only supplies its layout, activity_sky_classroom; every BaseActivity hook, from view
 * setup and data loading to the three request callbacks, is empty, so it makes no requests and
 * reacts to none.
 */
package com.example.kangsendmall.ui.species_grass;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;

public class SkyClassroomActivity extends BaseActivity {
    @Override
    protected void presenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_sky_classroom;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void RequestSuccess(Object bean, String requestAction) {

    }

    @Override
    public void RequestError(String error, String url) {

    }

    @Override
    public void RequestErrorBean(Object errorBean, String requestAction) {

    }
}
