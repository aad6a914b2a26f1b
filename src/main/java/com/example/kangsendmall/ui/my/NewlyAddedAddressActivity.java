/*
 * Collects a new shipping address and posts it: a name, a phone number, a region chosen from a
 * three-level province/city/area popup, a street address and a default flag. initData requests the
 * region tree. Its reply builds the popup's three ListViews, chained so that choosing a province
 * fills the cities and choosing a city fills the areas. Choosing an area writes a combined label
 * and three region ids into fields that save reads later. Save checks the four inputs in order,
 * posts them, and closes the screen when the reply code is "200". In RequestErrorBean, error code
 * "4011" sends the user back to login.
 */
package com.example.kangsendmall.ui.my;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.NewReceivingAddressBean;
import com.example.kangsendmall.bean.ProvinceCityAreaBean;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 新增地址
public class NewlyAddedAddressActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone_code)
    EditText phoneCode;
    @BindView(R.id.check_region)
    TextView checkRegion;
    @BindView(R.id.specific_address)
    EditText specificAddress;
    @BindView(R.id.is_default_address)
    ImageView isDefaultAddress;

    /**
     * Set only when the region reply arrives, so the check_region tap shows nothing before then.
     */
    private PopupWindow popupWindow;
    private View popView;
    /**
     * These three lists are the live backing data of the popup's adapters, so clearing one and
     * calling notifyDataSetChanged empties the matching column.
     */
    private List<String> provinceList = new ArrayList<>();// 省级数据展示
    private List<String> cityList = new ArrayList<>();// 中级数据展示
    private List<String> areaList = new ArrayList<>();// 内层数据展示
    private ArrayAdapter arrayCityAdapter;
    private ArrayAdapter arrayAreaAdapter;
    /**
     * centerList holds the chosen province's cities and innerList the chosen city's areas. Tap
     * positions in the city and area columns index into them directly.
     */
    private List<ProvinceCityAreaBean.DataBean.ChildListBeanX> centerList;
    private List<ProvinceCityAreaBean.DataBean.ChildListBeanX.ChildListBean> innerList;
    /**
     * outId keeps the tapped province's id until an area is picked. Only then is it copied into
     * province_id.
     */
    private int outId;
    private int province_id;
    private int city_id;
    private int area_id;
    /**
     * Counts taps on the default toggle, and an odd count means default. For example, 1 tap gives
     * 1 % 2 = 1 (default on), and 2 taps give 0 (off).
     */
    private int isDefault = 0;
    private boolean isDefaultValue =false;

    @Override
    protected void presenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_newly_added_address;
    }

    @Override
    protected void initData() {
        //省市区数据
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        // Loads the whole province/city/area tree once per activity; RequestSuccess builds the
        // picker from it.
        mPresenter.OnGetRequest("api/users/address_list", null, map, ProvinceCityAreaBean.class);

    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.save_address, R.id.back, R.id.check_region,R.id.is_default_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.save_address://保存地址
                String nameText = name.getText().toString();
                // Checks run in order name, phone, region and street, and each failure shows a
                // toast and stops before any request is sent.
                if (StringUtils.isEmpty(nameText)) {
                    ToastUtil.showLongToast("请输入真实姓名");
                    return;
                }
                String phoneText = phoneCode.getText().toString();
                if (StringUtils.isEmpty(phoneText)) {
                    ToastUtil.showLongToast("请输入联系电话");
                    return;
                }
                String checkRegionText = checkRegion.getText().toString();
                // The region label still shows its placeholder until an area is picked. Passing
                // this check therefore means province_id, city_id and area_id were set by the area
                // listener.
                if (checkRegionText.equals("请选择地区")) {
                    ToastUtil.showLongToast("请选择地区");
                    return;
                }
                String specificAddressText = specificAddress.getText().toString();
                if (StringUtils.isEmpty(specificAddressText)) {
                    ToastUtil.showLongToast("请输入详细地址");
                    return;
                }
                showLoadingBar();
                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                map.put("consignee", nameText);
                map.put("phone", phoneText);
                map.put("province_id", province_id);
                map.put("city_id", city_id);
                map.put("area_id", area_id);
                map.put("address", specificAddressText);
                // The server gets 1 for default and 0 otherwise, following the parity of
                // isDefault.
                if (isDefaultValue) {
                    map.put("is_default", 1);
                }else {
                    map.put("is_default", 0);
                }
                // The reply comes back to RequestSuccess under this same url.
                mPresenter.OnPostNewsRequest("api/users/shipping_address_add", null, map, null, NewReceivingAddressBean.class);

                break;
            case R.id.check_region://选择区域
                // There is no popup until the region list has loaded.
                if (popupWindow != null) {
                    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }

                break;
            case R.id.is_default_lay://默认地址
                isDefault++;
                if (isDefault % 2 == 1) {
                    isDefaultValue=true;
                    isDefaultAddress.setImageResource(R.mipmap.agree_agreement);
                } else {
                    isDefaultValue=false;
                    isDefaultAddress.setImageResource(R.mipmap.circle);
                }
                break;
        }
    }

    @Override
    public void RequestSuccess(Object object, String url) {
        if (object instanceof ProvinceCityAreaBean && url == "api/users/address_list") {
            dismissLoadingBar();
            // The popup and its three columns are fetched before the response code is checked.
            popupWindow = PopUtils.getInstance(this, R.layout.province_pop_check, this);
            popView = PopUtils.popView();
            ListView province_list = PopUtils.findViewById(R.id.province_list);
            ListView city_list = PopUtils.findViewById(R.id.city_list);
            ListView area_list = PopUtils.findViewById(R.id.area_list);
            ProvinceCityAreaBean provinceCityAreaBean = (ProvinceCityAreaBean) object;
            if (provinceCityAreaBean.getCode().equals("200")) {
                List<ProvinceCityAreaBean.DataBean> outList = provinceCityAreaBean.getData();
                for (int i = 0; i < outList.size(); i++) {
                    provinceList.add(outList.get(i).getRegion_name());
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, provinceList);
                province_list.setAdapter(arrayAdapter);
                // The province listener is created once, so its provinceShowText field always
                // holds the most recently tapped province name.
                province_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    private String provinceShowText;

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //省级
                        if (areaList != null && areaList.size() > 0) {
                            // Areas belong to the previously chosen city, so they are emptied when
                            // a new province is tapped. notifyDataSetChanged lets the old area
                            // adapter redraw empty.
                            areaList.clear();
                        }
                        if (arrayAreaAdapter != null) {
                            arrayAreaAdapter.notifyDataSetChanged();
                        }
                        provinceShowText = provinceList.get(position);
                        outId = outList.get(position).getRegion_id();
                        // On the first province tap centerList is still null and cityList is
                        // empty, so the clear is skipped. Later taps remove the previous
                        // province's cities before refilling.
                        if (centerList != null && centerList.size() > 0) {
                            cityList.clear();
                        }
                        if (arrayCityAdapter != null) {
                            arrayCityAdapter.notifyDataSetChanged();
                        }
                        // Each province tap installs a new city adapter and a new city listener,
                        // and that listener reads this province's centerList.
                        centerList = outList.get(position).getChild_list();
                        for (int i = 0; i < centerList.size(); i++) {
                            cityList.add(centerList.get(i).getRegion_name());
                        }
                        arrayCityAdapter = new ArrayAdapter<String>(NewlyAddedAddressActivity.this, android.R.layout.simple_list_item_1, cityList);
                        city_list.setAdapter(arrayCityAdapter);
                        city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            private String cityShowText;

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                //中级
                                cityShowText = cityList.get(position);
                                if (areaList != null && areaList.size() > 0) {
                                    areaList.clear();
                                }
                                if (arrayAreaAdapter != null) {
                                    arrayAreaAdapter.notifyDataSetChanged();
                                }
                                // innerList is replaced with the tapped city's areas, and the area
                                // listener reads ids from it by position.
                                innerList = centerList.get(position).getChild_list();
                                for (int i = 0; i < innerList.size(); i++) {
                                    areaList.add(innerList.get(i).getRegion_name());
                                }
                                arrayAreaAdapter = new ArrayAdapter<String>(NewlyAddedAddressActivity.this, android.R.layout.simple_list_item_1, areaList);
                                area_list.setAdapter(arrayAreaAdapter);
                                area_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        //区域
                                        String showText = provinceShowText + "-" + cityShowText + "-" + areaList.get(position);
                                        checkRegion.setText(showText);
                                        province_id = outId;
                                        // city_id comes from the chosen area's parent id, not from
                                        // the centerList entry.
                                        city_id = innerList.get(position).getParent_id();
                                        area_id = innerList.get(position).getRegion_id();
                                        // Closing the popup after an area is picked finishes the
                                        // selection; choosing another province or city alone
                                        // leaves the ids unchanged.
                                        popupWindow.dismiss();

                                    }
                                });
                            }
                        });

                    }
                });
            }
            // Closed right after being built, so the picker appears only when check_region is
            // tapped.
            popupWindow.dismiss();

        } else if (object instanceof NewReceivingAddressBean && url == "api/users/shipping_address_add") {
            NewReceivingAddressBean newReceivingAddressBean = (NewReceivingAddressBean) object;
            // A "200" reply closes the screen. Otherwise the screen stays open with the loading
            // bar still showing.
            if (newReceivingAddressBean.getCode().equals("200")) {
                dismissLoadingBar();
                ToastUtil.showLongToast("提交成功");
                AppManager.getManager().finishActivity(this);
            }

        }
    }

    @Override
    public void RequestErrorBean(Object object, String url) {
        if (object instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) object;
            // Code "4011" blanks the saved user_token, finishes every activity and opens
            // LoginActivity. Other codes show the server's message.
            if (errorBean.getCode().equals("4011")) {
                dismissLoadingBar();
                SPUtils.getInstance().put("user_token", "");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(this, LoginActivity.class);
            } else {
                dismissLoadingBar();
                ToastUtil.showLongToast(errorBean.getMsg());
            }
        }

    }

    @Override
    public void RequestError(String error, String url) {
        // Network failures show their message string and close the loading bar for either request.
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }
}
