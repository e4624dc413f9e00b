package app.pay.network.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services of the pay centre. Its address is the system property "pay.url" (ending in
 * "/"), by default the pay centre's own address.
 */
public class ApiFactory {

    /**
     * A new Retrofit per call: pay.url is read each time, so changing it affects only later
     * services.
     */
    public static <T> T create(Class<T> service) {
        // Retrofit throws on a base URL whose path lacks a trailing "/".
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("pay.url", "https://api.paycenter.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
