/*
 * Forwards each request from the view to MyModel and passes itself as the model's callback, so
 * every answer comes back through RequestSuccess, RequestError or RequestErrorBean and is handed
 * on to the view. Several request methods also log the header or body map and the URL, masking any
 * entry whose key is "token". OnDeacth drops both references. Later results are then ignored by
 * the null checks in the callbacks, but the request methods use myModel without a check and must
 * not be called after it.
 */
package com.example.kangsendmall.mvp.presenter;

import android.util.Log;

import com.example.kangsendmall.mvp.contract.MyContract;
import com.example.kangsendmall.mvp.model.MyModel;

import java.io.File;
import java.util.Map;

public class MyPresenter implements MyContract.Presenter, MyContract.CallBack {
    /**
     * Receives every result; each callback checks it for null, so results arriving after OnDeacth
     * are dropped.
     */
    private MyContract.IView iView;
    /**
     * Created with the presenter and passed every request together with this presenter as
     * callback.
     */
    private MyModel myModel;
    public MyPresenter(MyContract.IView iView) {
        this.iView = iView;
        myModel = new MyModel();
    }

    @Override
    public void OnGetRequest(String api, Map<String, Object> getMap, Map<String, Object> headMap, Class cla) {
        // Only the logging depends on headMap; the request below is sent even when it is null.
        if(headMap != null){
            for (Map.Entry<String, Object> entry : headMap.entrySet()) {
                // the token value is not written to the log
                Log.e("PostParameter", "key = " + entry.getKey() + ", value = " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
            }
            Log.e("PostParameter", "Url " + api);
        }
        myModel.getRequest(api,getMap, headMap,cla, this);
    }

    @Override
    public void OnGetKeyRequest(String api, Map<String, Object> getMap, int[] pathInt, Object pathString, Class cla) {
        myModel.getKeyRequest(api,getMap, pathInt,cla, this);
    }

    @Override
    public void OnGetKeyRequest(String api, Map<String, Object> getMap, String[] pathString, Object pathInt, Class cla) {
        myModel.getKeyRequest(api,getMap, pathString,cla, this);
    }

    @Override
    public void OnPostNewsRequest(String api, Map<String, Object> postMap, Map<String, Object> headMap, Object body, Class cla) {
        if(headMap != null){
            for (Map.Entry<String, Object> entry : headMap.entrySet()) {
                Log.e("PostParameter", "key = " + entry.getKey() + ", value = " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
            }
            Log.e("PostParameter", "Url " + api);
        }
        myModel.postNewsRequest(api,postMap, headMap,body,cla, this);
    }

    @Override
    public void OnPostArrayRequest(String api, Map<String, Object> headMap, Map<String, Object> postMap, String[] pathString, Class cla) {
        // Here the request is handed to the model first and the body map, not the header map, is
        // logged afterwards.
        myModel.postArrayRequest(api,headMap, postMap,pathString,cla, this);
        if(postMap != null){
            for (Map.Entry<String, Object> entry : postMap.entrySet()) {
                Log.e("PostParameter", "key = " + entry.getKey() + ", value = " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
            }
            Log.e("PostParameter", "Url " + api);
        }
    }

    @Override
    public void onPostImgRequest(String api, Map<String, Object> map, File file, Class cla) {
        // Sends the file upload first, then logs the form fields with the same token masking as
        // the other log loops.
        myModel.postImgRequest(api,map, file,cla,this);
        if(map != null){
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Log.e("PostParameter", "key = " + entry.getKey() + ", value = " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
            }
            Log.e("PostParameter", "Url " + api);
        }
    }

    @Override
    public void OndeleteRequest(String api, Map<String, Object> headMap, Map<String, Object> postMap, int[] pathInt, Class cla) {
        myModel.deleteRequest(api,headMap,postMap, pathInt,cla, this);
    }

    @Override
    public void OnPutRequest(String api, Map<String, Object> headMap, Map<String, Object> postMap, Class cla) {
        myModel.putRequest(api,headMap,postMap,cla,this);
    }

    /**
     * Detaches from the view and the model; call it when the view goes away so late answers no
     * longer reach it.
     */
    public void OnDeacth() {
        if(myModel != null){
            myModel = null;
        }
        if(iView != null){
            iView = null;
        }
    }

    @Override
    public void RequestSuccess(Object data, String api) {
        if(iView != null){
            iView.RequestSuccess(data, api);
        }
    }

    @Override
    public void RequestError(String error, String api) {
        if(iView != null){
            // Concatenating with "" passes a null error on as the text "null".
            iView.RequestError(error + "",api);
        }
    }
    @Override
    public void RequestErrorBean(Object bean, String api) {
        // Passes the parsed error object through unchanged; the view decides its type, as
        // MainActivity does with ErrorBean.
        if(iView != null){
            iView.RequestErrorBean(bean,api);
        }
    }
}
