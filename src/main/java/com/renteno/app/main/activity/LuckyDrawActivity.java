/*
 * Runs a prize-draw screen: on entry it loads optional odds and prize amounts from remote config,
 * picks a prize, fills a three-column grid and may show a pending sign-in reward dialog. Pressing
 * start picks a new prize and chains two countdown timers that step the adapter's highlight, first
 * fast for a fixed time, then slower for a step count chosen from the prize type. When the slow
 * timer ends it shows the result dialog, whose accept button opens a reward ad handled by
 * LuckyDrawHandler. The timer field also serves as the busy flag that blocks a new spin while one
 * runs.
 */
package com.renteno.app.main.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.k7tq.a2149.jwi.R;

import com.blankj.utilcode.util.SPUtils;
import app.adapter.LuckyDrawAdapter;
import app.dialog.AdManager;
import app.luckydraw.LuckyDrawHandler;
import app.ui.camera.BaseCameraActivity;
import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer.DialogAnimListener;
import widget.layer.dialog.DialogLayer.DialogViewListener;
import lib.screen.core.style.ScreenStyle;
import lib.screen.core.mode.ScreenMode;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckyDrawActivity extends BaseCameraActivity {

    @BindView(R.id.rv_draw)
    public RecyclerView rv_draw;

    public LuckyDrawAdapter adapter;
    public CountDownTimer timer;
    public int prizeType;  //奖品类型    0：vip    1：一等奖   2：二等奖   3：三等奖   4：四等奖
    public int prizeSlot;  //奖品设置      -1：vip  其他：次数
    /**
     * Probabilities are percentages: computePrize multiplies them by 100 and compares them with a
     * draw from 0 to 9999, so 0.01 here means 1 in 10000.
     */
    public double vipProbability = 0.01D;    //vip概率
    /**
     * The prize amounts are static, so values loaded from config persist for later instances of
     * this screen in the same process.
     */
    public static double firstPrize = 88;  //一等奖
    public double firstPrizeProbability = 0.10D; //一等奖概率
    public static double secondPrize = 50;     //二等奖
    public double secondPrizeProbability = 9.89D;    //二等奖概率
    public static double thirdPrize = 10;      //三等奖
    public double thirdPrizeProbability = 30D;    //三等奖概率
    public static double fourthPrize = 5;      //四等奖

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lucky_draw;
    }

    @Override
    public void onPrepareCreate() {
        ScreenStyle.apply(this, ScreenMode.NONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Remote config overrides the defaults. A missing key yields "", which is no number: from
        // the first key that is not numeric on, the values keep their defaults.
        String adconfig = BFYConfig.getOtherParamsForKey("ad_config", "");
        // With no config every field keeps its default; config that isn't valid JSON makes each
        // lookup return "", so the first parse throws and the defaults stay as well.
        if (!adconfig.isEmpty()) {
            try {
                vipProbability = Double.parseDouble(parseJsonValue("vip_probability", adconfig));
                firstPrize = Double.parseDouble(parseJsonValue("first_prize", adconfig));
                firstPrizeProbability = Double.parseDouble(parseJsonValue("first_prize_probability", adconfig));
                secondPrize = Double.parseDouble(parseJsonValue("second_prize", adconfig));
                secondPrizeProbability = Double.parseDouble(parseJsonValue("second_prize_probability", adconfig));
                thirdPrize = Double.parseDouble(parseJsonValue("third_prize", adconfig));
                thirdPrizeProbability = Double.parseDouble(parseJsonValue("third_prize_probability", adconfig));
                fourthPrize = Double.parseDouble(parseJsonValue("four_prize", adconfig));
                Double.parseDouble(parseJsonValue("four_prize_probability", adconfig));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        computePrize();
        initAdapter();
        showSignInSuccessDialog();
        bindClickListeners();
    }

    public final void initAdapter() {
        // The grid has three columns; which cell selectNext moves to is decided inside
        // LuckyDrawAdapter.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        adapter = new LuckyDrawAdapter(this);
        rv_draw.setLayoutManager(layoutManager);
        rv_draw.setAdapter(adapter);
    }

    public final void bindClickListeners() {
        setClickListeners(new int[]{R.id.iv_start, R.id.iv_close}, new OnViewClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_start:
                        // A non-null timer means a spin is still running, so the tap is ignored;
                        // the field is cleared only when the slow phase finishes.
                        if (timer == null) {
                            adapter.clearSelection();
                            // Each spin draws a fresh prize, replacing the one picked in initData.
                            computePrize();
                            startFastSpin();
                        }

                        break;
                    case R.id.iv_close:
                        finish();
                        break;
                }
            }
        });
    }

    //计算中奖物品
    public final void computePrize() {
        // The tiers are cumulative bands over 0–9999. With the defaults the cut points lie near 1,
        // 11, 1000 and 4000, so VIP takes about 1 draw in 10000, first prize about 10, second
        // about 989 and third 3000, and the else branch gets the remaining 60%. If the four
        // percentages add up to 100 or more, the else branch is never reached.
        Random random = new Random();
        int seek = random.nextInt(10000);
        if (seek < (vipProbability * 100)) {
            prizeType = 0;
            prizeSlot = -1;
        } else if (seek >= (vipProbability * 100) && seek < ((vipProbability + firstPrizeProbability) * 100)) {
            prizeType = 1;
            // The cast truncates, so a configured 12.7 becomes 12.
            prizeSlot = (int) firstPrize;
        } else if (seek >= ((vipProbability + firstPrizeProbability) * 100) && seek < ((vipProbability + firstPrizeProbability + secondPrizeProbability) * 100)) {
            prizeType = 2;
            prizeSlot = (int) secondPrize;
        } else if (seek >= ((vipProbability + firstPrizeProbability + secondPrizeProbability) * 100) && seek < ((vipProbability + firstPrizeProbability + secondPrizeProbability + thirdPrizeProbability) * 100)) {
            prizeType = 3;
            prizeSlot = (int) thirdPrize;
        } else {
            prizeType = 4;
            prizeSlot = (int) fourthPrize;
        }
        Log.i("weibo", "getPrize: " + prizeType + "sss" + seek);
    }

    //快速抽奖动画
    public final void startFastSpin() {
        // 2700 ms at 100 ms intervals moves the highlight roughly 27 times before the slow phase
        // starts.
        timer = new CountDownTimer(2700, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                adapter.selectNext();
            }

            @Override
            public void onFinish() {
                // The field stays non-null here, so the start button stays blocked while the slow
                // phase is set up.
                timer.cancel();
                startSpinToResult();
            }
        };
        timer.start();
    }

    //逐步减速到目标奖品的抽奖动画
    public final void startSpinToResult() {
        adapter.clearSelection();    //先清除所有选中状态
        Random random = new Random();
        // seek is 0 or 1 and picks one of two step counts per prize type; type 2 always takes 6.
        int seek = random.nextInt(2);
        int spinCount = 0;
        //根据奖品类型确定减速阶段的跳动步数
        if (prizeType == 0) {
            if (seek == 0) {
                spinCount = 2;
            } else {
                spinCount = 8;
            }
        } else if (prizeType == 1) {
            if (seek == 0) {
                spinCount = 1;
            } else {
                spinCount = 5;
            }
        } else if (prizeType == 2) {
            spinCount = 6;
        } else if (prizeType == 3) {
            if (seek == 0) {
                spinCount = 4;
            } else {
                spinCount = 9;
            }
        } else {
            if (seek == 0) {
                spinCount = 3;
            } else {
                spinCount = 7;
            }
        }

        // Each step lasts 300 ms, so type 3 with seek 1 runs 9 × 300 = 2700 ms and advances the
        // highlight about nine times.
        timer = new CountDownTimer(300 * spinCount, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                adapter.selectNext();
            }

            @Override
            public void onFinish() {
                timer.cancel();
                // Clearing the field re-enables the start button; the amount shown is the prize
                // computed before this spin began.
                timer = null;
                showResultDialog(prizeSlot);
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A spin still running when the screen closes would otherwise show its result afterwards.
        if (timer != null) {
            timer.cancel();
        }
    }

    public final void showSignInSuccessDialog() {
        // -1 means nothing is pending; any other stored number is the count granted at sign-in.
        int successCount = SPUtils.getInstance().getInt("isShowSignInSuccessAnyLayer", -1);
        if (successCount != -1) {
            DialogBuilder.with(this)
                    .contentView(R.layout.dialog_lucky_draw_success)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.black_20))
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .contentAnim(new DialogAnimListener() {
                        @Override
                        public Animator inAnim(View target) {
                            return DialogAnimator.createInAnim(target);
                        }

                        @Override
                        public Animator outAnim(View target) {
                            return DialogAnimator.createOutAnim(target);
                        }
                    })
                    .bindData(new DialogViewListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void bind(DialogBuilder dialog) {
                            TextView tv_desc = dialog.getView(R.id.tv_desc);
                            // The count is read again at bind time and then reset to -1, so this
                            // dialog appears only once per stored reward.
                            tv_desc.setText("成功领取" + SPUtils.getInstance().getInt("isShowSignInSuccessAnyLayer", -1) + "次查询");
                            TextView tv_continue = dialog.getView(R.id.tv_continue);
                            tv_continue.setText("马上使用");
                            SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", -1);
                        }
                    })
                    .dismissOnClick(R.id.tv_continue)
                    .show();
        }
    }

    /**
     * Uses the same success layout for a given count, but tapping continue here also closes this
     * screen.
     */
    public final void showSuccessDialog(int nums) {
        DialogBuilder.with(this)
                .contentView(R.layout.dialog_lucky_draw_success)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.black_20))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnim(new DialogAnimListener() {
                    @Override
                    public Animator inAnim(View target) {
                        return DialogAnimator.createInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return DialogAnimator.createOutAnim(target);
                    }
                })
                .bindData(new DialogViewListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bind(DialogBuilder dialog) {
                        TextView tv_desc = dialog.getView(R.id.tv_desc);
                        tv_desc.setText("成功领取" + nums + "次查询");
                        TextView tv_continue = dialog.getView(R.id.tv_continue);
                        tv_continue.setText("马上使用");
                    }
                })
                .onClickToDismiss(R.id.tv_continue, (dialog, v) -> finish())
                .show();
    }

    /**
     * Neither outside taps nor the back key close this dialog. The user must either tap tv_enter,
     * which loads a reward ad and hands the dialog and amount to LuckyDrawHandler, or tap ll_no,
     * which leaves the screen.
     */
    public final void showResultDialog(int nums) {
        DialogBuilder.with(this)
                .contentView(R.layout.dialog_lucky_draw_result)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.black_20))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnim(new DialogAnimListener() {
                    @Override
                    public Animator inAnim(View target) {
                        return DialogAnimator.createInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return DialogAnimator.createOutAnim(target);
                    }
                })
                .bindData(new DialogViewListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bind(DialogBuilder dialog) {
                        // -1 is the VIP marker set by computePrize; the text replaces the number
                        // and the suffix view is hidden.
                        if (nums == -1) {
                            TextView tv_desc = dialog.getView(R.id.tv_num);
                            tv_desc.setText("VIP会员");
                            TextView tv_num_end = dialog.getView(R.id.tv_num_end);
                            tv_num_end.setVisibility(View.GONE);
                        } else {
                            TextView tv_desc = dialog.getView(R.id.tv_num);
                            tv_desc.setText(nums + "");
                        }
                    }
                })
                .onClick(R.id.tv_enter, (dialog, v) -> AdManager.showRewardAd(this, "广告加载中...", false, new LuckyDrawHandler(this, dialog, nums)))
                .onClickToDismiss(R.id.ll_no, (dialog, v) -> finish())
                .show();
    }

    /**
     * 解析Json格式字符串
     */
    public static String parseJsonValue(String key, String jsonResult) {
        // Any failure yields "": an empty key or input, text that isn't a JSON object, a missing
        // key (getString throws) or an empty value. Android's getString turns a number into its
        // text, so {"first_prize":88} gives "88".
        String value = "";
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(jsonResult)) {
            return value;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            String tempUrl = jsonObject.getString(key);
            if (!TextUtils.isEmpty(tempUrl)) {
                value = tempUrl;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
