/*
 * Shows the details of one word taken from the launching intent's "word" extra. It records the
 * word as a user word, loads its basic and detail data in the background behind a loading dialog,
 * then fills the header with one cell per character and one chip per pinyin part, and hands the
 * data to three fragments in a ViewPager. A spot image under the three tabs slides between tab
 * offsets that are computed once after layout, and currentPage records where each slide starts.
 * The dialog field holds either the loading or the error dialog, and the error dialog's refresh
 * runs the load again. Pronunciation URLs play one after another through one MediaPlayer, and the
 * like button adds the word to, or removes it from, the liked words stored through Realm.
 */
package com.valdezo.thag.cqu.activity.detail;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.fenrorel.app.main.activity.share.ShareActivity;
import com.valdezo.thag.cqu.bean.BasicWordDataBean;
import com.valdezo.thag.cqu.bean.DetailWordDataBean;
import com.valdezo.thag.cqu.bean.LikeWordBean;
import com.valdezo.thag.cqu.bean.UserWordBean;
import com.valdezo.thag.cqu.fragment.detail.ExampleFragment;
import com.valdezo.thag.cqu.fragment.detail.InterpretationFragment;
import com.valdezo.thag.cqu.fragment.detail.SynonymFragment;
import com.valdezo.thag.cqu.util.ShadowRelativeLayout.ShadowRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.k7tq.a2149.jwi.R;

import app.adapter.MainPagerAdapter;
import app.ui.camera.BaseCameraActivity;
import app.detail.anim.WordDetailDialogAnim;
import app.loader.BackgroundRunner;
import app.loader.WordDetailCallback;

import g.k.a.StatusBarHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

@SuppressLint("NonConstantResourceId")
public class WordDetailActivity extends BaseCameraActivity {

    /**
     * Length in milliseconds of each tab spot slide started in onPageSelected.
     */
    private static final int ANIM_DURATION = 300;

    @BindView(R.id.cl_head)
    public ConstraintLayout cl_head;
    @BindView(R.id.word_layout)
    public LinearLayout word_layout;
    @BindView(R.id.pinyin_layout)
    public LinearLayout pinyin_layout;
    @BindView(R.id.vp_detail_fragment)
    public ViewPager viewPager;
    @BindView(R.id.img_detail_spot)
    public ImageView img_detail_spot;
    @BindView(R.id.tv_tab_one)
    public TextView tv_tab_one;
    @BindView(R.id.tv_tab_two)
    public TextView tv_tab_two;
    @BindView(R.id.tv_tab_three)
    public TextView tv_tab_three;
    @BindView(R.id.img_detail_like)
    public ImageView img_like;
    /**
     * Holds whichever dialog was shown last, loading or error, so dismissLoadingDialog can close
     * either one.
     */
    public DialogBuilder dialog;
    public ArrayList<Fragment> fragments;
    public MainPagerAdapter pagerAdapter;

    public InterpretationFragment interpretationFragment;
    public SynonymFragment synonymFragment;
    public ExampleFragment exampleFragment;

    /**
     * Pixel width of the spot bitmap, read in setupSpot and used to center the spot under a tab.
     */
    public int spotWidth;
    public int spotOffset = 0;
    /**
     * Index of the page the spot sits under now; createTabAnimation uses it as the starting point
     * of the next slide.
     */
    public int currentPage = 0;
    /**
     * Horizontal shift from the first tab to the second (tabTwoOffset) and to the third
     * (tabThreeOffset); both stay 0 until the delayed work in setupSpot runs.
     */
    public int tabTwoOffset = 0;
    public int tabThreeOffset = 0;

    public String word;
    public BasicWordDataBean basicWordData = new BasicWordDataBean();
    public DetailWordDataBean detailWordData = new DetailWordDataBean();
    public List<String> pinyinList = new ArrayList<>();
    public MediaPlayer mediaPlayer;
    public List<String> audioUrls = new ArrayList<>();
    /**
     * Position in audioUrls of the clip now playing; the completion listener moves it forward one
     * clip at a time.
     */
    public int playIndex = 0;
    /**
     * True when no pronunciation sequence is running; the play button starts a sequence only while
     * this is true.
     */
    public boolean playReady = true;

    @BindView(R.id.collapsLayout)
    public CollapsingToolbarLayout collapsLayout;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.shadowLayout)
    public ShadowRelativeLayout shadowLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_word_detail;
    }

    public final int dpToPx(float dp) {
        // Converts density-independent pixels with the display density; at density 3.0, dpToPx(16)
        // gives 48, and the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Builds a horizontal slide whose start X matches the tab the spot fills after its last slide,
     * because setFillAfter keeps each slide's end position. Example with tabTwoOffset 120 and
     * tabThreeOffset 240: going from page 2 to page 0 gives a slide from 240 to 0. Any index other
     * than 0, 1 or 2 returns null.
     */
    public final Animation createTabAnimation(int tabIndex, int toX) {
        switch (tabIndex) {
            case 0:
                return new TranslateAnimation(0, toX, 0, 0);
            case 1:
                return new TranslateAnimation(tabTwoOffset, toX, 0, 0);
            case 2:
                return new TranslateAnimation(tabThreeOffset, toX, 0, 0);
            default:
                return null;
        }
    }

    public final void playAudio(int index) {
        // An index past the end of the list plays nothing. Playback is asynchronous: prepareAsync
        // returns at once, and the prepared listener set in setupMediaPlayer starts the sound.
        if (audioUrls.size() > index) {
            try {
                // reset clears the previous clip so that a new data source can be set on the same
                // player.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, Uri.parse(audioUrls.get(index)));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.setTransparent(this.getWindow());
        // The word must be read before saveUserWord and loadWordData, since both use it.
        word = getIntent().getStringExtra("word");
        saveUserWord();
        loadWordData(word);
        // setupSpot only schedules its work, so the tab offsets are still 0 until that delayed
        // work runs.
        setupSpot();
        updateLikeIcon();

        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. The shadow layout's bottom margin follows it: an offset of -120 gives a
        // margin of 120. Layout params are set again only when the margin changes, which avoids a
        // new layout pass on every callback with the same offset.
        appBarLayout.addOnOffsetChangedListener((layout, verticalOffset) -> {
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) shadowLayout.getLayoutParams();
            if (params.bottomMargin != -verticalOffset) {
                params.setMargins(0, 0, 0, -verticalOffset);
                shadowLayout.setLayoutParams(params);
            }
        });

        setupClickListeners();
    }

    /**
     * The selected tab becomes the larger, accented text (18) and every tab in others is set to
     * the plain style (15), so each call restyles all three tabs.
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
     * The loading dialog is shown before the background request and closed first thing in the
     * callback. A null basicData is the only case treated as failure. A null detailData keeps the
     * existing DetailWordDataBean, so the fragments still receive an object.
     */
    public final void loadWordData(String word) {
        showLoadingDialog();
        BackgroundRunner.loadWordDetail(this, word, new WordDetailCallback() {
            @Override
            public void onWordDetailLoaded(BasicWordDataBean basicData, DetailWordDataBean detailData) {
                dismissLoadingDialog();
                if (basicData != null) {
                    basicWordData = basicData;
                    if (detailData != null) {
                        detailWordData = detailData;
                    }
                    // The header, pinyin chips, player and pager are built only after data
                    // arrives, because they read pinyinList, audioUrls and the data beans set just
                    // above.
                    pinyinList = basicData.getPinyin();
                    audioUrls = basicWordData.getPronunciation();
                    showWordChars();
                    showPinyinChips();
                    buildPinyinText();
                    setupMediaPlayer();
                    setupViewPager();
                } else {
                    showErrorDialog();
                }
            }
        });
    }

    /**
     * Joins the pinyin readings with commas and no trailing comma, so ["a", "b"] becomes "a,b" and
     * an empty list gives "". insertOrUpdate inside an explicit begin/commit pair writes the
     * LikeWordBean.
     */
    public final void addFavorite() {
        String pinyinStr = "";
        for (int i = 0; i < pinyinList.size(); i++) {
            pinyinStr += (i != pinyinList.size() - 1) ? (pinyinList.get(i) + ",") : pinyinList.get(i);
        }
        LikeWordBean likeWord = new LikeWordBean(word, pinyinStr);
        db.beginTransaction();
        db.insertOrUpdate(likeWord);
        db.commitTransaction();
        ToastUtils.showShort("已收藏");
    }

    public final void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Deletes every LikeWordBean whose word matches, so any duplicates are all removed. The query
     * runs before the transaction, and its results are deleted inside executeTransaction.
     */
    public final void removeFavorite() {
        RealmQuery<LikeWordBean> query = db.where(LikeWordBean.class);
        query.equalTo("word", word);
        RealmResults<LikeWordBean> results = query.findAll();
        db.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        ToastUtils.showShort("取消收藏");
    }

    /**
     * The three fragments are created once and reused on later calls. Their order here sets the
     * page order: interpretation, synonyms, examples.
     */
    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        if (interpretationFragment == null) {
            interpretationFragment = new InterpretationFragment();
        }
        if (synonymFragment == null) {
            synonymFragment = new SynonymFragment();
        }
        if (exampleFragment == null) {
            exampleFragment = new ExampleFragment();
        }
        list.add(interpretationFragment);
        list.add(synonymFragment);
        list.add(exampleFragment);
        return list;
    }

    public final void setupViewPager() {
        fragments = createFragments();
        // One Bundle carries both beans and is set as the arguments of every fragment. Putting the
        // same keys again in each pass just overwrites them with the same values.
        Bundle args = new Bundle();
        for (int i = 0; i < fragments.size(); i++) {
            args.putSerializable("basicWordData", basicWordData);
            args.putSerializable("detailWordData", detailWordData);
            fragments.get(i).setArguments(args);
        }
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three pages alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each case highlights its tab and slides the spot from the tab at currentPage to
                // the selected one. currentPage must be updated after createTabAnimation reads it,
                // otherwise the slide would start from the new tab.
                Animation animation = null;
                switch (position) {
                    case 0:
                        highlightTab(tv_tab_one, new TextView[]{tv_tab_two, tv_tab_three});
                        animation = createTabAnimation(currentPage, 0);
                        break;
                    case 1:
                        highlightTab(tv_tab_two, new TextView[]{tv_tab_one, tv_tab_three});
                        animation = createTabAnimation(currentPage, tabTwoOffset);
                        break;
                    case 2:
                        highlightTab(tv_tab_three, new TextView[]{tv_tab_one, tv_tab_two});
                        animation = createTabAnimation(currentPage, tabThreeOffset);
                        break;
                }
                currentPage = position;
                // setFillAfter keeps the spot where the slide ends. createTabAnimation depends on
                // this when it picks the next start X.
                animation.setFillAfter(true);
                animation.setDuration(ANIM_DURATION);
                img_detail_spot.startAnimation(animation);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sets the like icon from stored state when the screen opens. Later toggles in the click
     * handler set the icon directly.
     */
    public final void updateLikeIcon() {
        if (isLiked()) {
            img_like.setImageResource(R.mipmap.detail_like_selected);
        } else {
            img_like.setImageResource(R.mipmap.detail_like);
        }
    }

    public final void setupSpot() {
        // Delayed by 100 ms because tv_tab_one reports a width of 0 until it has been laid out.
        // The spot view is stretched to one tab's width and its bitmap is shifted by spotOffset to
        // center it. Example: tab width 120 and bitmap width 40 give spotOffset 40, tabTwoOffset
        // 40*2+40 = 120, and tabThreeOffset 240. This assumes the tabs sit side by side with equal
        // widths.
        new Handler().postDelayed(() -> {
            Bitmap bmpSpot = BitmapFactory.decodeResource(getResources(), R.mipmap.detail_spot);
            spotWidth = bmpSpot.getWidth();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int tabWidth = tv_tab_one.getWidth();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) img_detail_spot.getLayoutParams();
            params.width = tabWidth;
            img_detail_spot.setLayoutParams(params);
            spotOffset = (tabWidth - spotWidth) / 2;
            Matrix matrix = new Matrix();
            matrix.postTranslate(spotOffset, 0);
            img_detail_spot.setImageMatrix(matrix);
            tabTwoOffset = spotOffset * 2 + spotWidth;
            tabThreeOffset = tabTwoOffset * 2;
        }, 100);
    }

    /**
     * The word counts as liked if at least one LikeWordBean with that word exists.
     */
    public final Boolean isLiked() {
        Boolean liked = false;
        RealmQuery<LikeWordBean> query = db.where(LikeWordBean.class);
        query.equalTo("word", word);
        LikeWordBean existing = query.findFirst();
        if (existing != null) {
            liked = true;
        }
        return liked;
    }

    /**
     * Deletes any earlier entries for the word before inserting it again, so a word opened several
     * times is stored once. A null word returns before any query or transaction.
     */
    public final void saveUserWord() {
        if (word == null) return;
        RealmQuery<UserWordBean> query = db.where(UserWordBean.class);
        query.equalTo("word", word);
        RealmResults<UserWordBean> old = query.findAll();
        UserWordBean newWord = new UserWordBean();
        newWord.setWord(word);
        db.beginTransaction();
        // The delete and insert run inside the same write transaction that beginTransaction()
        // opened and commitTransaction() closes.
        if (old != null && old.size() > 0) {
            old.deleteAllFromRealm();
        }
        db.insertOrUpdate(newWord);
        db.commitTransaction();
    }

    /**
     * The later completion listener replaces the earlier one, because MediaPlayer keeps one
     * listener of each kind. With URLs [u0, u1, u2], finishing u0 plays u1, finishing u1 plays u2,
     * and finishing u2 leaves playIndex at 2 and playReady true.
     */
    public final void setupMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playReady = true;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The field is checked here because the callback runs later, after prepareAsync.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playReady = true;
                if (playIndex < audioUrls.size() - 1) {
                    playIndex++;
                    playAudio(playIndex);
                    playReady = false;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native player. The player exists only after data has loaded, so it can
        // still be null here.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public final void buildPinyinText() {
        if (basicWordData != null && basicWordData.getPinyin() != null) {
            // The joined text is not used further.
            String str = "";
            for (int i = 0; i < basicWordData.getPinyin().size(); i++) {
                str = str + "  " + basicWordData.getPinyin().get(i) + "  ";
            }
        }
    }

    public final void showPinyinChips() {
        // Each chip gets a quarter of the header width less 60 dp, with weight 1 so the row shares
        // extra space. Example: header 1080 px at density 3.0 gives (1080 - 180) / 4 = 225 px. The
        // full-width comma is replaced with ", " before the split on spaces, so a comma-joined
        // reading becomes separate chips.
        int containerWidth = cl_head.getWidth() - dpToPx(60);
        int itemWidth = containerWidth / 4;
        for (int i = 0; i < pinyinList.size(); i++) {
            List<String> parts = Arrays.asList(pinyinList.get(i).replace("，", ", ").split(" "));
            for (int j = 0; j < parts.size(); j++) {
                TextView tv = new TextView(this);
                tv.setBackground(getResources().getDrawable(R.mipmap.one_word));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setTextSize(18);
                tv.getPaint().setFakeBoldText(true);
                tv.setText(parts.get(j));
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 0, 0, dpToPx(4));
                pinyin_layout.addView(tv);
                // The layout params are read after addView, because only then does the TextView
                // hold the LinearLayout.LayoutParams that the container creates.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
                lp.width = itemWidth;
                lp.height = dpToPx(33);
                lp.weight = 1;
                tv.setLayoutParams(lp);
            }
        }
    }

    public final void showWordChars() {
        // Each character gets a square cell. Example: header 1080 px at density 3.0 gives (1080 -
        // 324) / 4 = 189 px per side. Every cell except the last gets a 16 dp end margin. This
        // splits the word by UTF-16 char, so each char gets its own cell.
        int containerWidth = cl_head.getWidth() - dpToPx(108);
        int itemWidth = containerWidth / 4;
        for (int i = 0; i < word.length(); i++) {
            TextView tv = new TextView(this);
            tv.setBackground(getResources().getDrawable(R.mipmap.detail_idiom_bg));
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(48);
            tv.setTypeface(ResourcesCompat.getFont(this, R.font.baolijian));
            tv.setText(word.substring(i, i + 1));
            tv.setGravity(Gravity.CENTER);
            word_layout.addView(tv);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemWidth;
            lp.weight = 1;
            if (i != word.length() - 1) {
                lp.setMarginEnd(dpToPx(16));
            }
            tv.setLayoutParams(lp);
        }
    }

    public final void showErrorDialog() {
        // Posted with a 100 ms delay. Any dialog still held is dismissed before the field is
        // replaced, and refresh calls loadWordData again, which shows a new loading dialog.
        new Handler().postDelayed(() -> {
            if (dialog != null) {
                dismissLoadingDialog();
            }
            dialog = DialogBuilder.with(this);
            dialog.contentView(R.layout.dialog_err_web);
            dialog.cancelableOnTouchOutside(false);
            dialog.cancelableOnClickKeyBack(false);
            dialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
            dialog.setGravity(Gravity.CENTER);
            dialog.setAnimDuration(100L);
            dialog.contentAnim(new WordDetailDialogAnim(this));
            dialog.onClickToDismiss(R.id.tv_err_web_refresh, (layer, view) -> loadWordData(word));
            dialog.dismissOnClick(R.id.img_web_close);
            dialog.show();
        }, 100);
    }

    public final void showLoadingDialog() {
        // Replaces the dialog field each time, so the newest loading dialog is the one
        // dismissLoadingDialog closes. Touching outside and the back key cannot cancel it; only
        // the load callback closes it.
        dialog = DialogBuilder.with(this);
        dialog.contentView(R.layout.dialog_loading);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
        dialog.setGravity(Gravity.CENTER);
        dialog.setAnimDuration(100L);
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
        dialog.show();
    }

    public final void setupClickListeners() {
        setClickListeners(new int[]{R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_tab_three, R.id.tv_detail_pay,
                R.id.img_detail_back, R.id.img_detail_like, R.id.img_detail_share}, new BaseCameraActivity.OnViewClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps that isFastClick reports are ignored before any action runs.
                if (isFastClick()) return;
                switch (v.getId()) {
                    case R.id.tv_tab_one:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.tv_tab_two:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.tv_tab_three:
                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.tv_detail_pay:
                        // Only starts when nothing is playing, so a tap during a sequence does not
                        // restart it. With no URL nothing plays and the button stays ready.
                        if (playReady && !audioUrls.isEmpty()) {
                            playIndex = 0;
                            playAudio(playIndex);
                            playReady = false;
                        }
                        break;
                    case R.id.img_detail_back:
                        finish();
                        break;
                    case R.id.img_detail_like:
                        // Stored state is checked on each tap rather than a cached flag, and the
                        // icon is set straight after the write, so it matches what was just
                        // stored.
                        if (isLiked()) {
                            removeFavorite();
                            img_like.setImageResource(R.mipmap.detail_like);
                        } else {
                            addFavorite();
                            img_like.setImageResource(R.mipmap.detail_like_selected);
                        }
                        break;
                    case R.id.img_detail_share:
                        Intent intent = new Intent(WordDetailActivity.this, ShareActivity.class);
                        intent.putExtra("word", word);
                        // Concatenating with an empty string passes the interpretation's string
                        // form as the "data" extra.
                        intent.putExtra("data", basicWordData.getInterpretation() + "");
                        startActivity(intent);
                        break;
                }
            }
        });
    }
}
