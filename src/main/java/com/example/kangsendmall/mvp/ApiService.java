/*
 * Retrofit interface where each call takes its path through @Url and returns the raw ResponseBody
 * as an RxJava 1 Observable, leaving parsing to the caller. For example, int[]{3,5} for cart_arr
 * goes out as cart_arr=3&cart_arr=5.
 */
package com.example.kangsendmall.mvp;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 网络接口：参数都作为查询参数发送，数组按同名参数重复发送
 */
public interface ApiService {
    @GET
    Observable<ResponseBody> get(@Url String command, @QueryMap Map<String, Object> parameters, @HeaderMap Map<String, Object> header);

    /**
     * The two getKey overloads differ by array type, and the type picks the query name: int[] is
     * sent as cart_arr, String[] as key.
     */
    @GET
    Observable<ResponseBody> getKey(@Url String command, @QueryMap Map<String, Object> parameters, @Query("cart_arr") int[] key);

    @GET
    Observable<ResponseBody> getKey(@Url String command, @QueryMap Map<String, Object> parameters, @Query("key") String[] keys);

    @POST
    Observable<ResponseBody> postNews(@Url String command, @QueryMap Map<String, Object> parameters, @HeaderMap Map<String, Object> header, @Body Object body);

    @PUT
    Observable<ResponseBody> putNews(@Url String command, @QueryMap Map<String, Object> parameters, @HeaderMap Map<String, Object> header);

    @DELETE
    Observable<ResponseBody> deleteAddress(@Url String command, @QueryMap Map<String, Object> parameters, @HeaderMap Map<String, Object> header, @Query("cart_arr") int[] parameter);

    @Multipart
    @POST
    Observable<ResponseBody> postImgNews(@Url String command, @QueryMap Map<String, Object> parameters, @Part MultipartBody.Part part);

    @POST
    Observable<ResponseBody> postArray(@Url String command, @QueryMap Map<String, Object> parameters, @HeaderMap Map<String, Object> header, @Query("cart_arr") String[] array);
}
