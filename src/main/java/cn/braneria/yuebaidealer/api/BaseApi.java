package cn.braneria.yuebaidealer.api;

import android.content.Context;

import cn.braneria.yuebaidealer.config.AppConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the API facades: builds the Retrofit service (Gson bodies, RxJava 1 Observables) over
 * OkHttp for the backend address.
 */
public class BaseApi {

    /**
     * One client is shared by every service built here, so all of them use the same connection
     * pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;

    public BaseApi(Context context) {
        this.context = context;
    }

    /**
     * The base URL is read on every call, so the system property "dealer.baseUrl" (default
     * AppConfig.BASE_URL) can point the app at another backend at any time.
     */
    public static <T> T createApi(Class<T> service) {
        // A new Retrofit is built on every call. Retrofit rejects a base URL whose path does not
        // end in "/", so the property value needs the trailing slash too.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("dealer.baseUrl", AppConfig.BASE_URL))
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
