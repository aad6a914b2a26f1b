/*
 * Shows the signed-in user's profile and lets the user change avatar, nickname, signature, sex and
 * birthday, submit real-name verification, log out or cancel the account. Each edit opens a popup
 * or picker and sends its request through mPresenter. Every response comes back to RequestSuccess,
 * which picks a branch by the bean's runtime type and the url the request was sent to. Edit
 * responses on "api/users/user_info_edit" are matched to their popup by whichever of sexPop,
 * personalityPop or nickPop is still showing. That popup therefore stays open until the response
 * arrives. An ErrorBean with code "4011" clears the stored token and returns to login.
 */
package com.example.kangsendmall.ui.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.EventUtil;
import com.example.kangsendmall.bean.MsgCodeBean;
import com.example.kangsendmall.bean.PostImageUrlBean;
import com.example.kangsendmall.bean.UserInfoBean;
import com.example.kangsendmall.custome_view.PopUtils;
import com.example.kangsendmall.ui.login.LoginActivity;
import com.example.kangsendmall.ui.login.PrivacyAgreementActivity;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.DateUtils;
import com.example.kangsendmall.util.GlideEngine;
import com.example.kangsendmall.util.GlideUtil;
import com.example.kangsendmall.util.IntentUtil;
import com.example.kangsendmall.util.StringUtils;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SPUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AccountNumberSettingActivity extends BaseActivity {
    TextView userLevel;
    TextView birthdayContent;
    ImageView userHeader;
    TextView levelContent;
    TextView nickContent;
    TextView sexContent;
    TextView personalSignatureContent;
    TextView myPhone;
    TextView realName;
    LocalMedia localMedia = new LocalMedia();
    private static final int REQUEST_IMAGE = 10002;
    /**
     * 0 means no choice yet. The man and woman rows in changeSex set it to 1 or 2. The confirm
     * button reads it, and so does the edit branch of RequestSuccess, which uses it to pick the
     * label.
     */
    private int sex = 0;
    /**
     * Trimmed signature kept from the confirm tap until the success response writes it into
     * personalSignatureContent.
     */
    private String personalityContent;
    /**
     * Trimmed nickname kept from the confirm tap until the success response writes it into
     * nickContent.
     */
    private String nickContentPop;
    /**
     * The four popup fields are reassigned each time their editor opens. RequestSuccess checks
     * them to tell which edit a response belongs to.
     */
    private PopupWindow personalityPop;
    private PopupWindow nickPop;
    private PopupWindow sexPop;
    private PopupWindow realNamePop;

    /**
     * Single click handler for every row. The binding class wires it to ten views, and it switches
     * on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Posts the same "refresh" event as onKeyDown, so the previous screen updates
                // whichever way the user leaves.
                EventBus.getDefault().post(new EventUtil("refresh"));
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.sex_lay:
                changeSex();
                break;
            case R.id.birthday_lay:
                checkDate(birthdayContent);
                break;
            case R.id.privacy_agreement:
                IntentUtil.overlay(this, PrivacyAgreementActivity.class);
                break;
            case R.id.login_out:
                // Logout stores an empty token, closes every activity and then starts
                // LoginActivity on top.
                SPUtils.getInstance().put("user_token", "");
                AppManager.getManager().finishAllActivity();
                IntentUtil.overlay(this, LoginActivity.class);
                break;
            case R.id.nick_lay:
                changeNick();
                break;
            case R.id.real_name_lay:
                realName();
                break;
            case R.id.user_header_lay:
                changeHeader();
                break;
            case R.id.personal_signature_lay:
                changePersonalSignature();
                break;
            case R.id.account_cancellation:
                // Confirm closes this popup and sends the request, so the screen can close on
                // success with no popup left on it.
                PopupWindow accountCancelPop = PopUtils.getInstance(this, R.layout.account_cancellation_pop, this);
                PopUtils.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accountCancelPop.dismiss();
                        accountCancellation();
                    }
                });
                PopUtils.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accountCancelPop.dismiss();
                    }
                });
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only a single picked image is uploaded; the picker in changeHeader allows one. From
            // Android Q the picker fills the copy path; before it, getPath is the file's own path.
            if (result != null && result.size() == 1) {
                File file = new File(SdkVersionUtils.checkedAndroid_Q() ? result.get(0).getAndroidQToPath() : result.get(0).getPath());
                showLoadingBar();
                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                map.put("files", file);
                // The file goes both in the map and as its own argument. A "200" reply lands in
                // the file_upload branch of RequestSuccess, which then saves the returned url as
                // the avatar.
                mPresenter.onPostImgRequest("api/file_upload", map, file, PostImageUrlBean.class);
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_account_number_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        requestUserInfo();
    }

    @Override
    protected void presenter() {

    }

    @Override
    public void RequestSuccess(Object object, String url) {
        // MsgCodeBean is returned for three urls (logout, user_info_edit, id_card_attest). The url
        // literal each request was sent with is what tells those branches apart.
        if (object instanceof UserInfoBean && url == "api/users/user_info") {
            UserInfoBean userInfoBean = (UserInfoBean) object;
            if (userInfoBean.getCode().equals("200")) {
                dismissLoadingBar();
                UserInfoBean.DataBean data = userInfoBean.getData();
                GlideUtil.GlideCircularImg(data.getAvatar(), userHeader);
                levelContent.setText(data.getMember_name());
                nickContent.setText(data.getNickname());
                // A real_name value of 1 shows the verified label. Any other value, including 0,
                // shows the unverified one.
                if (userInfoBean.getData().getReal_name() == 1) {
                    realName.setText("已实名");
                } else {
                    realName.setText("未实名");
                }
                // This local only labels the view and leaves the sex field alone. Values other
                // than 1 and 2 leave sexContent as it was.
                int sex = data.getSex();
                switch (sex) {
                    case 1:
                        sexContent.setText("男");
                        break;
                    case 2:
                        sexContent.setText("女");
                        break;
                }
                birthdayContent.setText(data.getBirthday());
                personalSignatureContent.setText(data.getSignature());
                myPhone.setText(data.getPhone());
            }
        } else if (object instanceof MsgCodeBean && url == "api/users/logout") {
            MsgCodeBean msgCode = (MsgCodeBean) object;
            if (msgCode.getCode().equals("200")) {
                dismissLoadingBar();
                AppManager.getManager().finishActivity(this);
                ToastUtil.showLongToast("注销成功");

            }
        } else if (object instanceof PostImageUrlBean && url == "api/file_upload") {
            // Shows the uploaded url at once, then sends it as the "avatar" field. That second
            // reply reaches the user_info_edit branch, where no popup is showing, so it only
            // toasts.
            PostImageUrlBean urlBean = (PostImageUrlBean) object;
            if (urlBean.getCode().equals("200")) {
                GlideUtil.GlideCircularImg(urlBean.getData().getUrl(), userHeader);
                setUserInfo("avatar", urlBean.getData().getUrl());
            }
        } else if (object instanceof MsgCodeBean && url == "api/users/user_info_edit") {
            // The popups are checked in the order sex, signature, nickname, and the first one
            // still showing wins. Birthday and avatar saves match none of them and only toast.
            MsgCodeBean msgCode = (MsgCodeBean) object;
            if (msgCode.getCode().equals("200")) {
                dismissLoadingBar();
                if (sexPop != null && sexPop.isShowing()) {
                    sexPop.dismiss();
                    switch (sex) {
                        case 1:
                            sexContent.setText("男");
                            break;
                        case 2:
                            sexContent.setText("女");
                            break;
                    }
                } else if (personalityPop != null && personalityPop.isShowing()) {
                    personalityPop.dismiss();
                    personalSignatureContent.setText(personalityContent);
                } else if (nickPop != null && nickPop.isShowing()) {
                    nickContent.setText(nickContentPop);
                    nickPop.dismiss();
                }
                ToastUtil.showLongToast("提交成功");
            }
        } else if (object instanceof MsgCodeBean && url == "api/order/id_card_attest") {
            MsgCodeBean msgCodeBean = (MsgCodeBean) object;
            if (msgCodeBean.getCode().equals("200")) {
                // realNamePop is set by realName(), the only method that sends this url.
                realNamePop.dismiss();
                realName.setText("已实名");
                ToastUtil.showLongToast("提交成功");
                dismissLoadingBar();
            }
        }

    }

    @Override
    public void RequestErrorBean(Object error, String url) {
        if (error instanceof ErrorBean) {
            ErrorBean errorBean = (ErrorBean) error;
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
        ToastUtil.showLongToast(error);
        dismissLoadingBar();
    }

    /**
     * Sends one profile field per PUT, together with the token. For example, setUserInfo("sex", 2)
     * sends {token, sex=2}. Because value is an Object, numbers and strings both pass through
     * unchanged.
     */
    private void setUserInfo(String field, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        map.put(field, value);
        mPresenter.OnPutRequest("api/users/user_info_edit", null, map, MsgCodeBean.class);
    }

    //选择生日
    private void checkDate(TextView textView) {
        // The type array shows only year, month and day, and the picker opens on today's date. On
        // selection the text and colour change first, then the displayed string is sent, so the
        // server receives whatever format DateUtils.dateToDay produces.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setTextColor(getColor(R.color.color_typeface));
                textView.setText(DateUtils.dateToDay(date));
                showLoadingBar();
                setUserInfo("birthday", textView.getText().toString());
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("-", "-", "", "", "", "")
                .setTitleColor(getColor(R.color.white))
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Opens the gallery with a camera option. The chosen image returns to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void changeHeader() {
        // One image at most: onActivityResult uploads exactly one.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .minSelectNum(1)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isZoomAnim(true)
                .glideOverride(220, 160)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //修改个性签名
    private void changePersonalSignature() {
        // getInstance must run before the PopUtils.findViewById calls, which look up views in the
        // popup it just built. Each call builds a new popup and replaces personalityPop.
        personalityPop = PopUtils.getInstance(this, R.layout.change_personal_signature_pop, this, true);
        EditText content = PopUtils.findViewById(R.id.content);
        TextView nickCount = PopUtils.findViewById(R.id.nick_count);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 15 characters the counter stops updating and only a toast appears. For
                // example, at 16 characters it still reads "15/15".
                if (s.length() > 15) {
                    ToastUtil.showLongToast("最多输入15位,请重新输入！");
                    return;
                }
                if (s.length() <= 15) {
                    nickCount.setText(s.length() + "/15");
                }
            }
        });
        PopUtils.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalityPop.dismiss();
            }
        });
        PopUtils.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed length is checked again here because the watcher only warns and does
                // not cut the text. Sixteen characters typed are refused, while " abc " goes
                // through as "abc".
                personalityContent = content.getText().toString().trim();
                if (StringUtils.isEmpty(personalityContent)) {
                    ToastUtil.showLongToast("请输入昵称!");
                    return;
                } else if (personalityContent.length()>15) {
                    ToastUtil.showLongToast("最多输入15位,请重新输入！");
                    return;
                }
                showLoadingBar();
                setUserInfo("signature",personalityContent);
            }
        });
    }

    private void changeNick() {
        // Same flow as the signature editor, with an 8-character limit and nickPop as the popup
        // RequestSuccess looks for.
        nickPop = PopUtils.getInstance(this, R.layout.change_nick_pop, this, true);
        EditText content = PopUtils.findViewById(R.id.content);
        TextView nickCount = PopUtils.findViewById(R.id.nick_count);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 8 characters the counter keeps its last value, and only the toast reacts.
                if (s.length() > 8) {
                    ToastUtil.showLongToast("最多输入8位,请重新输入！");
                    return;
                }
                if (s.length() <= 8) {
                    nickCount.setText(s.length() + "/8");
                }
            }
        });
        PopUtils.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nickPop.dismiss();
            }
        });
        PopUtils.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field so RequestSuccess can show it once the server answers "200".
                // The popup closes only then.
                nickContentPop = content.getText().toString().trim();
                if (StringUtils.isEmpty(nickContentPop)) {
                    ToastUtil.showLongToast("请输入昵称!");
                    return;
                } else if (nickContentPop.length()>8) {
                    ToastUtil.showLongToast("最多输入8位,请重新输入！");
                    return;
                }
                showLoadingBar();
                setUserInfo("nickname",nickContentPop);
            }
        });
    }

    private void changeSex() {
        // The man and woman rows set sex and swap the two icons, and nothing is sent until
        // confirm. Confirming while sex is still 0 is refused.
        sexPop = PopUtils.getInstance(this, R.layout.change_sex_pop, this, true);
        ImageView man = PopUtils.findViewById(R.id.man_content);
        ImageView women = PopUtils.findViewById(R.id.women_content);
        PopUtils.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexPop.dismiss();
            }
        });
        PopUtils.findViewById(R.id.man_lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 1;
                man.setImageResource(R.mipmap.agree_agreement);
                women.setImageResource(R.mipmap.circle);
            }
        });
        PopUtils.findViewById(R.id.women_lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                man.setImageResource(R.mipmap.circle);
                women.setImageResource(R.mipmap.agree_agreement);
                sex = 2;
            }
        });
        PopUtils.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sex == 0) {
                    ToastUtil.showLongToast("请选择性别！");
                    return;
                }
                showLoadingBar();
                setUserInfo("sex",sex);
            }
        });
    }

    private void realName() {
        realNamePop = PopUtils.getInstance(this, R.layout.real_name_pop, this, true);

        PopUtils.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realNamePop.dismiss();
            }
        });
        PopUtils.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at confirm time. Inside this listener, realName is the typed
                // string, not the TextView field.
                EditText idCardEdit = PopUtils.findViewById(R.id.id_card);
                EditText realNameEdit = PopUtils.findViewById(R.id.real_name);
                String idCard = idCardEdit.getText().toString().trim();
                String realName = realNameEdit.getText().toString().trim();
                if (StringUtils.isEmpty(idCard)) {
                    ToastUtil.showLongToast("请输入您有效的身份证号码");
                    return;
                }
                if (StringUtils.isEmpty(realName)) {
                    ToastUtil.showLongToast("请输入您的真实姓名");
                    return;
                }
                showLoadingBar();
                Map<String, Object> map = new HashMap<>();
                map.put("token", TOKEN);
                map.put("idcard", idCard);
                map.put("realname",realName);
                // Sent as a GET carrying token, idcard and realname. Success is handled in the
                // id_card_attest branch of RequestSuccess.
                mPresenter.OnGetRequest("api/order/id_card_attest", null, map, MsgCodeBean.class);
            }
        });
    }

    /**
     * Called from initData. The loading bar is dismissed in the user_info branch of RequestSuccess
     * on code "200", or by either error callback.
     */
    private void requestUserInfo() {
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        mPresenter.OnGetRequest("api/users/user_info", null, map, UserInfoBean.class);
    }

    /**
     * Called only from the confirm button of the cancellation popup. On "200", RequestSuccess
     * finishes this activity and toasts.
     */
    private void accountCancellation() {
        showLoadingBar();
        Map<String, Object> map = new HashMap<>();
        map.put("token", TOKEN);
        mPresenter.OnPutRequest("api/users/logout", null, map, MsgCodeBean.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key posts the same "refresh" event as the back view. Default handling
        // then finishes the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventUtil("refresh"));
        }
        return super.onKeyDown(keyCode, event);
    }


}
