/*
 * Connects the four view fields of BuyVipActivity to views found by id in the given root, and sets
 * them back to null on unbind. The binding has to exist before initData uses tv_money,
 * vip_now_money, rv_privilege or img_buy_main.
 */
package com.fenrorel.app.main.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.k7tq.a2149.jwi.R;

public class BuyVipActivity_ViewBinding implements Unbinder {
  public BuyVipActivity target;

  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the layout or the
    // view has a different type.
    target.rv_privilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rv_privilege'", RecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.vip_now_money = Utils.findRequiredViewAsType(source, R.id.vip_now_money, "field 'vip_now_money'", TextView.class);
    target.img_buy_main = Utils.findRequiredViewAsType(source, R.id.img_buy_main, "field 'img_buy_main'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_privilege = null;
    target.tv_money = null;
    target.vip_now_money = null;
    target.img_buy_main = null;
  }
}
