/*
 * Declares the roles of a request round trip: a Presenter starts a request from an api string and
 * a Class. Results come back through CallBack and IView, which declare the same three methods, so
 * a result can be passed on unchanged.
 */
package com.example.kangsendmall.mvp.contract;

import java.io.File;
import java.util.Map;

public interface MyContract {
    /**
     * 界面：接收请求结果，api 是发出请求时的同一个字符串
     */
    interface IView {
        void RequestSuccess(Object data, String api);

        void RequestError(String error, String api);

        /**
         * Receives an object instead of a message string, unlike RequestError.
         */
        void RequestErrorBean(Object bean, String api);
    }

    interface Presenter {
        void OnGetRequest(String api, Map<String, Object> getMap, Map<String, Object> headMap, Class cla);

        void OnGetKeyRequest(String api, Map<String, Object> getMap, int[] pathInt, Object pathString, Class cla);

        void OnGetKeyRequest(String api, Map<String, Object> getMap, String[] pathString, Object pathInt, Class cla);

        void OnPostNewsRequest(String api, Map<String, Object> postMap, Map<String, Object> headMap, Object body, Class cla);

        /**
         * Unlike OnGetRequest and OnPostNewsRequest, this method and the delete and put methods
         * take headMap before the parameter map.
         */
        void OnPostArrayRequest(String api, Map<String, Object> headMap, Map<String, Object> postMap, String[] pathString, Class cla);

        void onPostImgRequest(String api, Map<String, Object> map, File file, Class cla);

        void OndeleteRequest(String api, Map<String, Object> headMap, Map<String, Object> postMap, int[] pathInt, Class cla);

        void OnPutRequest(String api, Map<String, Object> headMap, Map<String, Object> postMap, Class cla);
    }

    interface CallBack {
        void RequestSuccess(Object data, String api);

        void RequestError(String error, String api);

        void RequestErrorBean(Object bean, String api);
    }
}
