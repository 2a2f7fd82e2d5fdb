/*
 * Hands out API service proxies from one shared Retrofit. getApiService asks getRetrofit, which
 * reads the server setting through getBaseUrl. It rebuilds the client and the Retrofit only when
 * none exists yet or the URL differs from retrofitBaseUrl. A proxy keeps the Retrofit it came
 * from, so one created before a server change still calls the old server.
 */
package com.zenrara.ijintui.jointdevelopment.http;

import com.zenrara.ijintui.jointdevelopment.constants.Constants;
import com.zenrara.ijintui.jointdevelopment.http.httplog.UserAgentIntercepter;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求工具类: one Retrofit for every service interface (Gson bodies, RxJava2 Observables and
 * plain Calls), on an OkHttpClient that adds the AppToken header and renews an expired token.
 */
public class RetrofitUtil {
    /**
     * System property naming the API server to use instead of Constants.BASE_URL, e.g.
     * "http://127.0.0.1:18080/". The services are then called under its "api/" path.
     */
    public static final String SERVER_PROPERTY = "ijintui.server";

    /**
     * Read and written only inside the static synchronized getRetrofit, so it and retrofitBaseUrl
     * change together under the class lock.
     */
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static <T> T getApiService(Class<T> service) {
        return getRetrofit().create(service);
    }

    private static synchronized Retrofit getRetrofit() {
        String baseUrl = getBaseUrl();
        // Built once; built again only if the server setting has changed since.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            // Each rebuild also makes a new OkHttpClient with a fresh interceptor, so nothing of
            // the old client carries over.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new UserAgentIntercepter())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    private static String getBaseUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return Constants.BASE_URL;
        }
        return (server.endsWith("/") ? server : server + "/") + "api/";
    }
}
