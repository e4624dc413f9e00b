/*
 * Declares Retrofit GET endpoints, each emitting the response as a map through an RxJava
 * Observable. The @QueryMap methods send every map entry as a query-string pair, and paths resolve
 * against the Retrofit instance's base URL.
 */
package app.pay.network;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PayApi {

    /**
     * 获取时间。
     */
    @GET("rest/comm/v1/timestamp")
    Observable<HashMap<String, String>> getTimeStampApi();

    /**
     * 上报日志接口。
     */
    @GET("rest/ex/v1/report")
    Observable<HashMap<String, Object>> uploadReport(@QueryMap Map<String, String> params);

    /**
     * 微信统一下单。
     */
    @GET("rest/pay/v1/wxpay")
    Observable<HashMap<String, Object>> createWechatOrder(@QueryMap Map<String, String> params);

    /**
     * 查询支付结果。
     */
    @GET("rest/pay/v1/result")
    Observable<HashMap<String, Object>> queryPayResult(@QueryMap Map<String, String> params);
}
