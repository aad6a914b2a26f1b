/*
 * Feedback screen: it caps and counts the typed text, lets the user pick one image for the first
 * question slot, previews it and uploads it through the presenter. Views arrive through
 * package-private fields set by the binding class, so initView depends on feedContent already
 * being bound. An upload shows a loading bar that stays until one of the three Request callbacks
 * dismisses it. Clicks from every bound clickable view land in onViewClicked.
 */
package com.example.kangsendmall.ui.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kangsendmall.R;
import com.example.kangsendmall.base.BaseActivity;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.bean.PostImageUrlBean;
import com.example.kangsendmall.util.AppManager;
import com.example.kangsendmall.util.GlideEngine;
import com.example.kangsendmall.util.GlideUtil;
import com.example.kangsendmall.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
   /**
    * Left package-private so the binding class in the same package can assign these fields
    * directly.
    */
   EditText feedContent;//反馈内容
   TextView contentCount;//内容计数
   ImageView questionFirstImg;
   ImageView questionSecondImg;
   ImageView questionThirdImg;
   ImageView questionFourImg;
   ImageView deleteFirstImg;
   ImageView deleteSecondImg;
   ImageView deleteThirdImg;
   ImageView deleteFourImg;



    @Override
    protected int initLayout() {
        // This layout must contain every id the binding class looks up, or binding throws.
        return R.layout.activity_feed_bacl;
    }

    @Override
    protected void presenter() {

    }

    @Override
    protected void initView() {

        // Only afterTextChanged does work; the other two callbacks are empty.
        feedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The limit is 200 characters. Above it the text is cut back to 200, which comes
                // here again. At or below it the counter shows the length, e.g. 35 characters
                // gives "35/200".
                if ( editable.length() > 200 ) {
                    ToastUtil.showLongToast("输入内容有限！");
                    // Deleting from index 200 to the end keeps the first 200 characters: pasting
                    // to reach 205 removes the last 5.
                    editable.delete(200, editable.length());
                }else {
                    feedContent.setEnabled(true);
                    contentCount.setText(editable.length() + "/200");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void RequestSuccess(Object data, String tag) {
        // The result data and tag are not read here; the only effect is hiding the loading bar
        // shown before the upload.
        dismissLoadingBar();
    }

    @Override
    public void RequestError(String msg, String tag) {
        ToastUtil.showLongToast(msg);
        dismissLoadingBar();
    }

    @Override
    public void RequestErrorBean(Object msg, String tag) {
        // The cast assumes msg is an ErrorBean; any other type throws ClassCastException.
        dismissLoadingBar();
        ToastUtil.showLongToast(((ErrorBean) msg).getMsg());
    }

    public void onViewClicked(View view) {
        // Ids with no case here fall through with no action, since there is no default branch.
        switch (view.getId()) {
            case R.id.back:
                AppManager.getManager().finishActivity(this);
                break;
            case R.id.question_first_img:
                chooseQuestionImage();
                break;

            case R.id.submit_feed:
                // Only a fixed toast is shown; the typed text and the chosen image are not sent
                // from here.
                ToastUtil.showLongToast("后台未出接口");
                break;
        }
    }

    /*选择图片*/
    private void chooseQuestionImage() {
        // The picker allows one image, the one onActivityResult previews and uploads; it shows 4
        // per row and offers the camera. 188 is the request code that onActivityResult matches.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or otherwise non-OK result is ignored entirely.
        if (resultCode == RESULT_OK) {
            // 结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                // Only a single picked image goes on, as the picker allows. No result or no
                // selection returns without a preview or an upload.
                if (mSelectList == null || mSelectList.size() != 1)
                    return;
                // On Android Q and above the picker's Q path is used, otherwise the plain path;
                // the same File is both previewed and uploaded.
                File f = new File(SdkVersionUtils.checkedAndroid_Q() ? mSelectList.get(0).getAndroidQToPath() : mSelectList.get(0).getPath());
                GlideUtil.GlideFileImg(f,questionFirstImg);
                showLoadingBar();
                //上传图片
                Map<String, Object> map = new HashMap<>();
                // The file goes both into the parameter map and as its own argument to the
                // presenter call.
                map.put("token", TOKEN);
                map.put("files", f);
                mPresenter.onPostImgRequest("api/file_upload", map, f, PostImageUrlBean.class);

            }

        }
    }

}
