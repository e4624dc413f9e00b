package app.pay;

import com.k7tq.a2149.jwi.R;

/**
 * The pay flow's toast texts, under the names PayFlow uses.
 */
public class StringIds {
    /**
     * Each constant holds the R.string id carrying the same name.
     */
    public static final int recover_failed = R.string.recover_failed;
    public static final int wechat_not_install = R.string.wechat_not_install;
    public static final int alipay_not_install = R.string.alipay_not_install;
}
