package app.pay.model;

/**
 * The two ways to pay that PayFlow offers.
 */
public enum PayType {
    /**
     * One constant per payment app; StringIds has a not-installed toast for each.
     */
    PayForWechat,
    PayForAlipay
}
