/*
 * Startup is request-driven: initView asks for camera, audio and storage permissions and, at the
 * same time, requests the cart list through the presenter. The answer comes back in
 * RequestSuccess, RequestError or RequestErrorBean, which in the cases they handle hide the
 * loading bar and call setBtmFragment. setBtmFragment adds the home fragment. The other tab
 * fragments are created on first selection in onTabSelected and are afterwards hidden and shown
 * rather than replaced. setBottomNavigationItem then resizes the library's tab views by
 * reflection.
 */
package com.example.kangsendmall.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.CarListBean;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.mvp.Contacts;
import com.example.kangsendmall.ui.fragment.HomeFragment;
import com.example.kangsendmall.ui.fragment.MyFragment;
import com.example.kangsendmall.ui.fragment.ShoppingCarFragment;
import com.example.kangsendmall.ui.fragment.SpeciesGrassFragment;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Main screen with four bottom tabs. The tabs are built only after the cart list request answers
 * or fails.
 */
public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    /**
     * Index of the tab whose fragment is shown; it is the first selection when the bar is built,
     * and it is restored when the account tab is refused for lack of a token.
     */
    private int lastSelectedPosition = 0;
    private static final String LOG_TAG = "home_activity";
    /**
     * Matched in onRequestPermissionsResult to pick out the answer to this request.
     */
    private static final int VIDEO_PERMISSIONS_CODE = 1;//请求码
    //所需的全部权限
    private static final String[] VIDEO_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };//权限
    /**
     * Assigned by MainActivity_ViewBinding from the view with id bottom_bar; it is package-private
     * so that class can set it.
     */
    BottomNavigationBar bottomNavigationBar;
    /**
     * Each tab fragment is created on its first selection and kept, so later selections show the
     * same instance with its state.
     */
    private HomeFragment homeFragment;
    private SpeciesGrassFragment speciesGrassFragment;
    private MyFragment myFragment;
    private ShoppingCarFragment shoppingCarFragment;
    /**
     * Replaced for each change, since a FragmentTransaction is committed once; setBtmFragment and
     * onTabSelected each begin their own.
     */
    private FragmentTransaction fragmentTransaction;

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Override
    protected void presenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        Contacts.JURISDICTION = 1;
        // The permission prompt runs alongside the cart request; building the tabs does not wait
        // for the permission answer.
        requestPermission();
        // Hidden again by whichever result callback goes on to build the tabs.
        showLoadingBar();
        Map<String, Object>  maps =  new HashMap<>();
        // These are inherited values and go in the header map, the third argument; the query map
        // is null. MyPresenter logs them with the token masked.
        maps.put("token", TOKEN);
        maps.put("page", page);
        maps.put("limit", limit);
        // The URL string is also what RequestSuccess matches on, so both must change together.
        mPresenter.OnGetRequest("api/order/cart_list",null,maps,CarListBean.class);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initData() {

    }


    /**
     * Tab positions added here, 0 home through 3 account, must match the cases in onTabSelected;
     * the home fragment is added to fragment_container at the end.
     */
    private void setBtmFragment(int cart_num){
        // Begun here and committed after the home fragment is added at the end of this method.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        bottomNavigationBar.setTabSelectedListener(this);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.setBarBackgroundColor(android.R.color.white);
        if(cart_num == 0 ){
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.mipmap.home_checked, "首页")
                            .setActiveColorResource(R.color.color_btm_checked)
                            .setInactiveIconResource(R.mipmap.home_no_check)
                            .setInActiveColorResource(R.color.color_btm_no_check))
                    .addItem(new BottomNavigationItem(R.mipmap.species_grass_checked, "种草")
                            .setActiveColorResource(R.color.color_btm_checked)
                            .setInactiveIconResource(R.mipmap.species_grass)
                            .setInActiveColorResource(R.color.color_btm_no_check))
                    .addItem(new BottomNavigationItem(R.mipmap.shopping_car_checked, "购物车")
                            .setActiveColorResource(R.color.color_btm_checked)
                            .setInactiveIconResource(R.mipmap.shopping_car)
                            .setInActiveColorResource(R.color.color_btm_no_check))
                    .addItem(new BottomNavigationItem(R.mipmap.my_checked, "我的")
                            .setActiveColorResource(R.color.color_btm_checked)
                            .setInactiveIconResource(R.mipmap.my)
                            .setInActiveColorResource(R.color.color_btm_no_check))
                    .setFirstSelectedPosition(lastSelectedPosition)
                    .initialise();
        }else{
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.mipmap.home_checked, "首页")
                            .setActiveColorResource(R.color.color_btm_checked)
                            .setInactiveIconResource(R.mipmap.home_no_check)
                            .setInActiveColorResource(R.color.color_btm_no_check))
                    .addItem(new BottomNavigationItem(R.mipmap.species_grass_checked, "种草")
                            .setActiveColorResource(R.color.color_btm_checked)
                            .setInactiveIconResource(R.mipmap.species_grass)
                            .setInActiveColorResource(R.color.color_btm_no_check))
                    .addItem(new BottomNavigationItem(R.mipmap.shopping_car_checked, "购物车")
                            .setActiveColorResource(R.color.color_btm_checked)
                            .setInactiveIconResource(R.mipmap.shopping_car)
                            .setInActiveColorResource(R.color.color_btm_no_check))
                    .addItem(new BottomNavigationItem(R.mipmap.my_checked, "我的")
                            .setActiveColorResource(R.color.color_btm_checked)
                            .setInactiveIconResource(R.mipmap.my)
                            .setInActiveColorResource(R.color.color_btm_no_check))
                    .setFirstSelectedPosition(lastSelectedPosition)
                    .initialise();
        }



        // Reads the tab views from the bar's container, so it comes after initialise has built
        // them; the values are padding 8, icon 24 dp and text 12 dp.
        setBottomNavigationItem(bottomNavigationBar,8,24,12);
        // Position 0 is the first selection on a fresh build, so its fragment is added here
        // directly instead of through onTabSelected.
        homeFragment = new HomeFragment();
        fragmentTransaction.add(R.id.fragment_container,homeFragment);
        fragmentTransaction.commit();
    }



    @Override
    public void RequestSuccess(Object data, String url) {
        // Both the bean type and the URL must match; any other success result is ignored and
        // builds no tabs.
        if (data instanceof CarListBean) {
            if ("api/order/cart_list".equals(url)) {
               CarListBean bean = (CarListBean) data;
                // Tabs are built here only for code "200". Other codes arrive in
                // RequestErrorBean.
                if (bean.getCode().equals("200")) {
                  dismissLoadingBar();
                  // The cart count is the size of the returned data list; for example, three cart
                  // entries give cart_num 3.
                  setBtmFragment(bean.getData().size());
                 }

                }
            }
    }

    /**
     * A failed request shows its error and builds the tabs with a cart count of 0.
     */
    @Override
    public void RequestError(String error, String url) {
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
        setBtmFragment(0);
    }


    /**
     * Non-ErrorBean objects are ignored here, so they neither hide the loading bar nor build the
     * tabs.
     */
    @Override
    public void RequestErrorBean(Object bean, String url) {
        if(bean instanceof ErrorBean){
            ErrorBean errorBean = (ErrorBean) bean;
            // 4011, 4010 and 4007 are handled alike: the stored token is cleared and the tabs are
            // built with a cart count of 0. Other codes keep the token and show the server message.
            if(errorBean.getCode().equals("4011")){
                SPUtils sp = SPUtils.getInstance();
                sp.put("user_token","");
                dismissLoadingBar();
                setBtmFragment(0);

            }else if(errorBean.getCode().equals("4010")){
                SPUtils sp = SPUtils.getInstance();
                sp.put("user_token","");
                dismissLoadingBar();
                setBtmFragment(0);
            }
            else if(errorBean.getCode().equals("4007")){
                SPUtils sp = SPUtils.getInstance();
                sp.put("user_token","");
                dismissLoadingBar();
                setBtmFragment(0);
            }else{
                dismissLoadingBar();
                ToastUtil.showLongToast(errorBean.getMsg());
                setBtmFragment(0);
            }
        }
    }


    /**
     * 申请权限方法，调用系统的权限申请弹窗
     */
    private void requestPermission() {
        //判断，如果SDK版本>=23就申请权限，反之不用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The answer arrives in onRequestPermissionsResult with VIDEO_PERMISSIONS_CODE.
            ActivityCompat.requestPermissions(this, VIDEO_PERMISSIONS, VIDEO_PERMISSIONS_CODE);
        }
    }

    /**
     * 权限申请的回调
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers with other request codes are left to the superclass call above.
        if (requestCode == VIDEO_PERMISSIONS_CODE) {
            //requestCode即我们设置的请求码，这里要注意这个grantResults的值判定
            if (grantResults.length == VIDEO_PERMISSIONS.length) {
                for (int grantResult : grantResults) {//每个权限
                    // The first refused permission shows the dialog and a toast and ends the
                    // method; for example, the results granted, denied, granted stop at the second
                    // entry.
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {//判断当前权限是否不被授权
                        showDialog();//弹自己的对话框
                        Toast.makeText(MainActivity.this, "请求权限被拒绝", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // Reached only when all three results are granted.
                Toast.makeText(MainActivity.this, "已授权", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 弹窗：用于再次确认用户是否要进入权限设置界面，点击确认铵钮后进入权限设置界面
     */
    private void showDialog() {
        // Not cancelable, so the user must pick one of the two buttons to close it.
        new AlertDialog.Builder(this)
                .setMessage("录像需要相机、录音和读写权限，是否去设置？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goToAppSetting();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }
    /**
     * 将界面跳转到应用设置界面，方便用户设置权限
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI naming this app, so the details settings page opens for this app.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onTabSelected(int position) {
        // Kept so the account tab can go back to it when no token is present.
        int shownPosition = lastSelectedPosition;
        lastSelectedPosition = position;
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //隐藏所有Fragment
        hideFragment(fragmentTransaction);

        switch (position) {
            case 0:
                // A first visit adds the fragment to the container; later visits show the kept
                // instance, which hideFragment hid.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.fragment_container, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                break;
            case 1:
                if (speciesGrassFragment == null) {
                    speciesGrassFragment = new SpeciesGrassFragment();
                    fragmentTransaction.add(R.id.fragment_container, speciesGrassFragment);
                } else {
                    fragmentTransaction.show(speciesGrassFragment);
                }
                break;
            case 2:
                if (shoppingCarFragment == null) {
                    shoppingCarFragment = new ShoppingCarFragment();
                    fragmentTransaction.add(R.id.fragment_container, shoppingCarFragment);
                } else {
                    fragmentTransaction.show(shoppingCarFragment);
                }
                break;
            case 3:
                // Without a token this opens login. The tab shown before stays selected and
                // shown: a fresh transaction drops the hides.
                if(StringUtils.isEmpty(TOKEN)){
                    IntentUtil.overlay(MainActivity.this, LoginActivity.class);
                    lastSelectedPosition = shownPosition;
                    // The false argument tells the bar not to notify the listener, so this method
                    // is not entered again for the restored tab.
                    bottomNavigationBar.selectTab(shownPosition, false);
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                }else{
                    if (myFragment == null) {
                        myFragment = new MyFragment();
                        fragmentTransaction.add(R.id.fragment_container, myFragment);
                    } else {
                        fragmentTransaction.show(myFragment);
                    }
                }

                break;
        }
        //一定不要忘记提交事务
        fragmentTransaction.commit();
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    /**
     * Hides only fragments that have been created, since null ones were never added to the
     * container.
     */
    private void hideFragment(FragmentTransaction transaction) {
        //如果不为空，就先隐藏起来
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (speciesGrassFragment != null) {
            transaction.hide(speciesGrassFragment);
        }
        if (shoppingCarFragment != null) {
            transaction.hide(shoppingCarFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }


    /**
     * 设置bottomNavigationtiem的大小
     */
    private void setBottomNavigationItem(BottomNavigationBar bottomNavigationBar, int mTabPadding, int mTabIconSize, int mTabTextSize) {
        // The bar's mTabContainer field is private, so it is reached by reflection; if no declared
        // field has that name, nothing is changed.
        try {
            //获取bottomNavigationBar的所有的成员变量
            Field[] fields = bottomNavigationBar.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                //修改访问权限
                field.setAccessible(true);
                if (field.getName().equals("mTabContainer")) {
                    //获取mTab
                    LinearLayout mTabContainer = (LinearLayout) field.get(bottomNavigationBar);
                    // Each child of the container is one tab, and all of them get the same sizes.
                    for (int j = 0; j < mTabContainer.getChildCount(); j++) {
                        //获取每个BottomNavigationTab
                        View view = mTabContainer.getChildAt(j);

                        //这里是设置BottomNavigationTab底部菜单高度的地方
                        FrameLayout.LayoutParams mTabLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dip2px(56));
                        // These ids belong to the library's fixed-mode tab layout, which matches
                        // the MODE_FIXED set in setBtmFragment.
                        FrameLayout mTabContainerBtn = view.findViewById(R.id.fixed_bottom_navigation_container);
                        mTabContainerBtn.setLayoutParams(mTabLp);
                        mTabContainerBtn.setPadding(dip2px(12), dip2px(0),
                                dip2px(12), dip2px(0));


                        //BottomNavigationTab文字
                        TextView mLabel = view.findViewById(R.id.fixed_bottom_navigation_title);
                        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTabTextSize);
                        // Font padding is turned off so the bottom padding set next is the whole
                        // gap; with padding 8 and text size 12 it is 20 - 12 - 8 / 2 = 4 dp.
                        mLabel.setIncludeFontPadding(false);
                        //调整文字与底部的距离
                        mLabel.setPadding(0, 0, 0, dip2px(20 - mTabTextSize - mTabPadding / 2));
                        //设置图标大小及居中显示
                        View mIcon = view.findViewById(R.id.fixed_bottom_navigation_icon);
                        // A square icon of mTabIconSize dp, 24 dp as called, placed at the bottom
                        // centre of the tab.
                        FrameLayout.LayoutParams mIconlp = new FrameLayout.LayoutParams(
                                dip2px(mTabIconSize), dip2px(mTabIconSize));
                        // Integer division gives 8 / 2 = 4; setMargins takes this value in pixels.
                        mIconlp.setMargins(0, 0, 0, mTabPadding / 2);
                        mIconlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        mIcon.setLayoutParams(mIconlp);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 4 dp at
     * density 2.625 is 10.5, plus 0.5 is 11.
     */
    public int dip2px(float dpValue) {
        float density = getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
