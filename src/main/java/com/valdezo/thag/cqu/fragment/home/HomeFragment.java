/*
 * Drives the home tab. It shows one idiom with pinyin, text and audio. Above it is either the date
 * with its lunar month and day, or, for the 高中生 identity, a day countdown to June 7 of the current
 * year. The identity stored in PreferenceUtil picks the views, the title and the word source.
 * Idioms already saved in the db Realm are shown first; only when none remain are three random
 * words picked from a book, checked against the network and passed to BackgroundRunner.loadIdioms.
 * The switch button deletes the shown idiom so the next saved one appears, and an identity change
 * clears them all.
 */
package com.valdezo.thag.cqu.fragment.home;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.valdezo.thag.cqu.activity.detail.DetailActivity;
import com.valdezo.thag.cqu.activity.search.LookupActivity;
import com.valdezo.thag.cqu.activity.search.SearchActivity;
import com.valdezo.thag.cqu.bean.HomeIdiomBean;
import com.valdezo.thag.cqu.bean.StudyDataBean;
import com.k7tq.a2149.jwi.R;

import com.blankj.utilcode.util.NetworkUtils;

import app.ui.camera.BaseCameraFragment;
import app.home.ui.HomeAnimatorProvider;
import app.home.ui.HomeIdiomCallback;
import app.dialog.BookRepository;
import app.dialog.LunarCalendar;
import app.dialog.SignInDialogs;
import app.loader.BackgroundRunner;
import app.loader.LoadCallback;

import io.realm.RealmResults;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseCameraFragment {

    @BindView(R.id.tv_home_title)
    public TextView tv_home_title;
    @BindView(R.id.tv_home_days)
    public TextView tv_home_days;
    @BindView(R.id.tv_home_pinyin)
    public TextView tv_home_pinyin;
    @BindView(R.id.tv_home_main_word)
    public TextView tv_home_main_word;
    @BindView(R.id.tv_home_main_data)
    public TextView tv_home_main_data;
    // 日历周日
    @BindView(R.id.tv_calendar_data)
    public TextView tv_calendar_data;
    // 日历农历
    @BindView(R.id.tv_calendar_title)
    public TextView tv_calendar_title;
    @BindView(R.id.tv_home_day_title)
    public TextView tv_home_day_title;
    @BindView(R.id.tv_home_day_word)
    public TextView tv_home_day_word;
    @BindView(R.id.img_home_bottom)
    public ImageView img_home_bottom;
    /**
     * Created again by initMediaPlayer for each shown idiom and released in onDestroy; it is null
     * until the first idiom is shown.
     */
    public MediaPlayer m_mediaPlayer;

    public DialogBuilder myDialogBuilder;

    public DialogBuilder loadingDialog;

    /**
     * Read once when the fragment is created, so year, month and day keep that date even if the
     * fragment lives past midnight.
     */
    public Calendar calendar = Calendar.getInstance();
    // 记录年月日
    public int year;
    public String weekday;
    public int month;
    public int day;
    /**
     * Holds the three words from the most recent load; each loader replaces the whole list rather
     * than adding to it.
     */
    public List<StudyDataBean.WordBean> wordList = new ArrayList<>();
    // 高考开始日期
    public String examDay = "2020-07-07";
    public String audioUrl;
    /**
     * The idiom on screen; it stays empty until showHomeIdiom runs and is what DetailActivity
     * opens when the main card is tapped.
     */
    public String currentWord = "";

    /**
     * Identity at creation time; onHiddenChanged compares it with the stored value to notice a
     * change.
     */
    public String myIdentity = PreferenceUtil.getString("identity", "其他身份");
    /**
     * False from the start of a playback until it completes or a new player is made, so repeated
     * taps do not restart the sound.
     */
    public boolean isPlayable = true;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first, because the day key below and the calendar texts read year, month and
        // day.
        updateDate();
        // The key joins the year, month and day digits with no separator, e.g. month 5 and day 1
        // make it end in 51. Its first read defaults to true, which resets "free_times" to 0 and
        // marks the day as done, so later starts that day skip the reset.
        String newDay = "new_day" + year + month + day;
        if (PreferenceUtil.getBoolean(newDay, true)) {
            PreferenceUtil.put(newDay, false);
            // 每日重置免费次数
            PreferenceUtil.put("free_times", 0);
        }
        updateViewsByIdentity();
        setClickListeners();
    }

    public final void updateDate() {
        // month is shifted by one because Calendar.MONTH counts from 0, giving 1 to 12; weekday is
        // the full day name in the default locale, taken from the current clock.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        weekday = sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 根据身份来设置view的显示
     */
    public final void updateViewsByIdentity() {
        // 更新视图显示
        switch (PreferenceUtil.getString("identity", "其他身份")) {
            case "其他身份":
            case "小学生":
            case "初中生":
                showCalendarViews();
                break;
            case "高中生":
                showDayCountViews();
                break;
        }
        // Called for every identity; with an unlisted one neither switch matches, so nothing on
        // the page changes.
        initDataByIdentity();
    }

    /**
     * 根据身份初始化主页数据
     */
    public final void initDataByIdentity() {
        // The lunar text is built from the fragment's year, month and day; the 高中生 branch never
        // uses it.
        LunarCalendar lunarCalendar = new LunarCalendar();
        switch (PreferenceUtil.getString("identity", "其他身份")) {
            case "其他身份":
            case "小学生":
                tv_home_title.setText("日习一词");
                img_home_bottom.setBackgroundResource(R.mipmap.home_xiaoxue_logo);
                tv_calendar_data.setText(year + "." + month + "." + day + " " + weekday);
                tv_calendar_title.setText(lunarCalendar.getLunarMonth(year, month, day) + lunarCalendar.getLunarDay(year, month, day));
                // Saved idioms take priority, and the break skips the load, so a new pick from the
                // book only happens when the Realm table is empty.
                if (queryHomeIdioms() != null && queryHomeIdioms().size() > 0) {
                    showHomeIdiom();
                    break;
                }
                loadWordsByGrade("小学成语积累");

                break;
            case "初中生":
                tv_home_title.setText("中考常考成语");
                img_home_bottom.setBackgroundResource(R.mipmap.home_xiaoxue_logo);
                tv_calendar_data.setText(year + "." + month + "." + day + " " + weekday);
                tv_calendar_title.setText(lunarCalendar.getLunarMonth(year, month, day) + lunarCalendar.getLunarDay(year, month, day));
                if (queryHomeIdioms() != null && queryHomeIdioms().size() > 0) {
                    showHomeIdiom();
                    break;
                }
                // 初中生 draws from one named course of a book, while the branch above draws from the
                // whole book.
                loadCourseWords("中考高分攻略", "初中常用成语");


                break;
            case "高中生":
                tv_home_title.setText("高考常考成语");
                img_home_bottom.setBackgroundResource(R.mipmap.home_gaokao_logo);
                if (queryHomeIdioms() != null && queryHomeIdioms().size() > 0) {
                    Log.e("apscva", "initDataByIdentity: ");
                    showHomeIdiom();
                } else {
                    loadCourseWords("高考高分攻略", "高中常用成语");
                }

                // The countdown starts whether or not saved idioms were shown.
                updateDayCount();
                break;
        }

    }

    // region 更新天数视图
    public final void updateDayCount() {
        // 计算距离高考还剩多少天
        new Thread(() -> {
            try {
                // The background thread waits one second before the countdown text is computed on
                // the UI thread.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The target is June 7 of the fragment's year, so once that day has passed the
            // difference is negative and 0 is shown.
            examDay = year + "-06-07";
            // A fragment that is no longer attached skips the update, so requireActivity below is
            // only reached with an activity present.
            if (getActivity() != null) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            Date examDate = format.parse(examDay);
                            String month;
                            String day;
                            // Zero-padding builds the same yyyy-MM-dd form as the target; month 5
                            // and day 1 give "-05-01".
                            month = HomeFragment.this.month < 10 ? "0" + HomeFragment.this.month : HomeFragment.this.month + "";
                            day = HomeFragment.this.day < 10 ? "0" + HomeFragment.this.day : HomeFragment.this.day + "";
                            Date today = format.parse(HomeFragment.this.year + "-" + month + "-" + day);
                            // Both strings parse to local midnight, so the millisecond gap divided
                            // by 86,400,000 counts whole days; from May 1 to June 7 this is 30 + 7
                            // = 37.
                            long days = (examDate.getTime() - today.getTime()) / (1000 * 60 * 60 * 24);
                            if (days >= 0) {
                                tv_home_days.setText(days + "");
                            } else {
                                tv_home_days.setText("0");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }
    // endregion

    public final void showDayCountViews() {
        // Shows the three countdown views and hides the two calendar texts; showCalendarViews does
        // the reverse, so one group is visible for each known identity.
        tv_home_day_word.setVisibility(View.VISIBLE);
        tv_home_days.setVisibility(View.VISIBLE);
        tv_home_day_title.setVisibility(View.VISIBLE);
        tv_calendar_data.setVisibility(View.GONE);
        tv_calendar_title.setVisibility(View.GONE);
    }

    public final void showCalendarViews() {
        tv_home_day_word.setVisibility(View.GONE);
        tv_home_days.setVisibility(View.GONE);
        tv_home_day_title.setVisibility(View.GONE);
        tv_calendar_data.setVisibility(View.VISIBLE);
        tv_calendar_title.setVisibility(View.VISIBLE);
    }

    /**
     * Registers one listener for all ten ids. Cases that return handle the tap in place, while
     * cases that break leave an Intent for the startActivity call at the end.
     */
    public final void setClickListeners() {
        setClickListeners(new int[]{R.id.input_search,
                R.id.input_photo,
                R.id.tv_input,
                R.id.item_pinyin,
                R.id.item_bushou,
                R.id.item_bihua,
                R.id.img_home_pay,
                R.id.img_home_switch
                , R.id.cl_home_main
                , R.id.iv_ad
        }, new OnViewClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                Intent intent;
                switch (v.getId()) {
                    case R.id.cl_home_main:
                        DetailActivity.openWordDetail((BFYBaseActivity) requireActivity(), currentWord);
                        return;
                    case R.id.img_home_pay:
                        // The flag is cleared before start, and only onCompletion or a new player
                        // sets it again.
                        if (isPlayable) {
                            isPlayable = false;
                            if (m_mediaPlayer != null) {
                                m_mediaPlayer.start();
                            }
                        }
                        return;
                    case R.id.iv_ad:
                        SignInDialogs.showSignIn((BFYBaseActivity) requireActivity());
                        return;
                    case R.id.img_home_switch:
                        // 删除当前的首页成语，换下一条；都删完后重新加载
                        RealmResults<HomeIdiomBean> idioms = db.where(HomeIdiomBean.class).findAll();
                        // Deletes the first saved home idiom inside one write transaction, so the
                        // next one shows.
                        if (idioms != null && idioms.size() > 0) {
                            db.beginTransaction();
                            idioms.deleteFirstFromRealm();
                            db.commitTransaction();
                        }
                        // Once the table is empty this goes to initDataByIdentity and loads new
                        // words.
                        if ((queryHomeIdioms() != null && queryHomeIdioms().size() > 0)) {
                            showHomeIdiom();
                        } else {
                            initDataByIdentity();
                        }
                        return;
                    case R.id.item_pinyin:
                        // LookupActivity receives type 1, 2 or 3 for item_pinyin, item_bushou and
                        // item_bihua respectively.
                        intent = new Intent(getContext(), LookupActivity.class);
                        intent.putExtra("type", 1);
                        break;
                    case R.id.item_bushou:
                        intent = new Intent(getContext(), LookupActivity.class);
                        intent.putExtra("type", 2);
                        break;
                    case R.id.item_bihua:
                        intent = new Intent(getContext(), LookupActivity.class);
                        intent.putExtra("type", 3);
                        break;
                    case R.id.tv_input:
                    case R.id.input_search:
                        intent = new Intent(requireActivity(), SearchActivity.class);
                        break;
                    case R.id.input_photo:
                        // After the permission check this case falls into default and returns, so
                        // no Intent is started here.
                        checkCameraPermission();
                    default:
                        return;
                }
                startActivity(intent);
            }
        });

    }

    /**
     * Returns detached copies of every saved idiom, so the list stays readable after its Realm
     * rows are deleted; it is null only if findAll gives null.
     */
    public final List<HomeIdiomBean> queryHomeIdioms() {
        RealmResults<HomeIdiomBean> all = db.where(HomeIdiomBean.class).findAll();
        if (all != null) {
            return db.copyFromRealm(all);
        }
        return null;
    }

    /**
     * 异步查询成语数据包
     */
    public final void loadWordsByGrade(String bookName) {
        // After BackgroundRunner reports success, picks three words from the whole book: a random
        // course, then a random entry of its getV() list, then a random item of that entry's
        // getW() list.
        BackgroundRunner.waitForLoadFinish(getActivity(), new LoadCallback() {
            @Override
            public void onSuccess() {
                BookRepository bookRepository = new BookRepository(getContext());
                List<StudyDataBean> list = bookRepository.getBookStudyData(bookName);
                List<StudyDataBean.WordBean> wordList = new ArrayList<>();
                if (list != null) {
                    for (int i = 0; i < 3; i++) {
                        // Random.nextInt needs a positive bound, so every list on the path must be
                        // non-empty; the picks are independent, so the same word can appear more
                        // than once.
                        int courseIndex = new Random().nextInt(list.size());
                        int unitIndex = new Random().nextInt(list.get(courseIndex).getV().size());
                        int wordIndex = new Random().nextInt(list.get(courseIndex).getV().get(unitIndex).getW().size());
                        wordList.add(list.get(courseIndex).getV().get(unitIndex).getW().get(wordIndex));
                    }
                    HomeFragment.this.wordList = wordList;
                    checkNetworkAndDisplayWords(wordList);
                } else {
                    // A null result waits one second and calls this method again, with no cap on
                    // the number of attempts.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    loadWordsByGrade(bookName);
                }

            }

            @Override
            public void onFailure() {
                // Failure shows the error dialog, whose refresh button runs initDataByIdentity
                // again.
                showNetworkErrorDialog();
            }
        });
    }

    /**
     * 异步查询所有的成语起始分类数据
     */
    public final void loadCourseWords(String bookName, String courseName) {
        BackgroundRunner.waitForLoadFinish(getActivity(), new LoadCallback() {
            @Override
            public void onSuccess() {
                BookRepository bookRepository = new BookRepository(getContext());
                // Only one course of the book is read, so all three picks come from its groups.
                List<StudyDataBean.TotalDataBean> beans = bookRepository.getTotalData(bookName, courseName);
                List<StudyDataBean.WordBean> wordList = new ArrayList<>();
                if (beans != null) {
                    for (int i = 0; i < 3; i++) {
                        // Every group and every word of it can be picked.
                        int unitIndex = (int) (Math.random() * beans.size());
                        // Math.random() is below 1, so the cast gives 0 to size-1; with 4 entries,
                        // 0.99 gives 3.96 and index 3.
                        int wordIndex = (int) (Math.random() * beans.get(unitIndex).getW().size());
                        wordList.add(beans.get(unitIndex).getW().get(wordIndex));
                    }
                    HomeFragment.this.wordList = wordList;

                    checkNetworkAndDisplayWords(wordList);
                } else {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Retries the same course after one second, with no cap, just like
                    // loadWordsByGrade.
                    loadCourseWords(bookName, courseName);
                }
            }

            @Override
            public void onFailure() {
                showNetworkErrorDialog();
            }
        });
    }

    public final void checkNetworkAndDisplayWords(List<StudyDataBean.WordBean> wordList) {
        //调用接口获取数据,展示网络加载动画
        dismissLoadingDialog();
        showLoadingDialog();
        FragmentActivity activity = requireActivity();
        new Thread(() -> {
            // The connectivity check runs on its own thread; both outcomes return to the UI thread
            // through the activity captured above.
            boolean isNetworkConnected = NetworkUtils.isConnected();
            if (!isNetworkConnected) {//网络未连接
                // The activity is taken before the check; a fragment detached meanwhile shows
                // nothing.
                activity.runOnUiThread(() -> {
                    if (!isAdded()) {
                        return;
                    }
                    dismissLoadingDialog();
                    showNetworkErrorDialog();
                });
                return;
            }
            activity.runOnUiThread(() -> {
                if (!isAdded()) {
                    return;
                }
                // Only each word's getN() value is passed on to the idiom loader.
                List<String> itemList = new ArrayList<>();
                for (int i = 0; i < wordList.size(); i++) {
                    itemList.add(wordList.get(i).getN());
                }
                // The loading dialog is left open here; showHomeIdiom dismisses it when it runs.
                BackgroundRunner.loadIdioms((BFYBaseActivity) getActivity(), itemList, new HomeIdiomCallback(this));
            });
        }).start();
    }


    public final void dismissLoadingDialog() {
        // Does nothing when no loading dialog was made or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 网络错误的弹窗
     */

    public final void showNetworkErrorDialog() {
        // The dialog is built 100 ms later on the Looper of the calling thread, so on the UI
        // thread it is queued after the current work.
        new Handler().postDelayed(() -> {
            if (myDialogBuilder != null) {
                dismissLoadingDialog();
            }
            DialogBuilder baseDialog = DialogBuilder.with(this.getContext());
            myDialogBuilder = baseDialog;
            baseDialog.contentView(R.layout.dialog_err_web);
            // Neither an outside tap nor Back closes it; only the refresh button, which reruns
            // initDataByIdentity, or the close icon dismisses it.
            baseDialog.cancelableOnTouchOutside(false);
            baseDialog.cancelableOnClickKeyBack(false);
            baseDialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
            baseDialog.setGravity(Gravity.CENTER);
            baseDialog.setAnimDuration(100L);
            baseDialog.contentAnim(new HomeAnimatorProvider(this));
            baseDialog.onClickToDismiss(R.id.tv_err_web_refresh, (dialog, v) -> {
                initDataByIdentity();
            });
            baseDialog.dismissOnClick(R.id.img_web_close);
            baseDialog.show();
        }, 100);
    }

    /**
     * 展示首页成语（成语信息，成语详细数据）
     */
    public final void showHomeIdiom() {
        // Closes the loading dialog first, even when there is no saved idiom to show.
        dismissLoadingDialog();
        List<HomeIdiomBean> idioms = queryHomeIdioms();
        if (idioms != null && idioms.size() > 0) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Views are filled on a later pass of the looper from the copy taken above,
                    // not from the live table.
                    currentWord = idioms.get(0).getIdiom();
                    tv_home_main_word.setText(idioms.get(0).getIdiom());
                    tv_home_pinyin.setText(idioms.get(0).getPinyin());
                    audioUrl = idioms.get(0).getUrl();
                    tv_home_main_data.setText(idioms.get(0).getData());
                    // A new player is made on every display; initMediaPlayer releases the one before.
                    initMediaPlayer();
                    preparePlayer();
                }
            });
        }
    }


    /**
     * 显示加载弹窗
     */
    public final void showLoadingDialog() {
        // Each call replaces the open loading dialog; the new one cannot be dismissed by the user
        // and stays until dismissLoadingDialog runs.
        dismissLoadingDialog();
        DialogBuilder baseDialog = DialogBuilder.with(getContext());
        loadingDialog = baseDialog;
        baseDialog.contentView(R.layout.dialog_loading);
        baseDialog.cancelableOnTouchOutside(false);
        baseDialog.cancelableOnClickKeyBack(false);
        baseDialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
        baseDialog.setGravity(Gravity.CENTER);
        baseDialog.setAnimDuration(100L);
        baseDialog.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View target) {
                return DialogAnimator.createInAnim(target);
            }

            @Override
            public Animator outAnim(View target) {
                return DialogAnimator.createOutAnim(target);
            }
        });
        baseDialog.show();
    }

    /**
     * 重置播放器并加载音频
     */
    public final void preparePlayer() {
        // A null, empty or one-character URL leaves the player without a source, so the play
        // button has nothing to start.
        if (audioUrl != null && audioUrl.length() > 1) {

            try {
                // reset returns the player to its idle state, so setDataSource is accepted again;
                // the player must already exist, which initMediaPlayer ensures just before this
                // call.
                m_mediaPlayer.reset();
                m_mediaPlayer.setDataSource(getContext(), Uri.parse(audioUrl));
                // Prepared off the calling thread, so the remote audio loads without blocking it.
                m_mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // On a bad source the error is only printed and the player stays unprepared.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the tab is shown again. A changed identity deletes every saved idiom before
        // updateViewsByIdentity, so the new identity's load finds the table empty instead of
        // showing the old idioms.
        if (!hidden) {
            // 判断是否更改身份
            if (!myIdentity.equals(PreferenceUtil.getString("identity", "其他身份"))) {
                myIdentity = PreferenceUtil.getString("identity", "其他身份");
                RealmResults<HomeIdiomBean> idioms = db.where(HomeIdiomBean.class).findAll();
                db.beginTransaction();
                idioms.deleteAllFromRealm();
                db.commitTransaction();
                updateViewsByIdentity();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (m_mediaPlayer != null) {
            // Frees the native resources held by the last player created.
            m_mediaPlayer.release();
        }
    }

    public final void initMediaPlayer() {
        // The previous player is released before being replaced, so at most one player holds
        // native resources.
        if (m_mediaPlayer != null) {
            m_mediaPlayer.release();
        }
        // A new player can be played, even when a tap was still waiting for the old one.
        isPlayable = true;
        m_mediaPlayer = new MediaPlayer();
        m_mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        m_mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Ends the guard set by the play button, allowing the next tap to play again.
                isPlayable = true;
            }
        });
        m_mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
    }

}
