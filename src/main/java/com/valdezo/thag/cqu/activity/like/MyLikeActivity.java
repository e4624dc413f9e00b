/*
 * Shows collected entries from Realm in three categories, each held in its own LikeFragment inside
 * the fl_like container. The categories are LikeWordBean rows whose type field is "shengzi",
 * "ciyu" or "chengyu", and their fragments sit at list indices 0, 1 and 2. Tapping a tab sets
 * currentType, swaps the shown fragment, slides an indicator image from the old tab to the new one
 * and shows or hides the delete button. The delete button opens a confirmation dialog whose Yes
 * removes every row of currentType. initData builds everything, but the indicator offsets (100 ms)
 * and the collapsing title motion (500 ms) are set up on delayed posts. These delays let the views
 * have their measured widths first.
 */
package com.valdezo.thag.cqu.activity.like;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.valdezo.thag.cqu.bean.LikeWordBean;
import com.valdezo.thag.cqu.fragment.like.LikeFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.k7tq.a2149.jwi.R;

import app.adapter.MainPagerAdapter;
import app.ui.camera.BaseCameraActivity;

import com.blankj.utilcode.util.SizeUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

@SuppressLint("NonConstantResourceId")
public class MyLikeActivity extends BaseCameraActivity {
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.tv_like_title)
    public TextView tv_like_title;
    @BindView(R.id.tv_like_del)
    public TextView tv_like_del;
    @BindView(R.id.fl_like)
    public FrameLayout frameLayout;
    @BindView(R.id.tv_like_new_word)
    public TextView tv_like_new_word;
    @BindView(R.id.tv_like_word)
    public TextView tv_like_word;
    @BindView(R.id.tv_like_idiom)
    public TextView tv_like_idiom;
    @BindView(R.id.img_like_spot)
    public ImageView img_like_spot;
    //  收藏页的几个Fragment
    public LikeFragment newWordFragment, wordFragment, idiomFragment;
    //  用来保存几个Fragment  方便替换使用
    public ArrayList<Fragment> fragments;
    /**
     * Index in fragments of the fragment now shown. switchFragment hides this one before showing
     * the next.
     */
    public int currentIndex = 0;
    /**
     * Horizontal offset that centres the spot image within the first tab. It stays 0 until the
     * delayed setupSpot task runs.
     */
    public int spotOffset = 0;
    /**
     * Tab (0 to 2) under which the indicator currently rests. It picks the start position of the
     * next slide.
     */
    public int spotTab = 0;
    /**
     * Slide target for the second tab, and one tab width to the right when the tabs are equally
     * wide (see setupSpot).
     */
    public int wordOffset = 0;
    public int idiomOffset = 0;
    public FragmentManager fragmentManager;
    /**
     * Intrinsic pixel width of the like_spot bitmap.
     */
    public int spotWidth;
    //  分别就是识字部分  词语部分  和成语部分
    public String currentType = "shengzi";
    /**
     * Lets onResume skip the first resume, when the fragments were just built with fresh data.
     */
    public boolean hasResumed;
    public DialogBuilder dialog;
    /**
     * Text placed into the dialog's tv_sure_data view when the dialog binds.
     */
    public String confirmMessage = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_like;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // getWidth() is 0 before layout, so the title and screen measurements are read half a
        // second later.
        new Handler().postDelayed(this::setupAppBarScroll, 500L);

        setupSpot();

        setupPager();

        setupTabClicks();

        setupBottomClicks();
    }

    /**
     * Builds a horizontal slide from the resting offset of tab currentIndex to targetOffset. For
     * example, after setupSpot with spotOffset 80 and wordOffset 200, moving from tab 0 to tab 1
     * gives a slide from 80 to 200. An index outside 0 to 2 returns null.
     */
    public final Animation createSlideAnimation(int currentIndex, int targetOffset) {
        TranslateAnimation animation = null;

        switch (currentIndex) {
            case 0:
                animation = new TranslateAnimation(spotOffset, targetOffset, 0, 0);
                break;
            case 1:
                animation = new TranslateAnimation(wordOffset, targetOffset, 0, 0);
                break;
            case 2:
                animation = new TranslateAnimation(idiomOffset, targetOffset, 0, 0);
                break;
            default:
                break;
        }

        return animation;
    }

    /**
     * The chosen tab gets the darker colour and every other tab passed in gets the muted colour.
     */
    public final void setTabColors(TextView selectedTab, TextView[] otherTabs) {
        selectedTab.setTextColor(this.getResources().getColor(R.color.color_494949_100));

        for (int i = 0; i < otherTabs.length; i++) {
            otherTabs[i].setTextColor(this.getResources().getColor(R.color.color_8c9790_100));
        }
    }

    /**
     * INVISIBLE keeps the button's layout space while there are no rows of this type.
     */
    public final void updateDeleteVisibility(String type) {
        List<LikeWordBean> list = queryWords(type);

        tv_like_del.setVisibility((list == null || list.size() <= 0) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * copyFromRealm returns detached copies, so the list does not change when rows are later
     * deleted.
     */
    public final List<LikeWordBean> queryWords(String type) {
        RealmQuery<LikeWordBean> query = db.where(LikeWordBean.class);

        query.equalTo("type", type);

        RealmResults<LikeWordBean> results = query.findAll();

        return db.copyFromRealm(results);
    }

    /**
     * A fragment is added to fl_like on its first visit and only shown on later visits. The old
     * one is hidden in both cases. currentIndex is updated after the commit so the hide targets
     * the previous fragment. commitAllowingStateLoss lets the swap go through even after state has
     * been saved.
     */
    public final void switchFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment fragment = fragments.get(index);

        if (fragment.isAdded()) {
            transaction.hide(fragments.get(currentIndex)).show(fragment);
        } else {
            transaction.hide(fragments.get(currentIndex)).add(R.id.fl_like, fragment);
        }
        transaction.commitAllowingStateLoss();

        currentIndex = index;
    }

    /**
     * Removes all rows of currentType in one Realm transaction. It then hands the now-empty live
     * results to the fragment of that category.
     */
    public final void deleteCurrentType() {
        RealmQuery<LikeWordBean> query = db.where(LikeWordBean.class);

        query.equalTo("type", currentType);

        RealmResults<LikeWordBean> results = query.findAll();

        db.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (results != null) {
                    results.deleteAllFromRealm();
                    int index = -1;
                    // An unknown type leaves the index at -1, and no fragment is refreshed.
                    switch (MyLikeActivity.this.currentType) {
                        case "ciyu":
                            index = 1;
                            break;
                        case "chengyu":
                            index = 2;
                            break;
                        case "shengzi":
                            index = 0;
                            break;
                    }

                    LikeFragment likeFragment;
                    switch (index) {
                        case 0:
                            likeFragment = newWordFragment;
                            break;
                        case 1:
                            likeFragment = wordFragment;
                            break;
                        case 2:
                            likeFragment = idiomFragment;
                            break;
                        default:
                            return;
                    }
                    likeFragment.refreshData(results);
                }
            }
        });
    }

    /**
     * Creates each of the three fragments only while its field is still null, so a second call
     * reuses the existing instances. The list order 0, 1, 2 is what switchFragment and
     * currentIndex index into. Each fragment's listener hides the delete button when that fragment
     * reports no data.
     */
    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        if (newWordFragment == null) {
            newWordFragment = new LikeFragment(queryWords("shengzi"), 0, new LikeFragment.OnDataListener() {
                @Override
                public void onDataChanged(boolean hasData) {
                    if (!hasData) {
                        MyLikeActivity.this.tv_like_del.setVisibility(View.GONE);
                    }
                }
            });
        }

        if (wordFragment == null) {
            wordFragment = new LikeFragment(queryWords("ciyu"), 1, new LikeFragment.OnDataListener() {
                @Override
                public void onDataChanged(boolean hasData) {
                    if (!hasData) {
                        MyLikeActivity.this.tv_like_del.setVisibility(View.GONE);
                    }
                }
            });
        }

        if (idiomFragment == null) {
            idiomFragment = new LikeFragment(queryWords("chengyu"), 2, new LikeFragment.OnDataListener() {
                @Override
                public void onDataChanged(boolean hasData) {
                    if (!hasData) {
                        MyLikeActivity.this.tv_like_del.setVisibility(View.GONE);
                    }
                }
            });
        }

        fragmentList.add(newWordFragment);
        fragmentList.add(wordFragment);
        fragmentList.add(idiomFragment);

        return fragmentList;
    }

    /**
     * Must run before any tab click, because switchFragment and the click handlers dereference
     * fragments, fragmentManager and the three fragment fields.
     */
    public final void setupPager() {
        fragments = createFragments();
        fragmentManager = getSupportFragmentManager();
        new MainPagerAdapter(getSupportFragmentManager(), fragments);
        tv_like_del.setVisibility((queryWords("shengzi") == null || queryWords("shengzi").size() <= 0) ? View.INVISIBLE : View.VISIBLE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Puts fragment 0 (currentIndex starts at 0) into fl_like. Later switchFragment calls
        // therefore find it already added and only show or hide it.
        transaction.replace(R.id.fl_like, fragments.get(currentIndex));
        transaction.commit();
    }

    /**
     * Runs after 100 ms so the first tab has a measured width. For example, a tab width of 200 and
     * a spot width of 40 give spotOffset 80, wordOffset 80*2+40 = 200 and idiomOffset 400, which
     * are one and two tab widths.
     */
    public final void setupSpot() {
        new Handler().postDelayed(() -> {
            spotWidth = BitmapFactory.decodeResource(this.getResources(), R.mipmap.like_spot).getWidth();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            int tabWidth = tv_like_new_word.getWidth();
            ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) img_like_spot.getLayoutParams();
            // The spot view is widened to one tab, and its image matrix then shifts the bitmap to
            // the centre of that width.
            layout.width = tabWidth;
            img_like_spot.setLayoutParams(layout);

            spotOffset = (tabWidth - spotWidth) / 2;
            Matrix matrix = new Matrix();
            matrix.postTranslate(spotOffset, 0);
            img_like_spot.setImageMatrix(matrix);

            wordOffset = spotOffset * 2 + spotWidth;
            idiomOffset = wordOffset * 2;
        }, 100L);
    }

    /**
     * Each tab click updates the category state, the fragment, the indicator, the tab colours and
     * the delete button. It then resets the two fragments that were not chosen.
     */
    public final void setupTabClicks() {
        setClickListeners(new int[]{R.id.tv_like_new_word, R.id.tv_like_word, R.id.tv_like_idiom }, new OnViewClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = null;
                switch (view.getId()) {
                    case R.id.tv_like_new_word:
                        currentType = "shengzi";
                        switchFragment(0);
                        // spotTab must still hold the old tab when the animation is built, so it
                        // is updated only afterwards.
                        animation = createSlideAnimation(spotTab, 0);
                        spotTab = 0;
                        setTabColors(tv_like_new_word, new TextView[]{ tv_like_word, tv_like_idiom });
                        updateDeleteVisibility(currentType);
                        wordFragment.resetState();
                        idiomFragment.resetState();
                        break;

                    case R.id.tv_like_word:
                        currentType = "ciyu";
                        switchFragment(1);
                        animation = createSlideAnimation(spotTab, wordOffset);
                        spotTab = 1;
                        setTabColors(tv_like_word, new TextView[]{ tv_like_new_word, tv_like_idiom });
                        updateDeleteVisibility(currentType);
                        newWordFragment.resetState();
                        idiomFragment.resetState();
                        break;

                    case R.id.tv_like_idiom:
                        currentType = "chengyu";
                        switchFragment(2);
                        animation = createSlideAnimation(spotTab, idiomOffset);
                        spotTab = 2;
                        setTabColors(tv_like_idiom, new TextView[]{ tv_like_new_word, tv_like_word });
                        updateDeleteVisibility(currentType);
                        newWordFragment.resetState();
                        wordFragment.resetState();
                        break;
                }

                // Only the three registered tab ids reach this listener, and each case sets
                // animation. fillAfter keeps the spot at the target once the 200 ms slide ends.
                animation.setFillAfter(true);
                animation.setDuration(200L);
                MyLikeActivity.this.img_like_spot.startAnimation(animation);
            }
        });
    }

    /**
     * Clicks that isFastClick reports as too quick are dropped, which keeps a double tap from
     * opening two dialogs.
     */
    public final void setupBottomClicks() {
        setClickListeners(new int[]{R.id.tv_like_del, R.id.img_like_back}, new OnViewClickListener() {
            @Override
            public void onClick(View view) {
                if (!BaseCameraActivity.isFastClick()) {
                    switch (view.getId()) {
                        case R.id.tv_like_del:
                            showDeleteDialog();
                            break;

                        case R.id.img_like_back:
                            MyLikeActivity.this.finish();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Ties the title's margins linearly to how far the app bar has collapsed, over a range of 72
     * dp. At verticalOffset 0 the bottom margin is 102 dp and the start margin is 20 dp. At
     * verticalOffset -72 dp the bottom margin is 102-10 = 92 dp and the start margin reaches
     * startMarginEnd.
     */
    public final void setupAppBarScroll() {
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int width = outSize.x;
        int initMarginBottom = SizeUtils.dp2px(102.0F);
        int startMarginBegin = SizeUtils.dp2px(20.0F);
        int collapseRange = SizeUtils.dp2px(72.0F);
        int titleWidth = tv_like_title.getWidth();
        // Start margin that centres the title. For example, a 1080 px screen and a 300 px title
        // give 390.
        int startMarginEnd = (width - titleWidth) / 2;
        // move the title down and toward the centre as the app bar collapses
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv_like_title.getLayoutParams();
            // Layout params are only re-applied when the margin differs from the one for the
            // current offset. This avoids a layout pass on every callback.
            if (params.bottomMargin != initMarginBottom - (int) (((float) SizeUtils.dp2px(10.0F) / (float) collapseRange) * ((float) -verticalOffset))) {
                params.setMargins(0, 0, 0, initMarginBottom - (int) (((float) SizeUtils.dp2px(10.0F) / (float) collapseRange) * ((float) -verticalOffset)));
                params.setMarginStart(startMarginBegin + (int) (((startMarginEnd - startMarginBegin) * (float) -verticalOffset) / (float) collapseRange));
                tv_like_title.setLayoutParams(params);
            }
        });
    }

    /**
     * Maps currentType to 0, 1 or 2 to choose a confirmation text for that category. An unknown
     * type keeps the previous message. The dialog cannot be dismissed by an outside touch or the
     * back key, so it ends only through its two buttons.
     */
    public final void showDeleteDialog() {
        int index = -1;
        switch (this.currentType) {
            case "ciyu":
                index = 1;
                break;
            case "chengyu":
                index = 2;
                break;
            case "shengzi":
                index = 0;
                break;
        }

        switch (index) {
            case 0:
                this.confirmMessage = "确定要清空生字吗？";
                break;
            case 1:
                this.confirmMessage = "确定要清空词语吗？";
                break;
            case 2:
                this.confirmMessage = "确定要清空成语吗？";
                break;
        }

        this.dialog = DialogBuilder.with(this);
        this.dialog.contentView(R.layout.dialog_sure);
        this.dialog.cancelableOnTouchOutside(false);
        this.dialog.cancelableOnClickKeyBack(false);
        this.dialog.setDimAmount(0.6f);
        this.dialog.setBackgroundColor(this.getResources().getColor(R.color.color_000000_60));
        this.dialog.setGravity(Gravity.CENTER);
        // Reads confirmMessage when the dialog binds, so the message must be set before show().
        this.dialog.bindData(holder -> ((TextView) holder.getView(R.id.tv_sure_data)).setText(confirmMessage));
        this.dialog.setAnimDuration(100L);
        this.dialog.contentAnim(new DialogLayer.DialogAnimListener() {
                    @Override
                    public Animator inAnim(View view) {
                        return DialogAnimator.createInAnim(view);
                    }

                    @Override
                    public Animator outAnim(View view) {
                        return DialogAnimator.createOutAnim(view);
                    }
                });
        // The No button only dismisses the dialog.
        this.dialog.onClickToDismiss(R.id.tv_no, (holder, view) -> {
        });
        this.dialog.onClickToDismiss(R.id.tv_yes, (holder, view) -> {
            // Deletes first, so the visibility check sees no rows left and hides the button.
            deleteCurrentType();
            updateDeleteVisibility(currentType);
        });
        this.dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume, only the fragment of the current category is reloaded from
        // Realm, which picks up changes made while the activity was in the background.
        if (!hasResumed) {
            hasResumed = true;
        } else {
            if (currentType.equals("shengzi"))
                newWordFragment.refreshData(queryWords("shengzi"));
            else if (currentType.equals("ciyu"))
                wordFragment.refreshData(queryWords("ciyu"));
            else if (currentType.equals("chengyu"))
                idiomFragment.refreshData(queryWords("chengyu"));
        }
    }
}
