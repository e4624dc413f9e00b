/*
 * Shows the VIP price from remote config and a three-column grid of five privileges, and runs a
 * purchase or a restore through PayFlow. A finished payment is reported by source. A dialog then
 * marks the user as pro and, on confirm, uses the static word to decide what to return to the
 * caller or which detail page to open. The word and source extras are read in initData before any
 * click can use them. Because word is static, getWord returns the value of the latest instance.
 */
package com.fenrorel.app.main.activity.vip;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.valdezo.thag.cqu.activity.detail.DetailActivity;
import com.k7tq.a2149.jwi.R;

import app.pay.PayFinishCallback;
import app.pay.PayFlow;
import app.adapter.VipAdapter;
import app.ui.camera.BaseCameraActivity;
import app.dialog.ReportHelper;

import java.util.ArrayList;
import java.util.HashMap;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

/**
 * VIP购买页面
 * 
 * <p>功能概述:
 * <ul>
 *   <li>展示VIP价格和权益列表</li>
 *   <li>支付平台集成</li>
 *   <li>购买成功/恢复购买处理</li>
 *   <li>支付来源追踪（vipPreferential、add_course、getTimes等）</li>
 * </ul>
 * 
 * <p>支付来源值:
 * <ul>
 *   <li>noTimes - 无次数时跳转</li>
 *   <li>add_course - 添加课程</li>
 *   <li>getTimes - 获取次数</li>
 *   <li>vipPreferential - VIP优惠</li>
 *   <li>setPage - 设置页</li>
 * </ul>
 */
public class BuyVipActivity extends BaseCameraActivity {

    /** 当前搜索/查询的字 */
    public static String word = "";
    
    /** 支付来源 */
    public String source;

    @BindView(R.id.rv_privilege)
    public RecyclerView rv_privilege;
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.vip_now_money)
    public TextView vip_now_money;
    @BindView(R.id.img_buy_main)
    public ImageView img_buy_main;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initData(Bundle bundle) {
        /** 设置价格
         * original_price: 原价
         * money: 价格
         */
        setupPrice();

        // word may be null when the extra is absent; showVipDialog then answers with result 1044.
        // Being static, it is overwritten by each new instance.
        word = getIntent().getStringExtra("word");
        // source must be non-null before the buy button is tapped, because switching on a null
        // String throws NullPointerException.
        source = getIntent().getStringExtra("source");

        setupPrivilegeList();


        // 请求焦点到主容器，避免默认焦点落在RecyclerView导致第一项被选中
        img_buy_main.setFocusable(true);
        img_buy_main.setFocusableInTouchMode(true);
        img_buy_main.requestFocus();

        bindBuyButton();

        bindBackAndRebuy();
    }

    /**
     * 启动支付流程
     * 获取设备ID后调用支付平台接口
     */
    @SuppressLint("MissingPermission")
    public final void startPurchase() {
        String deviceId = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
        // The amount is the remote "money" value, or "29" when the key is missing. On completion,
        // the purchase is reported first and then the VIP dialog is shown.
        PayFlow.startPay(this, BFYConfig.getOtherParamsForKey("money", "29"), new PayFinishCallback() {
            @Override
            public void onPayFinished() {
                trackVipPurchase();
                showVipDialog();
            }
        });
    }

    public final void trackVipEntry() {
        String eventCode;
        // Only "noTimes" and "vipPreferential" map to a non-empty code. Every other source, listed
        // or not, ends with an empty code, and nothing is reported.
        switch (source) {
            case "noTimes":
                eventCode = "020";
                break;
            case "add_course":
                eventCode = "";
                break;
            case "getTimes":
                eventCode = "";
                break;
            case "vipPreferential":
                eventCode = "028";
                break;
            case "setPage":
                eventCode = "";
                break;
            default:
                eventCode = "";
                break;
        }
        if (!TextUtils.isEmpty(eventCode)) {
            ReportHelper.reportApp(this, eventCode);
        }
    }

    public final void trackVipPurchase() {
        String eventCode;
        // Mirrors trackVipEntry with the codes for a finished purchase; again, only those two
        // sources produce a report.
        switch (source) {
            case "noTimes":
                eventCode = "021";
                break;
            case "add_course":
                eventCode = "";
                break;
            case "getTimes":
                eventCode = "";
                break;
            case "vipPreferential":
                eventCode = "029";
                break;
            case "setPage":
                eventCode = "";
                break;
            default:
                eventCode = "";
                break;
        }
        if (!TextUtils.isEmpty(eventCode)) {
            ReportHelper.reportApp(this, eventCode);
        }
    }

    @SuppressLint("MissingPermission")
    public final void bindBuyButton() {
        setClickListeners(new int[]{R.id.tv_buy_vip}, new OnViewClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which isFastClick answers true is dropped before anything is reported
                // or paid.
                if (isFastClick()) {
                    return;
                }
                trackVipEntry();
                startPurchase();
            }
        });
    }

    public final void setupPrice() {
        // With no remote values, the labels read "·限时抢购-原价¥99" and "29". The "money" key is the
        // same one passed to PayFlow.startPay, so the shown and passed amounts come from one
        // config entry.
        tv_money.setText("·限时抢购-原价¥" + (BFYConfig.getOtherParamsForKey("original_price", "99")));
        vip_now_money.setText(BFYConfig.getOtherParamsForKey("money", "29"));

    }

    public void bindBackAndRebuy() {
        setClickListeners(new int[]{R.id.img_set_back, R.id.re_buy}, new OnViewClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes at once; restore is guarded against repeated taps, like the buy
                // button.
                switch (v.getId()) {
                    case R.id.img_set_back: //返回按钮
                        finish();
                        break;
                    case R.id.re_buy: //恢复购买
                        if (isFastClick()) {
                            return;
                        }
                        startRebuy();
                        break;
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    public final void startRebuy() {
        String deviceId = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
        // A restored order shows the same VIP dialog but, unlike startPurchase, is not reported.
        PayFlow.checkHomeOrder(this, new PayFinishCallback() {
            @Override
            public void onPayFinished() {
                showVipDialog();
            }
        });
    }


    public final void setupPrivilegeList() {
        //注意添加的是GridLayoutManager,线性是LinearLayoutManager
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        ArrayList<HashMap<String, Object>> slideImgList = new ArrayList<>();
        /* --------------
              数据加载
         -------------- */

        HashMap<String, Object> map1 = new HashMap<>();
        // Each entry holds a "title" string and an "img" drawable id under those keys, and the
        // list is handed to VipAdapter in this order.
        map1.put("title", "无限次数");
        map1.put("img", R.mipmap.buy_vip_query);

        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("title", "权威内容");
        map2.put("img", R.mipmap.buy_vip_dictionary);

        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("title", "汉语播读");
        map3.put("img", R.mipmap.buy_vip_sound);

        HashMap<String, Object> map4 = new HashMap<>();
        map4.put("title", "免广告");
        map4.put("img", R.mipmap.buy_vip_ad);

        HashMap<String, Object> map5 = new HashMap<>();
        map5.put("title", "抢先体验");
        map5.put("img", R.mipmap.buy_vip_first);

        slideImgList.add(map1);
        slideImgList.add(map2);
        slideImgList.add(map3);
        slideImgList.add(map4);
        slideImgList.add(map5);

        //权益列表适配器
        VipAdapter vip_adapter = new VipAdapter(slideImgList);

        /* --------------
             RecyclerView的使用
        -------------- */
        //为 RecyclerView 设置布局管理器和适配器
        rv_privilege.setLayoutManager(manager);
        rv_privilege.setAdapter(vip_adapter);
    }


    public final void showVipDialog() {

        // 标记用户已开通 VIP
        PreferenceUtil.put("is_pro", true);
        PreferenceUtil.getBoolean("is_pro", false);

        DialogBuilder dialog = DialogBuilder.with(this);
        dialog.contentView(R.layout.dialog_vip);
        dialog.cancelableOnClickKeyBack(false);
        dialog.cancelableOnTouchOutside(false);
        dialog.setDimAmount(0.1f);
        dialog.setBackgroundColor(getResources().getColor(R.color.color_000000_60));
        dialog.setGravity(Gravity.CENTER);
        dialog.setAnimDuration(1000L);
        dialog.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View view) {
                return DialogAnimator.createInAnim(view);
            }

            @Override
            public Animator outAnim(View view) {
                return DialogAnimator.createOutAnim(view);
            }
        });
        dialog.onClick(R.id.tv_yes, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialogBuilder, View view) {
                if (isFastClick()) {
                    return;
                }
                // The result depends on the static word: "add_course" returns 1001,
                // "add_all_course" returns -1 (RESULT_OK), null returns 1044, and any other
                // non-empty word opens its detail page. In each of these cases the activity then
                // finishes.
                if (BuyVipActivity.getWord() != null) {
                    if (BuyVipActivity.getWord().equals("add_course")) {
                        setResult(1001);
                    } else if (BuyVipActivity.getWord().equals("add_all_course")) {
                        setResult(-1);
                    } else {
                        // An empty word leaves the dialog open and the activity running, because
                        // the method returns before finish.
                        if (BuyVipActivity.getWord().length() <= 0) { //如果点击的时候长度为0是不能点击的.
                            return;
                        }
                        DetailActivity.openWordDetail(BuyVipActivity.this, BuyVipActivity.getWord());
                    }
                } else {
                    setResult(1044);
                }

                finish();
            }
        });
        dialog.show();

    }

    /**
     * Reads the static field, so it reflects the word of the most recently initialized
     * BuyVipActivity.
     */
    public static String getWord() {
        return word;
    }
}
