package app.pay.network;

import h.a.g_2;

import java.util.HashMap;
import java.util.Map;

import p.z.e_2;
import p.z.r;

public interface PayApi {

    /**
     * 获取时间。
     */
    @e_2("rest/comm/v1/timestamp")
    g_2<HashMap<String, String>> getTimeStampApi();

    /**
     * 上报日志接口。
     */
    @e_2("rest/ex/v1/report")
    g_2<HashMap<String, Object>> uploadReport(@r Map<String, String> params);

    /**
     * 微信统一下单。
     */
    @e_2("rest/pay/v1/wxpay")
    g_2<HashMap<String, Object>> createWechatOrder(@r Map<String, String> params);

    /**
     * 查询支付结果。
     */
    @e_2("rest/pay/v1/result")
    g_2<HashMap<String, Object>> queryPayResult(@r Map<String, String> params);
}
