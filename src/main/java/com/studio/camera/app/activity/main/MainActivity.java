package com.studio.camera.app.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.renteno.app.main.activity.LuckyDrawActivity;
import com.valdezo.thag.cqu.fragment.home.HomeFragment;
import com.valdezo.thag.cqu.fragment.home.LearnFragment;
import com.valdezo.thag.cqu.fragment.home.SettingFragment;
import com.k7tq.a2149.jwi.R;

import app.overlay.ViewHideReceiver;
import app.pay.PayFlow;
import app.ui.camera.BaseCameraActivity;

/**
 * The main screen: Home, Learn and Settings under a bottom tab bar, plus the lucky draw entry.
 */
public class MainActivity extends BaseCameraActivity {
    public HomeFragment homeFragment = new HomeFragment();
    public LearnFragment learnFragment = new LearnFragment();
    public SettingFragment settingFragment = new SettingFragment();
    /**
     * Indexes 0 to 2 match tabs and switchFragment's arguments, so both arrays must keep the same
     * order.
     */
    public Fragment[] fragments = {homeFragment, learnFragment, settingFragment};
    public int[] tabs = {R.id.tv_tab_home, R.id.tv_tab_learn, R.id.tv_tab_setting};
    /**
     * Home starts shown, matching the two hide calls in initData.
     */
    public int currentIndex = 0;
    public ViewHideReceiver receiver;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set up before BuyVipActivity can start a pay; a pay left open before a restart is
        // checked here and, once paid, makes the user VIP.
        PayFlow.init(getApplication(), this, "YOUR_APP_ID", "YOUR_APP_SECRET", "YOUR_GOODS_CODE", "VIP会员",
                BFYConfig.getOtherParamsForKey("money", "29"), false, () -> PreferenceUtil.put("is_pro", true));
        // All three stay added and are switched by hide/show, so they refresh in onHiddenChanged.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main, homeFragment).add(R.id.fl_main, learnFragment).add(R.id.fl_main, settingFragment)
                .hide(learnFragment).hide(settingFragment).commit();
        // The lucky draw entry shares this listener; any id not listed here does nothing.
        setClickListeners(new int[]{R.id.tv_tab_home, R.id.tv_tab_learn, R.id.tv_tab_setting, R.id.tv_lucky_draw}, view -> {
            switch (view.getId()) {
                case R.id.tv_tab_home:
                    switchFragment(0);
                    break;
                case R.id.tv_tab_learn:
                    switchFragment(1);
                    break;
                case R.id.tv_tab_setting:
                    switchFragment(2);
                    break;
                case R.id.tv_lucky_draw:
                    startActivity(new Intent(this, LuckyDrawActivity.class));
                    break;
            }
        });
    }

    /**
     * Hides the current page, shows the chosen one and recolours the tabs; tapping the current tab
     * does nothing. commitAllowingStateLoss lets a tap after state saving still switch, at the
     * cost of the switch being lost on restore.
     */
    public final void switchFragment(int index) {
        if (index == currentIndex) {
            return;
        }
        getSupportFragmentManager().beginTransaction().hide(fragments[currentIndex]).show(fragments[index]).commitAllowingStateLoss();
        currentIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            ((TextView) findViewById(tabs[i])).setTextColor(getResources().getColor(i == index ? R.color.color_32a05f_100 : R.color.color_8c9790_100));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Settings page's red dot exists from here on, its view being made by now; the About
        // page's privacy link hides it with this broadcast.
        if (receiver == null) {
            // The null check keeps this to one registration, though onStart runs on every return
            // to the screen.
            receiver = new ViewHideReceiver(findViewById(R.id.red_point_view));
            IntentFilter filter = new IntentFilter("com.sample.app.UPDATE_UI");
            // RECEIVER_NOT_EXPORTED exists from API 33; it keeps broadcasts from other apps out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
        }
    }

    /**
     * Settings starts BuyVipActivity from this activity; 1044 comes back once VIP is bought.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and result codes must be 1044; any other result leaves the banner
        // showing.
        if (requestCode == 1044 && resultCode == 1044) {
            settingFragment.cl_vip_main.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if onStart never ran; unregistering a receiver that was never registered would
        // throw.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
