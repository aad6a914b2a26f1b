/*
 * Shows the signed-in user's shopping cart as a paged list with pull-to-refresh and load-more,
 * plus a two-column "guess you like" grid below it. Every request goes through mPresenter, and
 * each answer comes back to RequestSuccess, RequestError or RequestErrorBean, where the URL and
 * payload type decide what happens. dataBeanList is the list the cart adapter shows, and its row
 * check flags drive the money and π totals, the order button and bulk delete. The isRefresh and
 * isLoadMore flags are set before a cart request and read when it completes. Tapping a row's count
 * fetches product details first, then opens a popup to change count and spec.
 */
package com.example.kangsendmall.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseLazyLoadFragment;
import com.example.kangsendmall.bean.CarListBean;
import com.example.kangsendmall.bean.CommodityClassificationBean;
import com.example.kangsendmall.bean.CommodityDetailsBean;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.EventUtil;
import com.example.kangsendmall.bean.GuesslikeBean;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.custome_view.SpacesItemDecoration;
import com.example.kangsendmall.ui.adapter.AdapterCommodityClassification;
import com.example.kangsendmall.ui.adapter.AdapterGuessLikeThing;
import com.example.kangsendmall.ui.adapter.AdapterShppingCar;
import com.example.kangsendmall.ui.home.commodity.CommodityDetailsActivity;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.ui.order.OrderHomeActivity;
import com.example.kangsendmall.util.GlideUtil;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShoppingCarFragment extends BaseLazyLoadFragment implements OnRefreshListener, OnRefreshLoadMoreListener {

    RecyclerView carRecyclerview;
    RecyclerView likeRecyclerview;
    SmartRefreshLayout carSmartRefresh;
    /**
     * Placeholder image, made visible when the loaded cart list is empty and hidden otherwise.
     */
    ImageView isNullCar;
    private AdapterShppingCar adapterShppingCar;
    /**
     * Cart rows currently displayed; adapter click positions index straight into it, so it must
     * stay in step with what the adapter shows.
     */
    private List<CarListBean.DataBean> dataBeanList;
    /**
     * Holds only the page just received during a load-more, before it is appended to dataBeanList.
     */
    private List<CarListBean.DataBean> dataBeanListMore;
    /**
     * Set by onRefresh or onLoadMore before the request and cleared when it succeeds or fails;
     * they choose which finish call the refresh layout gets and whether new data replaces or
     * extends the list. With neither set, a response simply replaces the list.
     */
    private boolean isRefresh, isLoadMore;
    private AdapterGuessLikeThing adapterGuessLike;
    /**
     * Guess-like items; grid click positions index into this list.
     */
    private List<GuesslikeBean.DataBean.GoodListBean> goodListBeans;
    ImageView isAllCheckImg;
    TextView totalMoney;
    TextView shareEarn;
    RelativeLayout placeOrder;
    TextView managerCar;
    TextView commodityCount;
    RelativeLayout deleteOrder;
    ImageView is_allCheckDelete;
    /**
     * changePopupWindow is created in placeAnOrder and dismissed after cart_cut succeeds;
     * deletePop is created by the delete action and dismissed after cart_del succeeds.
     */
    private PopupWindow changePopupWindow, deletePop;
    /**
     * Captured from the tapped row before the product-details request, because that response
     * carries only product data: the popup starts from commodityCountChange and the edit request
     * sends carId as "cid".
     */
    private int carId, commodityCountChange;
    /**
     * Index of the spec picked in the edit popup, or -1 when none is picked.
     */
    private int specificationsKey = -1;
    /**
     * True while the manage (delete) bar is shown; ticking rows then does not recompute the
     * totals.
     */
    private boolean isManager;
    /**
     * Ids of the checked rows at the moment delete was pressed, kept in a field so the confirm
     * listener can read them later.
     */
    private List<Integer> carIdList;
    /**
     * Sums of price × count and π value × count over checked rows, always rebuilt from zero before
     * summing.
     */
    private double totalMoneyAdd, totalPai;
    /**
     * Ids of checked rows handed to the order screen under "cart_arr".
     */
    private ArrayList<Integer> checkedCarIdList;

    @Override
    public int initLayout() {
        return R.layout.fragment_shopping_car;
    }


    /**
     * 请求后台获取数据
     */
    @Override
    public void onLazyLoad() {
        // The first lazy load sets neither refresh flag, so its result lands in the plain replace
        // branch of RequestSuccess.
        requestCarList();
    }

    /**
     * Asks for the current page and limit of the cart; callers set those fields first. The loading
     * bar stays up through the follow-up guess-like request and is closed when that one succeeds,
     * or on an error.
     */
    private void requestCarList() {
        showLoadingBar();
        //发送请求获取购物车的数据
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("token", TOKEN);
        parmas.put("page", page);
        parmas.put("limit", limit);
        mPresenter.OnGetRequest("api/order/cart_list", null, parmas, CarListBean.class);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initEvent() {
        // Keeps the cart list out of nested scrolling with its parent.
        carRecyclerview.setNestedScrollingEnabled(false);
        initLike();
        baseInitRecyclerview(carRecyclerview, carSmartRefresh);
        // Both gestures call back into this fragment: onLoadMore and onRefresh.
        carSmartRefresh.setOnLoadMoreListener(this);
        carSmartRefresh.setOnRefreshListener(this);
        adapterShppingCar = new AdapterShppingCar(R.layout.shopping_car_item);
        carRecyclerview.setAdapter(adapterShppingCar);
        adapterShppingCar.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's good_id is passed as "commodity_id" to the details screen.
                int good_id = dataBeanList.get(position).getGood_id();
                Bundle bundle = new Bundle();
                bundle.putInt("commodity_id", good_id);
                IntentUtil.overlay(getContext(), CommodityDetailsActivity.class, bundle);
            }
        });

        adapterShppingCar.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // 修改商品数量和规格
                    case R.id.commodity_count:
                        // Row id and count are stored before the request, since placeAnOrder later
                        // reads them.
                        carId = dataBeanList.get(position).getId();
                        commodityCountChange = dataBeanList.get(position).getCounts();
                        int good_id = dataBeanList.get(position).getGood_id();
                        showLoadingBar();
                        Map<String, Object> parmas = new HashMap<>();
                        parmas.put("id", good_id);
                        // The answer arrives in the good_show branch of RequestSuccess, which
                        // builds the edit popup.
                        mPresenter.OnGetRequest("api/good_show", null, parmas, CommodityDetailsBean.class);
                        break;
                    case R.id.is_check:
                        // Flips only the tapped row: if row 2 was checked it becomes unchecked,
                        // and every other row keeps its state.
                        boolean checked = dataBeanList.get(position).isChecked();
                        if (checked) {
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                if (i == position) {
                                    dataBeanList.get(i).setChecked(false);
                                }
                            }
                        } else {
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                if (i == position) {
                                    dataBeanList.get(i).setChecked(true);
                                }
                            }
                        }
                        // Hands the same list back to the adapter so the changed check box is
                        // redrawn.
                        adapterShppingCar.setNewData(dataBeanList);
                        adapterShppingCar.notifyLoadMoreToLoading();
                        // Totals are recomputed over all checked rows from strings parsed on each
                        // pass. Example: rows with price "12.5" × 2 and "3" × 1 both checked give
                        // totalMoneyAdd 28.0, shown as "￥28.0".
                        if (!isManager) {
                            totalMoneyAdd = 0;
                            totalPai = 0;
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                if (dataBeanList.get(i).isChecked()) {
                                    double price = Double.parseDouble(dataBeanList.get(i).getPrice());
                                    totalMoneyAdd = totalMoneyAdd + price * dataBeanList.get(i).getCounts();
                                    double pai = Double.parseDouble(dataBeanList.get(i).getBuy_pi_value());
                                    totalPai = totalPai + pai * dataBeanList.get(i).getCounts();
                                }
                            }
                            totalMoney.setText("￥" + totalMoneyAdd);
                            shareEarn.setText("预估赚取π值" + totalPai);
                        }
                        break;
                }
            }
        });
    }

    private void initLike() {
        // Guess-like items are laid out in a two-column grid.
        adapterGuessLike = new AdapterGuessLikeThing(R.layout.guess_like_item);
        //竖向布局
        baseInitGirdRecyclerview(likeRecyclerview, 2, null);
        likeRecyclerview.setAdapter(adapterGuessLike);
        adapterGuessLike.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the product details screen for the tapped guess-like item.
                bundle.putInt("commodity_id", goodListBeans.get(position).getId());
                IntentUtil.overlay(getContext(), CommodityDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Tap counter whose parity gives the select-all state: tapping from 0 makes 1 (odd, select
     * all), tapping again makes 2 (even, clear all). It is shared by both select-all buttons and
     * reset to 0 on mode switch and refresh.
     */
    private int isAllCheck = 0;

    /**
     * Handles the bottom bar buttons by view id: order, manage toggle, the two select-all buttons
     * and delete.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.place_an_order:
                // Collects checked row ids; with none checked it shows a toast and stops,
                // otherwise it opens the order screen with "commodity_ordinary" set to 2 and the
                // id list.
                checkedCarIdList = new ArrayList<>();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).isChecked()) {
                        checkedCarIdList.add(dataBeanList.get(i).getId());
                    }
                }
                if (checkedCarIdList.size() == 0) {
                    ToastUtil.showLongToast("请选择你要购买的商品");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("commodity_ordinary", 2);
                bundle.putIntegerArrayList("cart_arr", checkedCarIdList);
                IntentUtil.overlay(getContext(), OrderHomeActivity.class, bundle);
                break;
            case R.id.manager_car:
                // The button's current label decides the direction. Entering manage mode resets
                // the delete select-all icon, leaving it resets the order select-all icon; row
                // check flags are left as they are in both cases.
                if (managerCar.getText().toString().equals("管理")) {
                    is_allCheckDelete.setImageResource(R.mipmap.car_no_checked);
                    isAllCheck = 0;
                    isManager = true;
                    managerCar.setText("完成");
                    placeOrder.setVisibility(View.GONE);
                    deleteOrder.setVisibility(View.VISIBLE);
                } else {
                    isAllCheckImg.setImageResource(R.mipmap.car_no_checked);
                    isAllCheck = 0;
                    isManager = false;
                    managerCar.setText("管理");
                    placeOrder.setVisibility(View.VISIBLE);
                    deleteOrder.setVisibility(View.GONE);

                }
                break;
            case R.id.is_all_check:
                // Totals start from zero so that select-all rebuilds them over every row rather
                // than adding to old sums.
                totalMoneyAdd = 0;
                totalPai = 0;
                // Pre-increment then parity: an odd result selects and sums every row.
                if (++isAllCheck % 2 == 1) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setChecked(true);
                        double price = Double.parseDouble(dataBeanList.get(i).getPrice());
                        totalMoneyAdd = totalMoneyAdd + price * dataBeanList.get(i).getCounts();
                        double pai = Double.parseDouble(dataBeanList.get(i).getBuy_pi_value());
                        totalPai = totalPai + pai * dataBeanList.get(i).getCounts();
                    }
                    adapterShppingCar.setNewData(dataBeanList);
                    shareEarn.setText("预估赚取π值" + totalPai);
                    totalMoney.setText("￥" + totalMoneyAdd);
                    isAllCheckImg.setImageResource(R.mipmap.car_checked);
                } else {
                    // Clearing all rows leaves both total fields at the zero set just above.
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setChecked(false);
                    }
                    adapterShppingCar.setNewData(dataBeanList);
                    isAllCheckImg.setImageResource(R.mipmap.car_no_checked);
                    shareEarn.setText("￥0.0");
                    totalMoney.setText("￥0.0");
                }
                break;
                //批量删除
            case R.id.is_all_check_delete:
                // Same parity counter as the other select-all, but only flags rows and changes the
                // icon; totals are not touched in manage mode.
                if (++isAllCheck % 2 == 1) {
                    is_allCheckDelete.setImageResource(R.mipmap.car_checked);
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setChecked(true);
                    }
                }else {
                    is_allCheckDelete.setImageResource(R.mipmap.car_no_checked);
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setChecked(false);
                    }
                }
                adapterShppingCar.setNewData(dataBeanList);
                break;
            case R.id.delete_order_right:
                // Only checked rows are collected; an empty selection shows a toast and opens no
                // dialog.
                carIdList = new ArrayList<>();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).isChecked()) {
                        carIdList.add(dataBeanList.get(i).getId());
                    }
                }
                if (carIdList.size()<=0){
                    ToastUtil.showLongToast("请选择你要删除的商品");
                    return;
                }
                // Builds the confirm dialog; its views are then looked up through
                // PopUtils.findViewById.
                deletePop = PopUtils.getInstance(getContext(), R.layout.delete_car_pop, getActivity());
                TextView textView = PopUtils.findViewById(R.id.commodity_count);
                // The prompt shows how many rows will be deleted, e.g. "确认要删除这3商品吗？" for three.
                textView.setText("确认要删除这"+carIdList.size()+"商品吗？");
                PopUtils.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingBar();
                        // Unboxes the Integer id list into the int array the delete request takes.
                        int[] carIdArray = carIdList.stream().mapToInt(integer -> integer).toArray();
                        //发送删除购物车商品的请求
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", TOKEN);
                        // Success is handled in the cart_del branch of RequestSuccess.
                        mPresenter.OndeleteRequest("api/order/cart_del", null, map, carIdArray, MsgCodeBean.class);
                    }
                });
                break;
        }
    }

    /**
     * Shows the error, closes the loading bar and finishes whichever gesture was running as
     * failed. With neither flag set (first load or a reload after edit, delete or event) only the
     * toast and bar change.
     */
    @Override
    public void RequestError(String error, String url) {
        ToastUtil.showLongToast(error);
        dimissLoadingBar();
        if (isRefresh) {
            carSmartRefresh.finishRefresh(false);
            isRefresh = false;
        } else if (isLoadMore) {
            carSmartRefresh.finishLoadMore(false);
            isLoadMore = false;
            // the next pull asks for the same page again
            page--;
        }
    }

    @Override
    public void RequestSuccess(Object data, String url) {

        // Dispatches on payload type together with the request URL; each branch acts only when the
        // server code is "200".
        if (data instanceof CarListBean && url == "api/order/cart_list") {
            CarListBean carListBean = (CarListBean) data;
            if (carListBean.getCode().equals("200")) {
                //发送请求获取猜你喜欢的数据
                mPresenter.OnGetRequest("api/also_like", null, null, GuesslikeBean.class);

                // A first load or refresh replaces the list; a load-more keeps the old list and
                // stashes the new page.
                if (!isLoadMore) {
                    // an empty cart may come with no data at all
                    dataBeanList = carListBean.getData() != null ? carListBean.getData() : new ArrayList<>();
                } else {
                    dataBeanListMore = carListBean.getData();
                }

                // On load-more this checks the list already shown, before the new page is merged.
                if (dataBeanList != null && dataBeanList.size() != 0) {
                    isNullCar.setVisibility(View.GONE);
                } else {
                    isNullCar.setVisibility(View.VISIBLE);
                }

                // Three endings: refresh replaces the adapter data and finishes the refresh;
                // load-more merges the page or says there is no more; anything else just replaces
                // the adapter data.
                if (isRefresh) {
                    adapterShppingCar.setNewData(dataBeanList);
                    carSmartRefresh.finishRefresh(true);
                    isRefresh = false;

                } else if (isLoadMore) {
                    if (dataBeanListMore != null && dataBeanListMore.size() > 0) {
                        // the adapter holds dataBeanList itself, so the new items are already in it
                        dataBeanList.addAll(dataBeanListMore);
                        adapterShppingCar.notifyDataSetChanged();
                    } else {
                        ToastUtil.showLongToast("没有更多了");
                    }
                    carSmartRefresh.finishLoadMore(true);
                    isLoadMore = false;
                } else {
                    adapterShppingCar.setNewData(dataBeanList);
                }
                // The count label counts rows loaded so far across pages.
                commodityCount.setText("共" + dataBeanList.size() + "件宝贝");
            }
        } else if (data instanceof MsgCodeBean && url == "api/order/cart_cut") {
            MsgCodeBean msgCodeBean = (MsgCodeBean) data;
            // After a successful count or spec change: close the popup, go back to page 1 with
            // limit 20 and reload. No refresh flag is set, so the result replaces the list.
            if (msgCodeBean.getCode().equals("200")) {
                ToastUtil.showLongToast("修改成功");
                changePopupWindow.dismiss();
                dimissLoadingBar();
                page = 1;
                limit = 20;
                requestCarList();
            }
        } else if (data instanceof CommodityDetailsBean && url == "api/good_show") {
            CommodityDetailsBean commodityDetailsBean = (CommodityDetailsBean) data;
            if (commodityDetailsBean.getCode().equals("200")) {
                dimissLoadingBar();
                // Builds the edit popup from the fetched product data.
                placeAnOrder(commodityDetailsBean.getData());
            }
        } else if (data instanceof MsgCodeBean && url == "api/order/cart_del") {
            MsgCodeBean msgCodeBean = (MsgCodeBean) data;
            if (msgCodeBean.getCode().equals("200")) {
                ToastUtil.showLongToast("删除成功");
                // After deleting, the popup closes, paging resets to page 1 and the old rows are
                // dropped before the first page is requested again. The loading bar shown at
                // confirm stays up until the follow-up guess-like load.
                deletePop.dismiss();
                page = 1;
                limit = 20;
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    dataBeanList.clear();
                }
                //发送请求获取购物车的数据
                Map<String, Object> parmas = new HashMap<>();
                parmas.put("token", TOKEN);
                parmas.put("page", page);
                parmas.put("limit", limit);
                mPresenter.OnGetRequest("api/order/cart_list", null, parmas, CarListBean.class);
            }
        } else if (data instanceof GuesslikeBean && url == "api/also_like") {
            GuesslikeBean guesslikeBean = (GuesslikeBean) data;
            if (guesslikeBean.getCode().equals("200")) {
                dimissLoadingBar();
                // Replaces the guess-like items; this closes the loading bar for the whole
                // cart-then-guess-like chain.
                goodListBeans = guesslikeBean.getData().getGood_list();
                adapterGuessLike.setNewData(goodListBeans);
                adapterGuessLike.notifyDataSetChanged();
            }
        }
    }

    /**
     * 注册消息接收
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUtil eventUtil) {
        // Only the "refresh_shop_car" message is handled; any other message is ignored. It runs on
        // the main thread because it touches views.
        String msg = eventUtil.getMsg();
        switch (msg) {
            case "refresh_shop_car":
                // Same first-page reload as after a delete, but with the loading bar shown here.
                page = 1;
                limit = 20;
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    dataBeanList.clear();
                }
                showLoadingBar();
                //发送请求获取购物车的数据
                Map<String, Object> parmas = new HashMap<>();
                parmas.put("token", TOKEN);
                parmas.put("page", page);
                parmas.put("limit", limit);
                mPresenter.OnGetRequest("api/order/cart_list", null, parmas, CarListBean.class);
                break;
        }
    }

    /**
     * For the two login codes the loading bar is not closed before the login screen opens.
     */
    @Override
    public void RequestErrorBean(Object data, String url) {
        if (data instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) data;
            // Both 4010 and 4011 drop the token and send the user to login. Any other error code
            // closes the loading bar and shows the server's message; a non-ErrorBean payload is
            // ignored.
            if (errorBean.getCode().equals("4011")) {
                TOKEN = "";
                ToastUtil.showLongToast(errorBean.getMsg());
                IntentUtil.overlay(getContext(), LoginActivity.class);
            } else if (errorBean.getCode().equals("4010")) {
                TOKEN = "";
                ToastUtil.showLongToast(errorBean.getMsg());
                IntentUtil.overlay(getContext(), LoginActivity.class);
            } else {
                dimissLoadingBar();
                ToastUtil.showLongToast(errorBean.getMsg());
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Marks load-more and advances the page before requesting; RequestError steps the page
        // back if this fails.
        isLoadMore = true;
        page++;
        requestCarList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh resets the shown totals, the select-all icon and its counter, and paging to
        // page 1 with limit 20; the rows come back from the server with fresh flags.
        shareEarn.setText("￥0.0");
        totalMoney.setText("￥0.0");
        isAllCheckImg.setImageResource(R.mipmap.car_no_checked);
        isAllCheck = 0;
        isRefresh = true;
        page = 1;
        limit = 20;
        requestCarList();
    }

    /**
     * 点击下单的数据
     */
    private void placeAnOrder(CommodityDetailsBean.DataBean dataBean) {
        // Builds the count and spec popup for the cart row picked earlier; the views below are
        // looked up after the popup is created.
        changePopupWindow = PopUtils.getInstance(getContext(), R.layout.pop_commodity_place_an_order, getActivity(), true);
        ImageView commodity_image = PopUtils.findViewById(R.id.commodity_image);
        TextView shoppingStatus = PopUtils.findViewById(R.id.shopping_status);
        shoppingStatus.setText("提交");
        TextView commodityPrice = PopUtils.findViewById(R.id.commodity_price);
        TextView estimate_earn = PopUtils.findViewById(R.id.estimate_earn);

        List<String> image_arr = dataBean.getImage_arr();
        // Shows the first product image if the list has any.
        if (image_arr != null && image_arr.size() > 0) {
            GlideUtil.GlideImageDefault(image_arr.get(0), commodity_image);
        }

        ImageView add = PopUtils.findViewById(R.id.add);
        ImageView reduce = PopUtils.findViewById(R.id.reduce);
        TextView commodityCount = PopUtils.findViewById(R.id.commodity_count);
        // Starts from the row's current count captured when the row was tapped.
        commodityCount.setText(commodityCountChange + "");
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the only store of the amount: it is read back and parsed on each
                // tap, so "3" becomes "4".
                int count = Integer.parseInt(commodityCount.getText().toString()) + 1;
                commodityCount.setText(count + "");
            }
        });

        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(commodityCount.getText().toString());
                // Stops at zero, so "1" can go to "0" but no lower; submit refuses "0".
                if (count == 0) {
                    return;
                }
                commodityCount.setText("" + --count);
            }
        });
        commodityPrice.setText("￥ " + dataBean.getPrice());
        estimate_earn.setText("预估赚取π值 " + dataBean.getBuy_pi_value());

        // Spec list for this popup, one entry per string in format_arr.
        RecyclerView classificationRecyclerview = PopUtils.findViewById(R.id.classification_recyclerview);
        baseInitRecyclerview(classificationRecyclerview, null);
        AdapterCommodityClassification adapterCommodityClassification = new AdapterCommodityClassification(R.layout.commodity_classification_item);
        List<CommodityClassificationBean> list = new ArrayList<>();
        // Every spec string from format_arr becomes an unchecked entry, so no spec is preselected,
        // and none chosen in an earlier popup is kept.
        specificationsKey = -1;
        for (int i = 0; i < dataBean.getFormat_arr().size(); i++) {
            list.add(new CommodityClassificationBean(dataBean.getFormat_arr().get(i), false));
        }
        adapterCommodityClassification.addData(list);
        //设置间隔
        int space = 10;
        // Adds 10 spacing between spec entries.
        classificationRecyclerview.addItemDecoration(new SpacesItemDecoration(space));
        classificationRecyclerview.setAdapter(adapterCommodityClassification);

        adapterCommodityClassification.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped entry is checked and every other one cleared. Tapping
                // position 1 of three gives specificationsKey 1 and flags false, true, false.
                specificationsKey = position;
                list.get(position).setChecked(true);
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setChecked(false);
                    }
                }
                adapterCommodityClassification.setNewData(list);
                adapterCommodityClassification.notifyDataSetChanged();
            }
        });

        shoppingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value -1 means no spec has been tapped in this popup.
                if (specificationsKey == -1) {
                    ToastUtil.showLongToast("请选择规格");
                    return;
                }
                // The count is sent as the label text.
                String count = commodityCount.getText().toString();
                if (count.equals("0")) {
                    ToastUtil.showLongToast("请选择商品数量");
                    return;
                }
                showLoadingBar();
                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                map.put("cid", carId);
                // The spec is sent as its list index, not its text.
                map.put("good_format", specificationsKey);
                map.put("counts", count);
                // Success is handled in the cart_cut branch of RequestSuccess, which closes this
                // popup and reloads the cart.
                mPresenter.OnPostNewsRequest("api/order/cart_cut", null, map, null, MsgCodeBean.class);
            }
        });
    }
}
