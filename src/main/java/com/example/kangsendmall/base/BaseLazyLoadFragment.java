/*
 * Base fragment that defers its data load until the user can see it. onCreateView inflates the
 * layout, registers with EventBus, binds views, creates a MyPresenter and calls initEvent. It then
 * calls onLazyLoad at once if the user-visible hint is already set, or sets isFirstLoad so
 * setUserVisibleHint calls it on first becoming visible. onDestroyView clears the flag and
 * onDestroy unregisters and unbinds. It also has RecyclerView setup helpers and a loading dialog.
 */
package com.example.kangsendmall.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.kangsendmall.bean.EventUtil;
import com.example.kangsendmall.custome_view.LoadingDialog;
import com.example.kangsendmall.mvp.contract.MyContract;
import com.example.kangsendmall.mvp.presenter.MyPresenter;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLazyLoadFragment extends Fragment implements MyContract.IView {
    private View view;
    private Unbinder unbinder;
    private LoadingDialog dialog;
    /**
     * True only while a view exists and onLazyLoad has not yet run for it; cleared on load and in
     * onDestroyView, so a hint with no view triggers nothing.
     */
    private boolean isFirstLoad = false;
    protected MyPresenter mPresenter;
    protected int page = 1;
    protected int limit = 20;
    /**
     * Never cleared in this class, so entries put by a subclass remain for later requests unless
     * it removes them.
     */
    protected Map<String, Object> map = new HashMap<>();
    protected String TOKEN = SPUtils.getInstance().getString("user_token");
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against the container.
        view = LayoutInflater.from(getContext()).inflate(initLayout(), null);
        // This registration is paired with the unregister in onDestroy; a view made again keeps it.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, view);
        if (mPresenter == null){
            mPresenter = new MyPresenter(this);
        }
        // Runs after binding and presenter creation and before any lazy load.
        initEvent();
        // A visible hint here means the fragment is shown already, so it loads now; otherwise the
        // load waits for setUserVisibleHint.
        if(getUserVisibleHint()){
            onLazyLoad();
            isFirstLoad = false;
        }else {
            isFirstLoad = true;
        }
        return view;
    }

    public abstract void initEvent();

    public abstract int initLayout();

    protected LoadingDialog showLoadingBar(){
        dialog = LoadingDialog.getInstance(getContext());
        dialog.show();
        return dialog;
    }

    /**
     * Requires showLoadingBar to have run first; dialog is null until then.
     */
    protected void dimissLoadingBar(){
        dialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a pager page created hidden sets isFirstLoad to true; swiping to it calls this
        // with true, loads once and clears the flag, so later swipes back do not reload.
        if(isFirstLoad && isVisibleToUser){
            onLazyLoad();
            isFirstLoad = false;
        }
    }

    public abstract void onLazyLoad();

    /**
     * Unlike the activity version, no divider is added to the grid.
     */
    protected LinearLayoutManager baseInitGirdRecyclerview(RecyclerView recyclerView, int spanCount, SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new DeliveryHeader(getActivity()));
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);


        return layoutManager;
    }

    protected LinearLayoutManager baseInitRecyclerview(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new DeliveryHeader(getActivity()));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        return layoutManager;
    }
    protected LinearLayoutManager baseInitHorizontalRecyclerview(RecyclerView recyclerView) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        return layoutManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here instead of onDestroyView matches the isRegistered guard, which keeps
        // a view made again from registering twice.
        EventBus.getDefault().unregister(this);
        // The check covers a fragment destroyed without a created view, where unbinder was never
        // set.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUtil eventUtil){

    }
}
