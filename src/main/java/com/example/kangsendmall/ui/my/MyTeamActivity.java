/*
 * Lists the user's team members from api/currency/teamList, switching between two groups and
 * filtering by a search keyword. The type field holds the selected group, 1 or 2. Tab clicks set
 * type and show the matching highlight image. Every request and every response reads type, so a
 * search runs within the current group. initData starts on group 1 with no keyword. The success
 * callback sets the group title and the server's count, toggles an empty-state image and hands the
 * list to the adapter.
 */
package com.example.kangsendmall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MsgBean;
import com.example.kangsendmall.bean.MyTeamBean;
import com.example.kangsendmall.ui.adapter.AdapterMyTeam;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.team_recycler)
    RecyclerView teamRecycler;
    @BindView(R.id.direct_bg)
    ImageView directBg;
    @BindView(R.id.indirect_bg)
    ImageView indirectBg;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.direct_title)
    TextView directTitle;
    @BindView(R.id.direct_count)
    TextView directCount;
    @BindView(R.id.is_visible)
    ImageView isVisible;
    private AdapterMyTeam adapterMyTeam;
    /**
     * 1 for the direct group and 2 for the indirect one; it is set before each tab's request and
     * by initData.
     */
    private int type;
    private List<MsgBean> beanList;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void presenter() {

    }

    @Override
    protected void initView() {
        initLocalDataRecycler();
    }


    private void initLocalDataRecycler() {

        initRecyclerview(teamRecycler, false, null);
        adapterMyTeam = new AdapterMyTeam(R.layout.my_team_item);
        teamRecycler.setAdapter(adapterMyTeam);
    }

    @OnClick({R.id.back, R.id.direct_team_lay, R.id.indirect_team_lay,R.id.go_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.direct_team_lay:
                directBg.setVisibility(View.VISIBLE);
                indirectBg.setVisibility(View.GONE);
                type = 1;
                // Switching groups drops any search keyword, because the request is sent with an
                // empty one.
                requestTeamList("");
                break;
            case R.id.indirect_team_lay:
                directBg.setVisibility(View.GONE);
                indirectBg.setVisibility(View.VISIBLE);
                type = 2;
                requestTeamList("");
                break;
            case R.id.go_search:
                // The text is trimmed first, so input of only spaces counts as empty and sends no
                // request.
                String key = search.getText().toString().trim();
                if(StringUtils.isEmpty(key)){
                    ToastUtil.showLongToast("请输入要搜索的姓名或者手机号");
                }else{
                    requestTeamList(key);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        type = 1;
        requestTeamList("");
    }

    private void requestTeamList(String key) {
        showLoadingBar();
        Map<String, Object> teamList = new HashMap<>();
        teamList.put("token", TOKEN);
        // keyword is always sent, as an empty string when not searching. limit is fixed at 100
        // here, while page still comes from BaseActivity.
        teamList.put("type", type);
        teamList.put("page", page);
        teamList.put("keyword", key);
        teamList.put("limit", 100);
        mPresenter.OnGetRequest("api/currency/teamList", null, teamList, MyTeamBean.class);
    }

    @Override
    public void RequestSuccess(Object bean, String url) {
        if (bean instanceof MyTeamBean && url == "api/currency/teamList") {

            MyTeamBean myTeamBean = (MyTeamBean) bean;
            if (myTeamBean.getCode().equals("200")) {
                dismissLoadingBar();
                List<MyTeamBean.DataBean.TeamListBean> team_list = myTeamBean.getData().getTeam_list();
                // Both branches set the same title and count text and differ only in showing or
                // hiding the empty-state image. The count is the server's count field, not the
                // list size: a count of 3 shows "3人".
                if(team_list==null || team_list.size()==0){
                    isVisible.setVisibility(View.VISIBLE);
                    // The title follows type as it stands when the response arrives.
                    if (type == 1) {
                        directTitle.setText("好友人数");
                        directCount.setText(myTeamBean.getData().getCount() + "人");
                    } else if (type == 2) {
                        directTitle.setText("粉丝人数");
                        directCount.setText(myTeamBean.getData().getCount() + "人");
                    }
                    // Replaces the adapter's data with this result even when it is empty, so rows
                    // from the previous group or search are not kept alongside it.
                    adapterMyTeam.setNewData(team_list);
                }else{
                    isVisible.setVisibility(View.GONE);
                    if (type == 1) {
                        directTitle.setText("好友人数");
                        directCount.setText(myTeamBean.getData().getCount() + "人");
                    } else if (type == 2) {
                        directTitle.setText("粉丝人数");
                        directCount.setText(myTeamBean.getData().getCount() + "人");
                    }
                    adapterMyTeam.setNewData(team_list);
                }

            }

        }
    }

    @Override
    public void RequestError(String error, String url) {
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }

    @Override
    public void RequestErrorBean(Object bean, String url) {
        if(bean instanceof ErrorBean){
            ErrorBean error = (ErrorBean)bean;
            // 4011 clears the saved user_token, finishes all activities and opens LoginActivity.
            // Other error codes only toast the server message.
            if(error.getCode().equals("4011")){
                dismissLoadingBar();
                SPUtils.getInstance().put("user_token", "");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(this, LoginActivity.class);
            }else{
                dismissLoadingBar();
                ToastUtil.showLongToast(error.getMsg());
            }
        }
    }
}
