package com.example.kangsendmall.mvp.mvpUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.example.kangsendmall.base.BaseApplication;
import com.example.kangsendmall.mvp.ApiService;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.schedulers.Schedulers;

public class RetrofitUtils {
    private String BASE_URL = System.getProperty("kangsendmall.base_url", "https://admin.shop.example/");
    private Retrofit retrofit;
    //创建一个单例模式 懒加载模式(单例不用考虑线程安全) Holder方式
    private static class RetroHolder{
        /**
         * Built on the first getInstance() call; JVM class initialisation ensures it is built only
         * once.
         */
        private static final RetrofitUtils retro = new RetrofitUtils();
    }
    private OnHttpListener onHttpListener;
    private ApiService myApiService;
    public static RetrofitUtils getInstance(){
        return RetroHolder.retro;
    }
    /**
     * Serves the requests sent after this call; each request keeps the listener set when it was sent.
     */
    public void setOnHttpListener(OnHttpListener onHttpListener){
        this.onHttpListener = onHttpListener;
    }
    private RetrofitUtils(){
        //对网络缓存的定义
        File httpcacheDirectory =
                new File(Environment.getExternalStorageDirectory(),
                        "cache2");//指定缓存路径
        // Up to 10 * 1024 * 1024 bytes (10 MiB) in "cache2" under external storage; both
        // interceptors rely on it.
        Cache cache =
                new Cache(httpcacheDirectory, 10 * 1024 * 1024);

        // Connect, read and write each time out after 20 seconds.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .cache(cache)//设置缓存
                .readTimeout(20, TimeUnit.SECONDS)//设置读取时间相应时间
                .connectTimeout(20, TimeUnit.SECONDS)//设置连接时间
                .writeTimeout(20,TimeUnit.SECONDS)//设置写入时间
                .addInterceptor(new NoNetInterceptor())//在没有网路的时候拦截器
                //在有网络的时候拦截网络的缓存
                .addNetworkInterceptor(new NetInterceptor())//在有网络的时候拦截
                .retryOnConnectionFailure(true)//网络连接失败设置重试
                .build();

        retrofit = new Retrofit.Builder()
                //使用rx 的请求方式
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                //将json是转化为java对象的
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)//绑定okhttp网络请求方式
                //自定义的网络加载方式
                .baseUrl(BASE_URL)
                .build();
        //为了方便使用 get /post 创建出来对象
        myApiService = retrofit.create(ApiService.class);

    }




    /**
     * 监听接口 主要是为了传参
     */
    public interface OnHttpListener{
        void onSuccess(String result) throws JSONException;
        void onError(String error);
    }
    /**
     * 简单的不带密钥的json数据方法
     * GET 请求方式
     * @param command 网络地址后面的部分参数
     * @param parameters 参数 传入什么类型什么样的数据
     * @param header 头部
     * @return 自身对象
     */
    public RetrofitUtils get(String command, Map<String,Object> parameters, Map<String,Object> header){
        // Null maps become empty maps, so the service is never passed null.
        if(header == null)header = new HashMap<>();
        if(parameters == null)parameters = new HashMap<>();

        myApiService.get(command,parameters,header)
                //因为是耗时操作之类的 放到异步线程池中去操作 这样可以不阻断ui的显示
                .subscribeOn(Schedulers.io())
                //发送到主线程中去接收信息
                .observeOn(AndroidScheduler.mainThread())
                //向数组中添加订阅者 执行接下来的逻辑线程
                .subscribe(observer());
        // Same object as this, so calls can be chained.
        return getInstance();
    }
    /**
     * 简单的带密钥的json数据方法
     * GET 请求方式
     * @param command 网络地址后面的部分参数
     * @param parameters 传入的参数
     * @param key 传入的密钥数组
     * @return 自身对象
     */
    public RetrofitUtils getKey(String command, Map<String,Object> parameters, int[] key){
        if(parameters == null)parameters = new HashMap<>();
        myApiService.getKey(command,parameters,key)
                //因为是耗时操作之类的 放到异步线程池中去操作 这样可以不阻断ui的显示
                .subscribeOn(Schedulers.io())
                //发送到主线程中去接收信息
                .observeOn(AndroidScheduler.mainThread())
                //向数组中添加订阅者 执行接下来的逻辑线程
                .subscribe(observer());
        return getInstance();
    }

    /**
     * 简单的带密钥的json数据方法
     * GET 请求方式
     * @param command 网络地址后面的部分参数
     * @param parameters 传入的参数
     * @param keys 传入的密钥数组
     * @return 自身对象
     */
    public RetrofitUtils getKey(String command, Map<String,Object> parameters, String[] keys){
        if(parameters == null)parameters = new HashMap<>();
        myApiService.getKey(command,parameters,keys)
                //因为是耗时操作之类的 放到异步线程池中去操作 这样可以不阻断ui的显示
                .subscribeOn(Schedulers.io())
                //发送到主线程中去接收信息
                .observeOn(AndroidScheduler.mainThread())
                //向数组中添加订阅者 执行接下来的逻辑线程
                .subscribe(observer());
        return getInstance();
    }

    /**
     * 传递的数据集
     * @param command 网络地址后面的部分参数
     * @param parameters 传递过去的key 与 value值
     * @param header 头部
     * @param body 整个body
     * @return 对象自身
     */
    public RetrofitUtils postNews(String command, Map<String,Object> parameters, Map<String,Object> header, Object body){
        if(header == null)header = new HashMap<>();
        if(parameters == null)parameters = new HashMap<>();
        // A null body becomes a plain Object, which Gson writes as {}.
        if(body == null)body = new Object();
        myApiService.postNews(command,parameters,header,body)
                .subscribeOn(Schedulers.io())
                //发送到主线程中去接收信息
                .observeOn(AndroidScheduler.mainThread())
                //向数组中添加订阅者 执行接下来的逻辑线程
                .subscribe(observer());
        return getInstance();
    }

    /**
     * 修改地址类型
     * @param command 网络地址后面的部分参数
     * @param parameters 传入的参数
     * @param header 头部
     * @return 对象自身
     */
    public RetrofitUtils putNews(String command,Map<String,Object> parameters,Map<String,Object> header){
        if(header == null)header = new HashMap<>();
        if(parameters == null)parameters = new HashMap<>();
        myApiService.putNews(command,parameters,header)
                .subscribeOn(Schedulers.io())
                //发送到主线程中去接收信息
                .observeOn(AndroidScheduler.mainThread())
                //向数组中添加订阅者 执行接下来的逻辑线程
                .subscribe(observer());
        return getInstance();
    }


    /**
     * 删除地址类型
     * @param command 网络地址后面的部分参数
     * @param parameters 传入的参数
     * @param header 头部
     * @param parameter 传进来的是一个int型数组
     * @return 对象自身
     */
    public RetrofitUtils deleteNews(String command,Map<String,Object> parameters,Map<String,Object> header,int ... parameter){
        // With no varargs, parameter is an empty array, not null.
        if(header == null)header = new HashMap<>();
        if(parameters == null)parameters = new HashMap<>();
        myApiService.deleteAddress(command,parameters,header,parameter)
                .subscribeOn(Schedulers.io())
                //发送到主线程中去接收信息
                .observeOn(AndroidScheduler.mainThread())
                //向数组中添加订阅者 执行接下来的逻辑线程
                .subscribe(observer());
        return getInstance();
    }


    /**
     * 上传一张图片
     * @param command 网络地址
     * @param parameters 参数
     * @param file 要上传的图片
     * @return 对象自身
     */
    public RetrofitUtils postImgNews(String command,Map<String,Object> parameters,File file){
        // file must not be null; it is sent as form field "files" with type image/png whatever its
        // real format.
        if(parameters == null)parameters = new HashMap<>();
        //文件类型
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
        //创建 MultipartBody.Part   后台主要用到的一个参数
        MultipartBody.Part muPart = MultipartBody.Part.createFormData("files", file.getName(), mRequestBody);
        myApiService.postImgNews(command,parameters,muPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread())
                .subscribe(observer());
        return getInstance();
    }


    /**
     * 数组数据添加
     * @param command url地址
     * @param parameters 参数
     * @param header 头部
     * @param array 数组数据
     * @return 对象自身
     */
    public RetrofitUtils postArray(String command,Map<String,Object> parameters,Map<String,Object> header,String[] array){
        if(header == null)header = new HashMap<>();
        if(parameters == null)parameters = new HashMap<>();
        myApiService.postArray(command,parameters,header,array)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread())
                .subscribe(observer());
        return getInstance();
    }
    /**
     * 数据加载器
     */
    private Observer<ResponseBody> observer() {
        final OnHttpListener onHttpListener = this.onHttpListener;
        return new Observer<ResponseBody>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Errors go to the listener set when this request was sent; getMessage() may be null.
            if(onHttpListener != null){
                onHttpListener.onError(e.getMessage());
            }
        }

        /**
         * 接收请求的数据
         * @param responseBody 返回的数据
         */
        @Override
        public void onNext(ResponseBody responseBody) {
            // Without a listener the body is never read, and the result is dropped.
            if(onHttpListener!=null){
                try {
                    //响应体只能读取一次
                    String result = responseBody.string();
                    // The listener runs before the log line, so the log is skipped if onSuccess
                    // throws.
                    onHttpListener.onSuccess(result);
                    Log.e("register", "result:"+result);
                } catch (IOException | JSONException e) {
                    // Read and JSON failures go to the listener's onError, as transport errors do.
                    e.printStackTrace();
                    onHttpListener.onError(e.getMessage());
                }
            }

        }
    };
    }
    /**
     * 没有网络的时候 将缓存数据返回
     * Application 中的interceptons 保证是全局任何网络请求
     * 拦截器拦截所有请求 返回数据缓存
     */
    public class NoNetInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // 如果有网的情况下取网络,如果没有网络的话取缓存
            Request request = chain.request();
            //如果没有网络
            if (!checkNet(BaseApplication.getmContext())) { // 判断网络是否连接
                // Offline, FORCE_CACHE tells OkHttp to answer only from the disk cache, never the
                // network; with no stored entry OkHttp returns a 504 instead of trying to connect.
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)//只走缓存缓存
                        .build();
                //打印信息
                Log.e("无网络", "启用的是缓存");

                Response response = chain.proceed(request);

                return response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, " + "max-stale=" + 60 * 60)
                        .removeHeader("Pragma")
                        .build();
            }
            //如果有网执行下一步
            return chain.proceed(request);
        }

    }
    /**
     * 创建一个有网络缓存的拦截器
     * 如果网络好好的 就缓存更新 2s 后删除 缓存
     */
    public class NetInterceptor implements Interceptor{
        /**
         * Seconds a stored response counts as fresh; with 2, a repeated request within two seconds
         * can be answered from cache.
         */
        public static final int second = 2;
        @Override
        public Response intercept(Chain chain) throws IOException {
            // As a network interceptor this runs only when OkHttp actually goes to the server, and
            // its header changes are what the cache stores.
            Request request = chain.request();
            //如果有网络
            if(checkNet(BaseApplication.getmContext())){
                Log.e("有网络缓存", "缓存2秒");
                //获取实时数据
                Response response = chain.proceed(request);
                //设置缓存数据
                return response.newBuilder()
                        .removeHeader("Pragma")//清除头部信息
                        //设置缓存后自动删除缓存
                        .header("Cache-Control", "public, max-age=" + second)
                        .build();
            }else{//如果没有网直接返回未处理包装之后的数据（网络缓存）
                // Offline, the response passes through unchanged.
                return chain.proceed(request);
            }
        }
    }



    //判断网络是否可用
    //需要<uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"></uses-permission>权限
    public static boolean checkNet(Context mContext){
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager shows a toast and reports no network.
        if (cm==null) {
            Toast.makeText(mContext, "异常", Toast.LENGTH_SHORT).show();
        }else {
            cm.getAllNetworkInfo();
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Only a non-null active network that reports isAvailable() counts as online.
            if (info!=null){
                if (info.isAvailable()) {
                    return true;
                }
            }

        }
        return false;
    }
}
