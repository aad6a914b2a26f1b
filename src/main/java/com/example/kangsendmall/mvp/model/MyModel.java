/*
 * Each public request method does the same two steps: listen() attaches a callback to the
 * RetrofitUtils instance from getInstance(), then the matching RetrofitUtils call runs on that
 * same instance with one merged parameter map. merge() builds a fresh HashMap on every call, so
 * the caller's maps are never changed and a null map counts as empty. The listener sends the raw
 * reply string to one of the three MyContract.CallBack methods, each tagged with api. The listener
 * is set just before each call, so listen() must always run before the request method.
 */
package com.example.kangsendmall.mvp.model;

import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.mvp.contract.MyContract;
import com.example.kangsendmall.mvp.mvpUtils.RetrofitUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends each request through RetrofitUtils. Both maps travel as query parameters; the reply's
 * code decides the callback: "200" parses into the caller's class, any other code into ErrorBean.
 * The api String is handed back as the same object, since screens compare it with ==.
 */
public class MyModel {
    /**
     * One Gson instance parses both the success replies and the error replies for every request
     * made through this model.
     */
    private final Gson gson = new Gson();

    public void getRequest(String api, Map<String, Object> getMap, Map<String, Object> headMap, Class cla, MyContract.CallBack callBack) {
        // Header entries are merged last, so on a duplicate key the header wins: getMap {page=1}
        // with headMap {page=2} sends page=2.
        listen(api, cla, callBack).get(api, merge(getMap, headMap), null);
    }

    public void getKeyRequest(String api, Map<String, Object> getMap, int[] pathInt, Class cla, MyContract.CallBack callBack) {
        // No header map here; only getMap is sent, and pathInt is passed straight to getKey.
        listen(api, cla, callBack).getKey(api, merge(getMap, null), pathInt);
    }

    public void getKeyRequest(String api, Map<String, Object> getMap, String[] pathString, Class cla, MyContract.CallBack callBack) {
        // Same as the int overload, but the path pieces are strings.
        listen(api, cla, callBack).getKey(api, merge(getMap, null), pathString);
    }

    public void postNewsRequest(String api, Map<String, Object> postMap, Map<String, Object> headMap, Object body, Class cla, MyContract.CallBack callBack) {
        // body is passed through unchanged; headMap is merged last, so it wins a duplicate key.
        listen(api, cla, callBack).postNews(api, merge(postMap, headMap), null, body);
    }

    public void postArrayRequest(String api, Map<String, Object> headMap, Map<String, Object> postMap, String[] pathString, Class cla, MyContract.CallBack callBack) {
        // The order is reversed here: headMap goes in first, so postMap wins a duplicate key.
        listen(api, cla, callBack).postArray(api, merge(headMap, postMap), null, pathString);
    }

    public void postImgRequest(String api, Map<String, Object> map, File file, Class cla, MyContract.CallBack callBack) {
        listen(api, cla, callBack).postImgNews(api, merge(map, null), file);
    }

    public void deleteRequest(String api, Map<String, Object> headMap, Map<String, Object> postMap, int[] pathInt, Class cla, MyContract.CallBack callBack) {
        // headMap goes in first, so postMap wins a duplicate key, as in postArrayRequest.
        listen(api, cla, callBack).deleteNews(api, merge(headMap, postMap), null, pathInt);
    }

    public void putRequest(String api, Map<String, Object> headMap, Map<String, Object> postMap, Class cla, MyContract.CallBack callBack) {
        // headMap goes in first, so postMap wins a duplicate key.
        listen(api, cla, callBack).putNews(api, merge(headMap, postMap), null);
    }

    /**
     * 合并两个参数表
     */
    private Map<String, Object> merge(Map<String, Object> first, Map<String, Object> second) {
        // The result is never null and is empty when both inputs are null; entries of second
        // overwrite the same keys from first.
        Map<String, Object> parameters = new HashMap<>();
        if (first != null) parameters.putAll(first);
        if (second != null) parameters.putAll(second);
        return parameters;
    }

    private RetrofitUtils listen(final String api, final Class cla, final MyContract.CallBack callBack) {
        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        retrofitUtils.setOnHttpListener(new RetrofitUtils.OnHttpListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // optString gives "" when code is absent and turns a numeric 200 into "200", so
                // both forms count as success. A reply that is not a JSON object makes the
                // JSONObject constructor throw JSONException, which onSuccess declares.
                if ("200".equals(new JSONObject(result).optString("code"))) {
                    // cla is a raw Class, so the parsed object reaches the callback as Object and
                    // the screen has to check its type.
                    callBack.RequestSuccess(gson.fromJson(result, cla), api);
                } else {
                    callBack.RequestErrorBean(gson.fromJson(result, ErrorBean.class), api);
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures arrive as a plain message string, not as a parsed bean.
                callBack.RequestError(error, api);
            }
        });
        // Returned so the caller sends the request on the same instance that now holds this
        // listener.
        return retrofitUtils;
    }
}
