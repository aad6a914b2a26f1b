/*
 * Shows the details of one notice. initData reads the genre and message id passed in by
 * MyMessageActivity, and sends them with the token to "api/notices_show" through the inherited
 * presenter. The base class then calls back into RequestSuccess, RequestErrorBean or RequestError.
 * On a "200" response, RequestSuccess fills the title and creation time and renders the content as
 * HTML with inline images. An error code of "4011" clears the stored token and restarts at
 * LoginActivity.
 */
package com.example.kangsendmall.ui.home.message;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.MessageSystemDetailsBean;
import com.example.kangsendmall.custome_view.URLImageParser;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class MessageDetailsActivity extends BaseActivity {


    /**
     * These views are assigned by MessageDetailsActivity_ViewBinding from the layout returned by
     * initLayout, and they are set back to null by its unbind.
     */
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.create_at)
    TextView createAt;
    @BindView(R.id.message_content)
    TextView messageContent;


    /**
     * Only the back view is routed here, so the id check is the only branch.
     */
    @OnClick({
            R.id.back
    })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            AppManager.getManager().finishActivity(this);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void presenter() {

    }

    @Override
    protected void initData() {
       // The keys must match the Bundle built in MyMessageActivity's item click, including the
       // capital R in "genRe". Bundle.getInt returns 0 for a missing key.
       int genre =  getIntent().getExtras().getInt("genRe");
       int messageId = getIntent().getExtras().getInt("message_id");

       // The loading bar is dismissed on a "200" response, in RequestErrorBean or in RequestError.
       showLoadingBar();
        // TOKEN and mPresenter are inherited from BaseActivity. The server receives the id under
        // "id" and the genre under "genre".
        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        map.put("id", messageId);
        map.put("genre", genre);
        mPresenter.OnGetRequest("api/notices_show", null, map, MessageSystemDetailsBean.class);
    }

    @Override
    public void RequestSuccess(Object result, String tag) {
        // Only the notices_show response is handled. A code other than "200" leaves the screen
        // unchanged.
        if (result instanceof MessageSystemDetailsBean && tag == "api/notices_show") {
            MessageSystemDetailsBean bean = (MessageSystemDetailsBean) result;
            if (bean.getCode().equals("200")) {
                dismissLoadingBar();
                messageTitle.setText(bean.getData().getTitle());
                createAt.setText(bean.getData().getCreated_at());

                // Html.fromHtml calls the parser for each img tag, and the parser is given the
                // content TextView to draw into. Because the tag handler is null, tags that Html
                // does not know are dropped.
                URLImageParser urlImageParser = new URLImageParser(messageContent);
                Spanned htmlSpan = Html.fromHtml(bean.getData().getContent(), urlImageParser, null);
                messageContent.setText(htmlSpan);

            }
        }
    }

    @Override
    public void RequestErrorBean(Object result, String tag) {
        if (result instanceof ErrorBean) {
            ErrorBean bean = (ErrorBean)result;
            // On "4011" the stored "user_token" is set to empty, every activity is finished, and
            // LoginActivity is opened. Any other code just shows the server's message.
            if (bean.getCode().equals("4011")) {
                dismissLoadingBar();
                SPUtils.getInstance().put("user_token", "");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(this, LoginActivity.class);
            } else {
                dismissLoadingBar();
                ToastUtil.showLongToast(bean.getMsg());
            }
        }
    }

    @Override
    public void RequestError(String message, String tag) {
        // This path receives a plain message string, not an ErrorBean, and shows it as a long
        // toast.
        dismissLoadingBar();
        ToastUtil.showLongToast(message);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_message_details;
    }
}
