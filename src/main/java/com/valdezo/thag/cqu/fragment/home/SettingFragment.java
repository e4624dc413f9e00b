/*
 * Runs the settings page. It maps rows to feedback, rating, sharing, about, more apps, identity
 * choice, liked items, the banner close button and the VIP purchase screen. On each resume it
 * refreshes the update badges, VIP visibility and the shown identity. The identity field remembers
 * the last value shown; when onResume finds the stored preference changed, it re-arms
 * LearnFragment's one-time recommendation setup by setting "is_first_open_learn_page" to true.
 * year, month and day are filled once by initDate and later form a per-day preference key.
 */
package com.valdezo.thag.cqu.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.valdezo.thag.cqu.activity.about_we.AboutWeActivity;
import com.valdezo.thag.cqu.activity.like.MyLikeActivity;
import com.studio.camera.app.activity.main.ChooseIdentityActivity;
import com.fenrorel.app.main.activity.vip.BuyVipActivity;
import com.valdezo.thag.cqu.app.App;
import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraFragment;

import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseCameraFragment {

    @BindView(R.id.red_point_view)
    public View mRedPointView;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.cl_vip_main)
    public ConstraintLayout cl_vip_main;
    @BindView(R.id.tv_set_identity)
    public TextView tv_set_identity;


    /**
     * Read when the instance is created, not in initData. onResume compares against it to detect
     * an identity change made while this page was away.
     */
    public String identity = PreferenceUtil.getString("identity", "其他身份");

    /**
     * Filled once by initDate. month is stored 1-based because Calendar.MONTH counts from 0, so a
     * Calendar.MONTH of 2 is stored as 3.
     */
    public int year, month, day;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData(Bundle bundle) {
        tv_set_identity.setText(PreferenceUtil.getString("identity", "其他身份"));
        // Must run before any identity-row tap, because that handler builds its preference key
        // from these fields.
        initDate();
        setupClickListeners();
        setupBanner();
    }

    /**
     * Chooses the banner state from "isShowMoreApp", which defaults to true and is set to false
     * when the banner close button is tapped.
     */
    public final void setupBanner() {
        if (PreferenceUtil.getBoolean("isShowMoreApp", true)) {
            expandBanner();
        } else {
            collapseBanner();
        }
    }

    public final void collapseBanner() {

    }

    public final void initDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public final void setupClickListeners() {
        setClickListeners(
                new int[]{
                        R.id.line_user,
                        R.id.line_good,
                        R.id.line_share,
                        R.id.line_about,
                        R.id.line_moreapp,
                        R.id.cl_vip_main,
                        R.id.line_identity,
                        R.id.line_like,
                        R.id.iv_banner_close
                }, new OnViewClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFastClick()) return;
                        Intent intent;
                        switch (view.getId()) {
                            case R.id.line_user:
                                BFYMethod.openUrl((BFYBaseActivity) getActivity(), UrlType.UrlTypeFeedBack);
                                break;
                            case R.id.line_good:
                                BFYMethod.score(getContext());
                                break;
                            case R.id.line_share:
                                BFYMethod.share(getContext());
                                break;
                            case R.id.line_about:
                                intent = new Intent(getContext(), AboutWeActivity.class);
                                startActivity(intent);
                                break;
                            case R.id.line_moreapp:
                                BFYMethod.openUrl((BFYBaseActivity) getActivity(), UrlType.UrlTypeMoreApp);
                                break;
                            case R.id.line_identity:
                                intent = new Intent(getContext(), ChooseIdentityActivity.class);
                                // The key is "i" followed by year, month and day concatenated
                                // without separators. Those values were fixed by initDate, so a
                                // page kept alive past midnight still writes the earlier day's
                                // key.
                                PreferenceUtil.put("i" + year + "" + month + "" + day, -1);
                                startActivity(intent);
                                break;
                            case R.id.line_like:
                                intent = new Intent(getContext(), MyLikeActivity.class);
                                startActivity(intent);
                                break;
                            case R.id.iv_banner_close:
                                collapseBanner();
                                PreferenceUtil.put("isShowMoreApp", false);
                                break;
                            case R.id.cl_vip_main:
                                Log.d("devuser", "onClick: setPageVIP");
                                intent = new Intent(getContext(), BuyVipActivity.class);
                                intent.putExtra("source", "setPage");
                                // Started from the host activity rather than this fragment, so the
                                // result with request code 1044 goes to the activity's
                                // onActivityResult, not this fragment's.
                                requireActivity().startActivityForResult(intent, 1044);
                                break;
                        }
                    }
                });
    }


    public final void expandBanner() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //当前版本是否有更新
        App.applyPrivacyVisibility(mRedPointView);
        // INVISIBLE rather than GONE, so the badge keeps its layout space when hidden.
        iv_new_update.setVisibility(App.isReady ? View.VISIBLE : View.INVISIBLE);
        //设置VIP布局显示
        if (BFYMethod.isReviewState() || PreferenceUtil.getBoolean("is_pro", false)) {
            cl_vip_main.setVisibility(View.GONE);
        }
        // On a change, updates the label, remembers the new value and re-arms
        // LearnFragment.initBooks so it rebuilds the recommendations for the new identity.
        if (!identity.equals(PreferenceUtil.getString("identity", "其他身份"))) {
            tv_set_identity.setText(PreferenceUtil.getString("identity", "其他身份"));
            identity = PreferenceUtil.getString("identity", "其他身份");
            PreferenceUtil.put("is_first_open_learn_page", true);
        }

        // Uses the cached picture list when it is non-empty; otherwise it requests the list, and
        // the callback decides whether to show the dialog.
        if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0) {
            showMoreAppDialog();
        } else {
            getMoreAppPics();
        }
    }

    public final void showMoreAppDialog() {
        new MoreAppDialog();
    }

    public class MoreAppDialog {

    }

    private void getMoreAppPics() {
        BFYRequest.getMoreAppPic(new BFYRequestListener.getMoreAppPicResult() {
            @Override
            public void onResult(boolean success, ArrayList<String> picArray) {
                // The decision rests on BFYConfig's cached list rather than on the callback's own
                // arguments, so the dialog appears only if that cache is non-empty once the
                // request returns.
                if (BFYConfig.getMoreAppPics() == null || BFYConfig.getMoreAppPics().size() <= 0) {
                    return;
                }
                showMoreAppDialog();
            }
        });
    }
}
