/*
 * Plain int copies of five R.layout ids, one constant per layout under the same name, so the pay
 * code can name its dialog layouts from app.pay.
 */
package app.pay;

import com.k7tq.a2149.jwi.R;

/**
 * The pay dialogs' layouts, under the names PayFlow uses.
 */
public class LayoutIds {
    public static final int dialog_pay_load = R.layout.dialog_pay_load;
    public static final int dialog_pay_done = R.layout.dialog_pay_done;
    public static final int dialog_pay_select_type = R.layout.dialog_pay_select_type;
    public static final int dialog_pay_bottom = R.layout.dialog_pay_bottom;
    public static final int dialog_error_report = R.layout.dialog_error_report;
}
