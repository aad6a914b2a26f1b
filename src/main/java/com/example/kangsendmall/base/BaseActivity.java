/*
 * Base activity for the app's screens: onCreate runs init, which inflates the layout from
 * initLayout, registers the activity with AppManager, binds views, creates a MyPresenter and
 * styles the system bars. It then calls the subclass hooks initView, initData and presenter in
 * that order. From onResume to onPause it listens for connectivity broadcasts, reported through
 * state(), and for Home presses. A click flag lets one activity start through until the next
 * onResume. Helpers set up RecyclerViews and show or dismiss a loading dialog.
 */
package com.example.kangsendmall.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.kangsendmall.R;
import com.example.kangsendmall.custome_view.LoadingDialog;
import com.example.kangsendmall.mvp.contract.MyContract;
import com.example.kangsendmall.mvp.presenter.MyPresenter;
import com.example.kangsendmall.receiver.NetWorkReceiver;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.HomeWatcher;
import com.example.kangsendmall.util.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * NetWorkReceiver.NetState is implemented so the receiver can call state() on this activity;
 * MyContract.IView lets MyPresenter be built with this activity.
 */
public abstract class BaseActivity extends AppCompatActivity implements NetWorkReceiver.NetState, MyContract.IView {
    private LoadingDialog dialog;
    private Unbinder unbinder;
    private NetWorkReceiver netWorkStateReceiver;
    protected static int netState;
    /**
     * Set true on every onResume and cleared by lockClick when an activity start goes through;
     * while false, further starts are dropped.
     */
    boolean clickable = true;
    /**
     * Created in init if still null before any subclass hook runs, so initView, initData and
     * presenter can use it; detached and nulled in onDestroy.
     */
    protected MyPresenter mPresenter;
    /**
     * Paging defaults for subclasses: first page 1, 20 items per page.
     */
    protected int page = 1;
    protected int limit = 20;

    /**
     * Read once when the instance is constructed, so a token stored later under "user_token" is
     * not seen by an already created activity.
     */
    protected String TOKEN = SPUtils.getInstance().getString("user_token");
    private HomeWatcher homeWatcher;

    protected abstract void initData();

    protected abstract void initView();

    /**
     * Must return a non-zero layout resource id; init calls it twice and throws on zero.
     */
    protected abstract int initLayout();

    protected abstract void presenter();

    protected Boolean isClickable() {
        return clickable;
    }

    protected void lockClick() {
        clickable = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables clicks, so returning from a started activity allows the next start.
        clickable = true;
        // The receiver is created and registered on each resume and reports to state(); onPause
        // unregisters it.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkReceiver();
            netWorkStateReceiver.OnGetState(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, filter);
        //监听Home键
        homeWatcher = new HomeWatcher(this);
        homeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            private static final String TAG = "MainActivity";

            @Override
            public void onHomePressed() {
                Log.e("MainActivity", "onHomePressed");  //点击Home键
                // A Home press is handed to AppManager.finishAllActivity rather than only moving
                // the app to the background; a long press just logs.
                AppManager.getManager().finishAllActivity();
            }

            @Override
            public void onHomeLongPressed() {
                Log.e("MainActivity", "onHomeLongPressed");  //双击或长按Home键
            }
        });
        homeWatcher.startWatch();
    }

    private void init() {
        if (initLayout() == 0) {
            // `throw null` raises a NullPointerException, so a subclass without a layout fails at
            // creation.
            throw null;
        }
        setContentView(initLayout());
        // Registration here is what the Home and Back handlers rely on when they ask AppManager to
        // finish activities.
        AppManager.getManager().addActivity(this);

        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        if (mPresenter == null) {
            mPresenter = new MyPresenter(this);
        }
        setStatusColor();

        initView();
        initData();

        presenter();

        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause stops the Home watcher and unregisters the receiver; clearing the field makes
        // onResume build a new receiver and keeps onDestroy from unregistering it a second time,
        // which would throw IllegalArgumentException.
        homeWatcher.stopWatch();
        unregisterReceiver(netWorkStateReceiver);
        netWorkStateReceiver = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        Log.e("onSaveInstanceState", "onSaveInstanceState");
    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusColor() {
        // Requires a theme that provides an action bar; getSupportActionBar returns null otherwise
        // and this line throws.
        getSupportActionBar().hide();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    protected LoadingDialog showLoadingBar() {
        // The dialog is kept in a field so dismissLoadingBar can close it; dismissLoadingBar must
        // not be called before this.
        dialog = LoadingDialog.getInstance(this);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (netWorkStateReceiver != null)//这里需做一个是否为null的判断
        {
            unregisterReceiver(netWorkStateReceiver);
        }

        ImmersionBar.with(this).destroy();
        if (mPresenter != null) {
            // Calls OnDeacth on the presenter, then drops the reference.
            mPresenter.OnDeacth();
            mPresenter = null;
        }
    }

    @Override
    public void state(int state) {
        // Only codes 0, 4 and 5 produce a toast; any other code is ignored.
        switch (state) {
            case 0:
                ToastUtil.showLongCenterToast("当前无网络连接!");
                break;
            case 4:
                ToastUtil.showLongCenterToast("当前网络比较弱!");
                break;
            case 5:
                ToastUtil.showLongCenterToast("当前网络较微弱!");
                break;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Example: a double tap calls this twice; the first call locks and starts the activity,
        // the second is dropped silently until onResume sets clickable again.
        // Activity.startActivity also routes through this overload.
        if (isClickable()) {
            lockClick();
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * RecyclerView 初始化
     *
     * @param recyclerView
     */
    protected LinearLayoutManager initRecyclerview(RecyclerView recyclerView, boolean showDivider, SmartRefreshLayout refreshLayout) {
        // The refresh layout is optional; pass null for a plain list.
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new DeliveryHeader(this));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Disables nested scrolling so the list scrolls with its parent, and fixed size assumes
        // adapter changes never change the RecyclerView's own size.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        if (showDivider) {
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(decoration);
        }
        return layoutManager;
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoadingBar() {
        dialog.dismiss();
    }

    /**
     * RecyclerView 初始化
     *
     * @param recyclerView
     */
    protected LinearLayoutManager initGirdRecyclerview(RecyclerView recyclerView, int spanCount, boolean showDivider, SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new DeliveryHeader(this));
        }
        // GridLayoutManager extends LinearLayoutManager, which is why it can be returned under
        // that type.
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        if (showDivider) {
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(decoration);
        }
        return layoutManager;
    }

    protected LinearLayoutManager baseInitHorizontalRecyclerview(RecyclerView recyclerView) {
        // Horizontal variant: no refresh header and no divider.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        return layoutManager;
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT < 16) { //低于16版本
            Window window = this.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, both gaining and losing focus, and resets the window
        // background to white each time.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up: the activity is finished through AppManager and the event
        // consumed; other keys keep the default behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            AppManager.getManager().finishActivity(this);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

}
