/*
 * Shows the detail screen for a one-character word and gates every opening of it. On start it
 * records the word in history, loads its data through BackgroundRunner behind a loading dialog,
 * then fills the pinyin boxes, the info rows, the audio player and a three-page ViewPager. A spot
 * image slides under the three tabs using offsets measured 100 ms after start, and currentPage
 * keeps each slide starting where the last one ended. Likes and history are Realm rows read and
 * written through db. The static openWordDetail path throttles openings, spends a stored view
 * credit for non-pro users or offers a rewarded ad that grants one, then starts this screen for
 * one-character words and WordDetailActivity for longer ones.
 */
package com.valdezo.thag.cqu.activity.detail;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrorel.app.main.activity.share.ShareActivity;
import com.valdezo.thag.cqu.bean.BasicWordDataBean;
import com.valdezo.thag.cqu.bean.DetailWordDataBean;
import com.valdezo.thag.cqu.bean.LikeWordBean;
import com.valdezo.thag.cqu.bean.UserWordBean;
import com.valdezo.thag.cqu.fragment.detail.IdiomFragment;
import com.valdezo.thag.cqu.fragment.detail.InterpretationFragment;
import com.valdezo.thag.cqu.fragment.detail.WordFragment;
import com.valdezo.thag.cqu.util.ShadowRelativeLayout.ShadowRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.k7tq.a2149.jwi.R;

import app.adapter.MainPagerAdapter;
import app.detail.anim.DetailDialogAnim;
import app.dialog.AdGateCallback;
import app.dialog.AdManager;
import app.dialog.ReportHelper;
import app.loader.BackgroundRunner;
import app.loader.WordDetailCallback;
import app.ui.camera.BaseCameraActivity;

import g.k.a.StatusBarHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

/**
 * The view fields below are ButterKnife targets and must be bound before initData touches them;
 * db, isFastClick, setClickListeners and OnViewClickListener are not declared here and come from
 * the supertypes.
 */
@SuppressLint("NonConstantResourceId")
public class DetailActivity extends BaseCameraActivity {
    @BindView(R.id.img_detail_spot) public ImageView img_detail_spot;
    @BindView(R.id.tv_tab_one) public TextView tv_tab_one;
    @BindView(R.id.tv_tab_two) public TextView tv_tab_two;
    @BindView(R.id.tv_tab_three) public TextView tv_tab_three;
    @BindView(R.id.vp_detail_fragment) public ViewPager viewPager;
    @BindView(R.id.img_detail_like) public ImageView img_like;
    @BindView(R.id.tv_detail_bushou) public TextView tv_detail_bushou;
    @BindView(R.id.tv_detail_bushou_title) public TextView tv_detail_bushou_title;
    @BindView(R.id.tv_detail_bihua) public TextView tv_detail_bihua;
    @BindView(R.id.tv_detail_bihua_title) public TextView tv_detail_bihua_title;
    @BindView(R.id.tv_detail_wubi) public TextView tv_detail_wubi;
    @BindView(R.id.tv_detail_wubi_title) public TextView tv_detail_wubi_title;
    @BindView(R.id.pinyin_layout) public LinearLayout pinyin_layout;
    @BindView(R.id.collapsLayout) public CollapsingToolbarLayout collapsLayout;
    @BindView(R.id.line_detail_data) public LinearLayout line_detail_data;
    @BindView(R.id.cl_head) public ConstraintLayout cl_head;
    @BindView(R.id.tv_title) public TextView tv_title;
    @BindView(R.id.appBarLayout) public AppBarLayout appBarLayout;
    @BindView(R.id.shadowLayout) public ShadowRelativeLayout shadowLayout;

    /**
     * spotWidth is the pixel width of the spot bitmap and spotX the left inset that centres it
     * inside the first tab; currentPage is the tab the spot was last moved to, read by
     * createTabAnimation as the start of the next slide.
     */
    public int spotWidth, spotX = 0, currentPage = 0;
    /**
     * Horizontal offset of the spot under the second tab, relative to its position under the
     * first; stays 0 until initSpotPosition runs.
     */
    public int secondTabX = 0;

    /**
     * Offset for the third tab, twice secondTabX, which assumes tabs of equal width.
     */
    public int thirdTabX = 0;
    public String word;
    /**
     * Starts as an empty bean so the pager and share button have something to read when a load
     * returns no detail or is still pending.
     */
    public BasicWordDataBean basicWord = new BasicWordDataBean();
    public DetailWordDataBean detailWord = new DetailWordDataBean();
    public DialogBuilder loadingDialog;
    public InterpretationFragment interpretationFragment;
    public WordFragment wordFragment;
    public IdiomFragment idiomFragment;
    public MainPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;

    /**
     * Static, so the one-second throttle in openWordDetail covers every caller in the process, not
     * just one screen.
     */
    public static long lastOpenTime;
    public List<String> characters = new ArrayList<>();
    public MediaPlayer player;
    /**
     * True when the pronounce button may start a new sequence; set false when playback starts and
     * true again only when the last URL finishes.
     */
    public boolean audioReady = true;
    /**
     * Index into audioUrls of the clip being played; the completion listener advances it to chain
     * the clips in order.
     */
    public int playIndex = 0;
    public List<String> audioUrls = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail;
    }

    /**
     * Converts dp to pixels with the display density and truncates toward zero, e.g. 100 dp at
     * density 2.75 gives 275.
     */
    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Builds a slide from the tab the spot sits on now, given by currentPage, to targetX. Page 0
     * starts from 0, where the spot sits (the image matrix already centres it by spotX). Any page
     * outside 0 to 2 returns null.
     */
    public final Animation createTabAnimation(int currentPage, int targetX) {
        switch (currentPage) {
            case 0:
                return new TranslateAnimation(0, targetX, 0, 0);
            case 1:
                return new TranslateAnimation(secondTabX, targetX, 0, 0);
            case 2:
                return new TranslateAnimation(thirdTabX, targetX, 0, 0);
            default:
                return null;
        }
    }

    /**
     * Plays one clip by index; an index at or past the end of audioUrls does nothing. reset must
     * come before setDataSource so the player can take a new source after an earlier clip, and
     * prepareAsync returns at once, with the prepared listener from initPlayer starting playback.
     * An IOException is only logged, so audioReady stays false and later taps are ignored.
     */
    public final void playAudio(int index) {
        if (audioUrls.size() > index) {
            try {
                player.reset();
                player.setDataSource(this, Uri.parse(audioUrls.get(index)));
                player.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: word must be read from the intent before the title, history, load and
        // like state use it.
        StatusBarHelper.setTransparent(getWindow());
        word = getIntent().getStringExtra("word");
        tv_title.setText(word);
        saveHistory();
        loadWord(word);
        initSpotPosition();
        updateLikeIcon();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, int verticalOffset) {
                FrameLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) shadowLayout.getLayoutParams();
                // Skips the relayout when the margin already matches the offset; verticalOffset is
                // 0 when expanded and negative when collapsed, so the bottom margin grows as the
                // header collapses.
                if (layoutParams.bottomMargin != -verticalOffset) {
                    layoutParams.setMargins(0, 0, 0, -verticalOffset);
                    shadowLayout.setLayoutParams(layoutParams);
                    int initialSize = dpToPx(100);
                    int maxOffset = dpToPx(191);
                    // The title shrinks by up to 40dp as the header collapses
                    float shrinkRatio = (float) dpToPx(40) / maxOffset;
                    // With maxOffset 191 dp, a collapse of 191 dp gives 100 − 40 = 60 dp for both
                    // width and height; halfway, about 95 dp, gives roughly 80 dp. These
                    // layout-param edits take effect when the following layout pass runs.
                    tv_title.getLayoutParams().width = initialSize - (int) (shrinkRatio * -verticalOffset);
                    tv_title.getLayoutParams().height = initialSize - (int) (shrinkRatio * -verticalOffset);
                }
            }
        });
        initClickListeners();
    }

    /**
     * Marks the selected tab with the 18 sp highlight colour and resets every other tab to 15 sp
     * in the muted colour, so the caller must pass all unselected tabs.
     */
    public final void highlightTab(TextView selected, TextView[] others) {
        selected.setTextColor(getResources().getColor(R.color.color_32a05f_100));
        selected.setTextSize(18);
        for (TextView tab : others) {
            tab.setTextColor(getResources().getColor(R.color.color_8c9790_100));
            tab.setTextSize(15);
        }
    }

    /**
     * Runs the lookup through BackgroundRunner and handles the result in the callback. The loading
     * dialog is dismissed before any branch, so a failed load swaps it for the error dialog. The
     * views, player and pager are built only after basicWord and detailWord are set, because
     * setupViewPager copies both beans into the fragment arguments.
     */
    public final void loadWord(String word) {
        showLoadingDialog();
        BackgroundRunner.loadWordDetail(this, word, new WordDetailCallback() {
            @Override
            public void onWordDetailLoaded(BasicWordDataBean basic, DetailWordDataBean detail) {
                dismissDialog();
                // A null basic result shows the retry dialog and leaves the views empty, so a
                // retry fills them once (empty rows would stay hidden).
                if (basic != null) {
                    basicWord = basic;
                    characters = basic.getPinyin();
                    audioUrls = basic.getPronunciation();
                } else {
                    showErrorDialog();
                    return;
                }
                // A null detail keeps the previous detailWord, which on first load is the empty
                // bean from the field initialiser.
                if (detail != null) {
                    detailWord = detail;
                }
                showCharacterViews();
                showBasicInfo();
                initPlayer();
                setupViewPager();
            }
        });
    }

    /**
     * Joins the pinyin list with commas and no trailing comma, e.g. ["a", "b"] gives "a,b" and an
     * empty list gives an empty string. insertOrUpdate inside the transaction writes one
     * LikeWordBean for the word.
     */
    public final void addLike() {
        String pinyin = "";
        for (int i = 0; i < characters.size(); i++) {
            pinyin += (i != characters.size() - 1) ? (characters.get(i) + ",") : characters.get(i);
        }
        LikeWordBean likeWordBean = new LikeWordBean(word, pinyin);
        db.beginTransaction();
        db.insertOrUpdate(likeWordBean);
        db.commitTransaction();
        ToastUtils.showShort("已收藏");
    }

    /**
     * Closes the dialog held in loadingDialog only while it is showing; the error dialog is stored
     * in the same field, so this closes whichever was shown last.
     */
    public final void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Removes every like row whose word matches, so duplicates are cleared too; findAll runs
     * before the transaction and the results are deleted inside it.
     */
    public final void removeLike() {
        RealmQuery<LikeWordBean> query = db.where(LikeWordBean.class);
        query.equalTo("word", word);
        final RealmResults<LikeWordBean> results = query.findAll();
        db.executeTransaction(new Realm.Transaction() {
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        ToastUtils.showShort("取消收藏");
    }

    /**
     * Creates each page fragment only once and reuses it on later calls; the list order,
     * interpretation then word then idiom, fixes pages 0, 1 and 2, which the tab handlers rely on.
     */
    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        if (interpretationFragment == null) {
            interpretationFragment = new InterpretationFragment();
        }
        if (wordFragment == null) {
            wordFragment = new WordFragment();
        }
        if (idiomFragment == null) {
            idiomFragment = new IdiomFragment();
        }
        fragmentList.add(interpretationFragment);
        fragmentList.add(wordFragment);
        fragmentList.add(idiomFragment);
        return fragmentList;
    }

    /**
     * One Bundle is filled with both beans and set as the arguments of all three fragments. An
     * offscreen limit of 3 keeps every page alive, so switching tabs does not rebuild a fragment.
     * A new page-change listener is added on each call.
     */
    public final void setupViewPager() {
        fragments = createFragments();
        Bundle bundle = new Bundle();
        for (int i = 0; i < fragments.size(); i++) {
            bundle.putSerializable("basicWordData", basicWord);
            bundle.putSerializable("detailWordData", detailWord);
            fragments.get(i).setArguments(bundle);
        }
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) { }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            // Handles positions 0 to 2, one per tab. currentPage is read by createTabAnimation
            // before it is overwritten, so the slide starts from the old tab; setFillAfter keeps
            // the spot at the new tab after the 300 ms animation ends.
            public void onPageSelected(int newPosition) {
                Animation animation = null;
                switch (newPosition) {
                    case 0:
                        highlightTab(tv_tab_one, new TextView[]{tv_tab_two, tv_tab_three});
                        animation = createTabAnimation(currentPage, 0);
                        break;
                    case 1:
                        highlightTab(tv_tab_two, new TextView[]{tv_tab_one, tv_tab_three});
                        animation = createTabAnimation(currentPage, secondTabX);
                        break;
                    case 2:
                        highlightTab(tv_tab_three, new TextView[]{tv_tab_one, tv_tab_two});
                        animation = createTabAnimation(currentPage, thirdTabX);
                        break;
                }
                currentPage = newPosition;
                animation.setFillAfter(true);
                animation.setDuration(300);
                img_detail_spot.startAnimation(animation);
            }
        });
    }

    /**
     * Chooses the like icon from a fresh database query rather than a cached flag, so it matches
     * what is stored when the screen opens.
     */
    public final void updateLikeIcon() {
        if (isLiked()) {
            img_like.setImageResource(R.mipmap.detail_like_selected);
        } else {
            img_like.setImageResource(R.mipmap.detail_like);
        }
    }

    public final void initSpotPosition() {
        // Delayed so the tabs have been laid out and can be measured
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The spot image is stretched to one tab's width and its bitmap is centred in it
                // with a matrix. For a 300 px tab and a 60 px bitmap, spotX is 120, secondTabX is
                // 2·120 + 60 = 300 and thirdTabX is 600, so each tab is reached by shifting the
                // view a whole tab width.
                spotWidth = BitmapFactory.decodeResource(getResources(), R.mipmap.detail_spot).getWidth();
                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

                int tabWidth = tv_tab_one.getWidth();
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) img_detail_spot.getLayoutParams();
                layoutParams.width = tabWidth;
                img_detail_spot.setLayoutParams(layoutParams);

                spotX = (tabWidth - spotWidth) / 2;
                Matrix matrix = new Matrix();
                matrix.postTranslate(spotX, 0.0f);
                img_detail_spot.setImageMatrix(matrix);
                secondTabX = spotX * 2 + spotWidth;
                thirdTabX = secondTabX * 2;
            }
        }, 100);
    }

    /**
     * Returns true when at least one like row stores this word, using findFirst so it stops at the
     * first match.
     */
    public final Boolean isLiked() {
        RealmQuery<LikeWordBean> query = db.where(LikeWordBean.class);
        query.equalTo("word", word);
        LikeWordBean existing = query.findFirst();
        return existing != null;
    }

    /**
     * Deletes any earlier history rows for the same word, then inserts a fresh one in the same
     * transaction, so each word is kept once. A null word writes nothing.
     */
    public final void saveHistory() {
        if (word != null) {
            RealmQuery<UserWordBean> query = db.where(UserWordBean.class);
            query.equalTo("word", word);
            RealmResults<UserWordBean> old = query.findAll();
            UserWordBean newWord = new UserWordBean();
            newWord.setWord(word);
            db.beginTransaction();
            if (old != null && old.size() > 0) {
                old.deleteAllFromRealm();
            }
            db.insertOrUpdate(newWord);
            db.commitTransaction();
        }
    }

    /**
     * Releases any earlier player first, so a retried load replaces it instead of leaving a second
     * one running. Streams go through STREAM_MUSIC, and playback starts from the prepared listener
     * rather than straight after prepareAsync.
     */
    public final void initPlayer() {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                audioReady = true;
            }
        });
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer player) {
                // Starts the activity's current player field, not the callback argument; the null
                // check covers a callback that runs after the field is cleared.
                if (DetailActivity.this.player != null) {
                    DetailActivity.this.player.start();
                }
            }
        });
        // Chains the clips: with three URLs, finishing index 0 plays 1, finishing 1 plays 2, and
        // finishing 2 fails the check (2 < 2), leaving audioReady true so the next tap restarts
        // from the first URL.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                audioReady = true;
                if (playIndex < audioUrls.size() - 1) {
                    playIndex++;
                    playAudio(playIndex);
                    audioReady = false;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player once the screen is destroyed; it is only created after a successful
        // load, hence the null check.
        if (player != null) {
            player.release();
        }
    }

    public final void showBasicInfo() {
        String pinyinText = "";
        if (basicWord != null) {
            if (basicWord.getPinyin() != null) {
                for (int i = 0; i < basicWord.getPinyin().size(); i++) {
                    pinyinText += "  " + basicWord.getPinyin().get(i) + "  ";
                }
            }
            // An empty value hides both the value and its title label, so no empty row is shown;
            // the same rule applies to each of the three rows below.
            if (basicWord.getBushou().length() > 0) {
                tv_detail_bushou.setText(basicWord.getBushou());
            } else {
                tv_detail_bushou.setVisibility(View.GONE);
                tv_detail_bushou_title.setVisibility(View.GONE);
            }
            if (basicWord.getBihua().length() > 0) {
                tv_detail_bihua.setText(basicWord.getBihua());
            } else {
                tv_detail_bihua.setVisibility(View.GONE);
                tv_detail_bihua_title.setVisibility(View.GONE);
            }
            if (basicWord.getWubi().length() > 0) {
                tv_detail_wubi.setText(basicWord.getWubi());
            } else {
                tv_detail_wubi.setVisibility(View.GONE);
                tv_detail_wubi_title.setVisibility(View.GONE);
            }
        }
        tv_detail_wubi.setText(basicWord.getWubi());
    }

    public final void showCharacterViews() {
        // Each box is a quarter of the header width minus 60 dp, e.g. 1080 px at density 3 gives
        // (1080 − 180) / 4 = 225 px; the weight of 1 is also set on each box.
        int layoutWidth = (cl_head.getWidth() - dpToPx(60)) / 4;
        for (int i = 0; i < characters.size(); i++) {
            TextView pinyinTextView = new TextView(this);
            pinyinTextView.setBackground(getResources().getDrawable(R.mipmap.one_word));
            pinyinTextView.setTextColor(getResources().getColor(R.color.color_494949_100));
            pinyinTextView.setTextSize(18);
            pinyinTextView.getPaint().setFakeBoldText(true);
            pinyinTextView.setText(characters.get(i));
            pinyinTextView.setGravity(Gravity.CENTER);
            pinyinTextView.setPadding(0, 0, 0, dpToPx(4));
            // Layout params exist only once the view is added, so the view must be added before
            // they are read and resized.
            pinyin_layout.addView(pinyinTextView);
            LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) pinyinTextView.getLayoutParams();
            textParams.width = layoutWidth;
            textParams.height = dpToPx(34);
            textParams.weight = 1.0f;
            pinyinTextView.setLayoutParams(textParams);
        }
    }

    /**
     * Posted 100 ms later, so it runs after the callback has dismissed the loading dialog. The
     * dialog is kept in loadingDialog, so the next dismissDialog closes it too. Refresh closes it
     * and calls loadWord again; close only dismisses it and leaves the screen empty.
     */
    public final void showErrorDialog() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    dismissDialog();
                }
                loadingDialog = DialogBuilder.with(DetailActivity.this);
                loadingDialog.contentView(R.layout.dialog_err_web);
                loadingDialog.cancelableOnTouchOutside(false);
                loadingDialog.cancelableOnClickKeyBack(false);
                loadingDialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
                loadingDialog.setGravity(Gravity.CENTER);
                loadingDialog.setAnimDuration(100L);
                loadingDialog.contentAnim(new DetailDialogAnim(DetailActivity.this));
                loadingDialog.onClickToDismiss(R.id.tv_err_web_refresh, new DialogLayer.DialogClickListener() {
                    @Override
                    public void onClick(DialogBuilder dialog, View v) {
                        loadWord(word);
                    }
                });
                loadingDialog.dismissOnClick(R.id.img_web_close);
                loadingDialog.show();
            }
        }, 100);
    }

    /**
     * Touch outside and back are both disabled, so this dialog closes only through dismissDialog
     * or the error dialog replacing it.
     */
    public final void showLoadingDialog() {
        loadingDialog = DialogBuilder.with(this);
        loadingDialog.contentView(R.layout.dialog_loading);
        loadingDialog.cancelableOnTouchOutside(false);
        loadingDialog.cancelableOnClickKeyBack(false);
        loadingDialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
        loadingDialog.setGravity(Gravity.CENTER);
        loadingDialog.setAnimDuration(100L);
        loadingDialog.contentAnim(new DialogLayer.DialogAnimListener() {
            public Animator inAnim(View view) {
                return DialogAnimator.createInAnim(view);
            }

            public Animator outAnim(View view) {
                return DialogAnimator.createOutAnim(view);
            }
        });
        loadingDialog.show();
    }

    public final void initClickListeners() {
        // Each listed id gets the same handler, which is routed by view id below.
        final int[] ids = {R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_tab_three, R.id.tv_detail_pay, R.id.img_detail_back, R.id.img_detail_like, R.id.img_detail_share};
        setClickListeners(ids, new OnViewClickListener() {
            public void onClick(View view) {
                // Taps arriving too soon after the last accepted one are dropped before any
                // routing.
                if (isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_tab_one:
                        // Changing the pager item fires onPageSelected, which highlights the tab
                        // and slides the spot, so the tab taps need no extra handling.
                        viewPager.setCurrentItem(0);
                        return;
                    case R.id.tv_tab_two:
                        viewPager.setCurrentItem(1);
                        return;
                    case R.id.tv_tab_three:
                        viewPager.setCurrentItem(2);
                        return;
                    case R.id.tv_detail_pay:
                        // Taps while a sequence is playing are ignored. Playback restarts from the
                        // first URL only after the whole list has completed; with no URL nothing
                        // plays and the button stays ready.
                        if (audioReady && !audioUrls.isEmpty()) {
                            playIndex = 0;
                            playAudio(playIndex);
                            audioReady = false;
                            return;
                        }
                        return;
                    case R.id.img_detail_back:
                        finish();
                        return;
                    case R.id.img_detail_like:
                        String message;
                        // Decides by querying the database at tap time, so a double state change
                        // cannot desync the icon from the stored rows.
                        if (isLiked()) {
                            removeLike();
                            img_like.setImageResource(R.mipmap.detail_like);
                            message = "取消收藏";
                        } else {
                            addLike();
                            img_like.setImageResource(R.mipmap.detail_like_selected);
                            message = "已收藏";
                        }
                        ToastUtils.showShort(message);
                        return;
                    case R.id.img_detail_share:
                        Intent intent = new Intent(DetailActivity.this, ShareActivity.class);
                        intent.putExtra("word", word);
                        // Concatenating with an empty string converts whatever getInterpretation
                        // returns to a String for the extra.
                        intent.putExtra("data", "" + basicWord.getInterpretation());
                        startActivity(intent);
                        return;

                }
            }
        });
    }

    public static void openWordDetail(final BFYBaseActivity bfyBaseActivity, final String word) {
        // The timestamp is updated before the empty-word check, so even a rejected empty word
        // starts a new one-second window.
        if (System.currentTimeMillis() - lastOpenTime < 1000) {
            return;
        }
        lastOpenTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(word)) {
            return;
        }
        // Users without pro spend one view credit per opening; with none left, a rewarded ad is offered
        if (PreferenceUtil.getBoolean("is_pro", false) || BFYMethod.isReviewState() || !BFYMethod.isShowAdState()) {
            Intent intent;
            // One-character words open this screen; any longer word opens WordDetailActivity with
            // the same word extra.
            if (word.length() == 1) {
                intent = new Intent(bfyBaseActivity, DetailActivity.class);
            } else {
                intent = new Intent(bfyBaseActivity, WordDetailActivity.class);
            }
            intent.putExtra("word", word);
            bfyBaseActivity.startActivity(intent);
            return;
        }
        // Zero or fewer credits shows the ad dialog; otherwise one credit is spent before opening,
        // e.g. 3 becomes 2.
        if (PreferenceUtil.getInt("lookCount", 0) <= 0) {
            showLookAdDialog(bfyBaseActivity, word);
        } else {
            PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) - 1);
            Intent intent;
            if (word.length() == 1) {
                intent = new Intent(bfyBaseActivity, DetailActivity.class);
            } else {
                intent = new Intent(bfyBaseActivity, WordDetailActivity.class);
            }
            intent.putExtra("word", word);
            bfyBaseActivity.startActivity(intent);
        }
    }

    /**
     * Builds the out-of-credits dialog on the calling activity; it cannot be closed by touch
     * outside or back, only by its close button or the watch-ad row, both of which dismiss it.
     */
    public static void showLookAdDialog(final BFYBaseActivity bfyBaseActivity, final String word) {
        DialogBuilder dialog = DialogBuilder.with(bfyBaseActivity);
        dialog.contentView(R.layout.dialog_number_times);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.setDimAmount(0.02f);
        dialog.setBackgroundColor(bfyBaseActivity.getResources().getColor(R.color.color_000000_40));
        dialog.setGravity(Gravity.CENTER);
        dialog.setAnimDuration(1000L);
        dialog.contentAnim(new DialogLayer.DialogAnimListener() {
            public Animator inAnim(View view) {
                return DialogAnimator.createInAnim(view);
            }

            public Animator outAnim(View view) {
                return DialogAnimator.createOutAnim(view);
            }
        });
        dialog.bindData(new DialogLayer.DialogViewListener() {
            public void bind(DialogBuilder dialogBuilder) {
                // Hides the ad badge when pro, review mode or the ad switch means ads do not
                // apply.
                if (BFYMethod.isReviewState() || !BFYMethod.isShowAdState() ||
                        PreferenceUtil.getBoolean("is_pro", false))
                dialogBuilder.getView(R.id.iv_ad_flag).setVisibility(View.GONE);
            }
        });
        dialog.onClickToDismiss(R.id.iv_cloce, new DialogLayer.DialogClickListener() {
            public void onClick(DialogBuilder dialogBuilder, View v) {
                // Closing the dialog sends report code 013 and opens nothing.
                ReportHelper.reportApp(bfyBaseActivity, "013");
            }
        });
        dialog.onClickToDismiss(R.id.ll_look_ad, new DialogLayer.DialogClickListener() {
            public void onClick(DialogBuilder dialogBuilder, View v) {
                // Drops repeated taps before a second ad request can start.
                if (isFastClick()) {
                    return;
                }
                loadRewardAd(bfyBaseActivity, word, dialogBuilder);
            }
        });
        dialog.show();
    }

    /**
     * Shows a rewarded ad through AdManager; onAdShown does nothing, and all handling happens when
     * the ad closes.
     */
    public static void loadRewardAd(final BFYBaseActivity bfyBaseActivity, final String word, DialogBuilder dialogBuilder) {
        AdManager.showRewardAd(bfyBaseActivity, "广告加载中...", false, new AdGateCallback() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClosed(boolean rewardEarned) {
                // A finished ad adds one credit, e.g. 0 becomes 1, and calls openWordDetail again,
                // which spends it on the opening, subject to that method's one-second throttle; an
                // unfinished ad grants nothing and only shows a toast.
                if (rewardEarned) {
                    PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + 1);
                    openWordDetail(bfyBaseActivity, word);
                } else {
                    ToastUtils.showShort("未看完，不能获得奖励！");
                }
            }
        });
    }
}
