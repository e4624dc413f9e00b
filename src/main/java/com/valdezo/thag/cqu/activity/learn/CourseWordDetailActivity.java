/*
 * Shows one course of a word book: a blurred cover backdrop, the course title, an add or remove
 * toggle and a list of the course's words grouped under unit headers. initData reads bookName and
 * courseName from the launching Intent, finds the matching CourseBean, binds the header and starts
 * the word load. The full load also fills unitNames, which a side popup uses to reload a single
 * unit. Users without the is_pro preference go through a dialog offering purchase or a rewarded
 * ad, and every path that changes the like flag wraps it in a begin and commit on db.
 */
package com.valdezo.thag.cqu.activity.learn;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrorel.app.main.activity.vip.BuyVipActivity;
import com.valdezo.thag.cqu.bean.CourseBean;
import com.valdezo.thag.cqu.bean.StudyDataBean;
import com.k7tq.a2149.jwi.R;

import app.adapter.WordListAdapter;
import app.dialog.AdGateCallback;
import app.dialog.AdManager;
import app.dialog.ReportHelper;
import app.dialog.SidePopup;
import app.loader.BackgroundRunner;
import app.loader.TotalDataCallback;
import app.ui.camera.BaseCameraActivity;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

/**
 * Screen state lives in the fields below. unitNames is rebuilt on each full load and read when the
 * search popup opens. searchIndex carries the popup's selected row from one opening to the next.
 * dialogCount decides whether the ad button also dismisses the purchase dialog.
 */
@SuppressLint("NonConstantResourceId")
public class CourseWordDetailActivity extends BaseCameraActivity {

    @BindView(R.id.img_bg)
    ImageView img_bg;

    @BindView(R.id.img_word_detail_bg)
    ImageView img_word_detail_bg;

    @BindView(R.id.tv_book_word)
    TextView tv_book_word;

    @BindView(R.id.tv_course_add)
    TextView tv_course_add;

    @BindView(R.id.tv_course_name)
    TextView tv_course_name;

    @BindView(R.id.tv_course_detail_total_count)
    TextView tv_course_detail_total_count;

    @BindView(R.id.cl_course_word_main)
    ConstraintLayout cl_course_word_main;

    /**
     * Taken from the "bookName" Intent extra and switched on by four methods. A null value would
     * throw in the first switch, so the extra must be present.
     */
    private String bookName;
    private String courseName;
    /**
     * The row whose name equals courseName. Its like flag drives the toggle label and its
     * description feeds the total-count text.
     */
    private CourseBean courseBean;
    private Drawable addIcon; // 加号icon
    private Drawable delIcon; // 移除号icon
    /**
     * Set only by the full load in loadWordList.
     */
    private WordListAdapter wordAdapter;
    /**
     * Recreated on every search click so it always receives the current unitNames and searchIndex.
     */
    private SidePopup wordPopup;
    /**
     * One entry per unit, in load order. It is cleared before each full reload so repeated loads
     * do not duplicate entries.
     */
    List<String> unitNames = new ArrayList<>();
    /**
     * 0 stands for the "全部内容" (all content) row. Any other value is the index the popup reported
     * for a single unit.
     */
    private int searchIndex = 0;
    /**
     * Reset to 0 each time the add dialog opens. The first ad tap raises it to 1, so later taps
     * take the dismissing branch.
     */
    private int dialogCount = 0;

    @BindView(R.id.rlv_course_word_data)
    RecyclerView rlv_course_word_data;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_word_detail;
    }

    /**
     * The order of the steps matters. The icons must be loaded and given bounds before
     * bindCourseViews uses them, and courseBean must be fetched before both bindCourseViews and
     * the load callback read it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        bookName = getIntent().getStringExtra("bookName");
        courseName = getIntent().getStringExtra("courseName");
        // Both icons follow the same colour grouping as the cover, so every book name gets a
        // matching add and delete pair.
        addIcon = getResources().getDrawable(getAddIconResId(bookName));
        delIcon = getResources().getDrawable(getDelIconResId(bookName));
        // setCompoundDrawables draws a drawable at its own bounds, so without these calls the
        // icons would be drawn at zero size.
        addIcon.setBounds(0, 0, addIcon.getMinimumWidth(), addIcon.getMinimumHeight());
        delIcon.setBounds(0, 0, delIcon.getMinimumWidth(), delIcon.getMinimumHeight());
        // findFirst returns null when no row matches, so a CourseBean with exactly this name must
        // already exist; otherwise isLike() in bindCourseViews throws.
        RealmQuery<CourseBean> query = db.where(CourseBean.class);
        query.equalTo("name", courseName);
        courseBean = query.findFirst();
        bindCourseViews();

        loadWordList();
        applyBookColors();
        // Gives the title focus so the screen opens with the title selected rather than a
        // focusable child further down.
        tv_course_name.setFocusable(true);
        tv_course_name.requestFocus();

        bindClickListeners();
    }

    /**
     * Maps each book name to one of six cover colours. Several names share a colour, and any
     * unlisted name falls through to the red cover, as in the two icon mappings below.
     */
    private static int getBookCoverResId(String bookName) {
        switch (bookName) {
            case "中考高分攻略":
            case "成语典故人物":
                return R.mipmap.word_book_blue;
            case "文言文词汇":
            case "易错字形":
                return R.mipmap.word_book_green;
            case "成语辨析":
                return R.mipmap.word_book_violt;
            case "易错字音":
            case "百家姓":
                return R.mipmap.word_book_orange;
            case "作文素材":
            case "通用规范字":
                return R.mipmap.word_book_yellow;
            case "小学成语积累":
            case "高考高分攻略":
            case "组合式成语":
            default:
                return R.mipmap.word_book_red;
        }
    }

    /**
     * Uses the same grouping as getBookCoverResId, so for example "易错字形" gets the green add icon
     * to match its green cover.
     */
    public int getAddIconResId(String bookName) {
        switch (bookName) {
            case "中考高分攻略":
            case "成语典故人物":
                return R.mipmap.add_blue;
            case "文言文词汇":
            case "易错字形":
                return R.mipmap.add_green;
            case "成语辨析":
                return R.mipmap.add_violt;
            case "易错字音":
            case "百家姓":
                return R.mipmap.add_orange;
            case "作文素材":
            case "通用规范字":
                return R.mipmap.add_yellow;
            case "小学成语积累":
            case "高考高分攻略":
            case "组合式成语":
            default:
                return R.mipmap.add_red;
        }
    }

    /**
     * Mirrors getAddIconResId name for name, so the add and delete icons of one book always share
     * a colour.
     */
    public int getDelIconResId(String bookName) {
        switch (bookName) {
            case "中考高分攻略":
            case "成语典故人物":
                return R.mipmap.del_blue;
            case "文言文词汇":
            case "易错字形":
                return R.mipmap.del_green;
            case "成语辨析":
                return R.mipmap.del_violt;
            case "易错字音":
            case "百家姓":
                return R.mipmap.del_orange;
            case "作文素材":
            case "通用规范字":
                return R.mipmap.del_yellow;
            case "小学成语积累":
            case "高考高分攻略":
            case "组合式成语":
            default:
                return R.mipmap.del_red;
        }
    }

    /**
     * Sets the title to the full-strength shade and the add label to the lighter shade of the
     * book's colour. The local variables let every case share the final setTextColor call.
     */
    private void applyBookColors() {
        TextView addText;
        Resources resources;
        int colorRes;

        switch (bookName) {
            case "中考高分攻略":
            case "成语典故人物":
                tv_course_name.setTextColor(getResources().getColor(R.color.color_61a3e8_100));
                addText = tv_course_add;
                resources = getResources();
                colorRes = R.color.color_61a3e8_78;
                break;
            case "文言文词汇":
            case "易错字形":
                tv_course_name.setTextColor(getResources().getColor(R.color.color_32a05f_100));
                addText = tv_course_add;
                resources = getResources();
                colorRes = R.color.color_32a05f_78;
                break;
            case "成语辨析":
                tv_course_name.setTextColor(getResources().getColor(R.color.color_c065da_100));
                addText = tv_course_add;
                resources = getResources();
                colorRes = R.color.color_c065da_78;
                break;
            case "易错字音":
            case "百家姓":
                tv_course_name.setTextColor(getResources().getColor(R.color.color_f15b29_100));
                addText = tv_course_add;
                resources = getResources();
                colorRes = R.color.color_f15b29_78;
                break;
            case "作文素材":
            case "通用规范字":
                tv_course_name.setTextColor(getResources().getColor(R.color.color_f0a443_100));
                addText = tv_course_add;
                resources = getResources();
                colorRes = R.color.color_f0a443_78;
                break;
            case "小学成语积累":
            case "高考高分攻略":
            case "组合式成语":
                tv_course_name.setTextColor(getResources().getColor(R.color.color_ff714e_100));
                addText = tv_course_add;
                resources = getResources();
                colorRes = R.color.color_ff714e_78;
                break;
            // Unlike the three resource mappings, an unlisted name gets no red fallback here, so
            // both text views keep their layout colours.
            default:
                return;
        }
        addText.setTextColor(resources.getColor(colorRes));
    }


    /**
     * Halves the bitmap before blurring, which cuts the pixel count to a quarter and widens the
     * blur's visible reach. For example, 1080x1920 becomes 540x960; an odd side such as 101 rounds
     * from 50.5 to 51.
     */
    private Bitmap blurBitmap(Bitmap bitmap) {

        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 20 is near the strongest blur
        // one pass allows.
        float radius = 20f;
        float scaleFactor = 0.5f;

        // 缩小Bitmap
        int width = Math.round(bitmap.getWidth() * scaleFactor);
        int height = Math.round(bitmap.getHeight() * scaleFactor);
        // Passing false turns off filtering while scaling; the blur that follows smooths away the
        // coarser sampling.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        // A separate bitmap of the same size and config serves as the blur's destination, so the
        // input allocation is not overwritten while it is read.
        Bitmap output = Bitmap.createBitmap(scaledBitmap);

        // 获取RenderScript实例
        RenderScript rs = RenderScript.create(this);

        // 创建ScriptIntrinsicBlur对象
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 将输入Bitmap转换为Allocation
        Allocation input = Allocation.createFromBitmap(rs, scaledBitmap);

        // 将输出Bitmap转换为Allocation
        Allocation outputAllocation = Allocation.createFromBitmap(rs, output);

        // 设置模糊半径
        script.setRadius(radius);

        // 将输入Allocation传递给ScriptIntrinsicBlur对象
        script.setInput(input);

        // 执行ScriptIntrinsicBlur对象来处理输入和输出数据
        script.forEach(outputAllocation);

        // 将处理后的结果复制回Bitmap
        outputAllocation.copyTo(output);

        // 释放RenderScript资源
        input.destroy();
        outputAllocation.destroy();
        script.destroy();
        rs.destroy();

        // 返回处理后的Bitmap
        return output;
    }


    private void bindCourseViews() {
        // 模糊背景图
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), getBookCoverResId(bookName));
        // Decodes the cover a second time for the backdrop because blurBitmap returns a new,
        // smaller bitmap, while img_word_detail_bg below shows the sharp resource.
        bmp = blurBitmap(bmp);
        img_bg.setImageBitmap(bmp);
        // The label text set here is what the click handler later compares against to decide
        // between adding and removing, so the two strings must stay in step.
        if (courseBean.isLike()) {
            tv_course_add.setText("从学习移除");
            tv_course_add.setCompoundDrawables(delIcon, null, null, null);
        } else {
            tv_course_add.setText("添加到学习");
            tv_course_add.setCompoundDrawables(addIcon, null, null, null);
        }
        img_word_detail_bg.setImageResource(getBookCoverResId(bookName));
        tv_course_name.setText(courseName);
        // Shows the first character of the course name as a badge; an empty courseName would make
        // substring throw.
        tv_book_word.setText(courseName.substring(0, 1));

    }

    /**
     * Flattens every unit into one list: a header bean whose D is "title", whose N is the unit's
     * getU value and whose P is its word count, followed by that unit's words. Two units of 3 and
     * 2 words give 7 rows: header, 3 words, header, 2 words.
     */
    private void loadWordList() {
        BackgroundRunner.loadStudyData(
                CourseWordDetailActivity.this, bookName, courseName,
                new TotalDataCallback() {
                    @Override
                    public void onTotalDataLoaded(List<StudyDataBean.TotalDataBean> totalData) {
                        StudyDataBean.WordBean wordBean;

                        List<StudyDataBean.WordBean> wordlist = new ArrayList<>();
                        // Cleared inside the callback rather than before the request, so the popup
                        // keeps the previous names until the new data arrives.
                        unitNames.clear();
                        for (int i = 0; i < totalData.size(); i++) {
                            wordBean = new StudyDataBean.WordBean();
                            wordBean.setD("title");
                            wordBean.setN(totalData.get(i).getU());
                            wordBean.setP(totalData.get(i).getW().size() + "");
                            wordlist.add(wordBean);
                            unitNames.add(totalData.get(i).getU()); // 单元名用于侧边弹窗
                            for (int j = 0; j < totalData.get(i).getW().size(); j++) {
                                wordlist.add(totalData.get(i).getW().get(j));
                            }
                        }

                        // A one-column vertical staggered grid lays out the rows as a plain
                        // vertical list.
                        rlv_course_word_data.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        wordAdapter = new WordListAdapter(CourseWordDetailActivity.this, wordlist);
                        rlv_course_word_data.setHasFixedSize(true);
                        // Nested scrolling is off so the list scrolls with its enclosing layout
                        // rather than on its own.
                        rlv_course_word_data.setNestedScrollingEnabled(false);
                        rlv_course_word_data.setAdapter(wordAdapter);
                        // The full view shows the stored course description, while loadWordsByUnit
                        // builds its count from the loaded words.
                        tv_course_detail_total_count.setText("全部字词：" + courseBean.getDescription());

                    }
                });
    }


    /**
     * Loads the same data as loadWordList but keeps only units whose getU value equals unitName,
     * using the same header-plus-words layout. unitNames is left untouched, so the popup still
     * lists every unit.
     */
    private void loadWordsByUnit(String unitName) {
        BackgroundRunner.loadStudyData(
                CourseWordDetailActivity.this, bookName, courseName,
                new TotalDataCallback() {
                    @Override
                    public void onTotalDataLoaded(List<StudyDataBean.TotalDataBean> totalData) {
                        StudyDataBean.WordBean wordBean;

                        List<StudyDataBean.WordBean> wordlist = new ArrayList<>();
                        for (int i = 0; i < totalData.size(); i++) {
                            // Each matching unit sets the count text in turn, so if several units
                            // shared a name the last one's count would be shown.
                            if (unitName.equals(totalData.get(i).getU())) {
                                wordBean = new StudyDataBean.WordBean();
                                wordBean.setD("title");
                                wordBean.setN(totalData.get(i).getU());
                                wordBean.setP(totalData.get(i).getW().size() + "");
                                wordlist.add(wordBean);
                                for (int j = 0; j < totalData.get(i).getW().size(); j++) {
                                    wordlist.add(totalData.get(i).getW().get(j));
                                }
                                tv_course_detail_total_count.setText("全部字词：" + totalData.get(i).getW().size() + "个");
                            }
                        }

                        rlv_course_word_data.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        WordListAdapter wordAdapter = new WordListAdapter(CourseWordDetailActivity.this, wordlist);
                        rlv_course_word_data.setHasFixedSize(true);
                        rlv_course_word_data.setNestedScrollingEnabled(false);
                        rlv_course_word_data.setAdapter(wordAdapter);

                    }
                });
    }

    private void bindClickListeners() {
        setClickListeners(new int[]{R.id.img_course_word_detail_back, R.id.tv_course_add, R.id.tv_course_word_search}, new OnViewClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps for which isFastClick() reports true are ignored, which keeps one
                // tap from opening two dialogs or running two transactions.
                if (isFastClick()) return;
                switch (v.getId()) {
                    case R.id.img_course_word_detail_back:
                        finish();
                        break;
                    case R.id.tv_course_add:
                        TextView textView = (TextView) v;
                        // The current label picks the action: "添加到学习" adds, and any other text
                        // removes.
                        if (textView.getText().equals("添加到学习")) {
                            // 付费管理
                            if (!BFYMethod.isReviewState() && !PreferenceUtil.getBoolean("is_pro", false)) {
                                // Paid gate: outside review state and without the is_pro
                                // preference, the course is not added here; showAddCourseDialog
                                // and its ad or purchase paths take over.
                                showAddCourseDialog(courseBean);
                                return;
                            } else {
                                // The label and icon change before the write, so the view already
                                // reads as added when the toast shows.
                                tv_course_add.setText("从学习移除");
                                tv_course_add.setCompoundDrawables(delIcon, null, null, null);
                                ToastUtils.showShort("已添加");

                                // The like flag is changed inside a write transaction that beginTransaction()
                                // opens and commitTransaction() after the if/else closes. The early return
                                // above skips both calls, so no transaction is left open.
                                db.beginTransaction();
                                courseBean.setLike(true);
                            }
                        } else {
                            // Removal has no gate; it resets the label and icon and clears the
                            // flag at once.
                            textView.setText("添加到学习");
                            textView.setCompoundDrawables(addIcon, null, null, null);
                            ToastUtils.showShort("已移除");
                            db.beginTransaction();
                            courseBean.setLike(false);
                        }
                        db.commitTransaction();
                        break;
                    case R.id.tv_course_word_search:
                        // unitNames is assigned at declaration and never set to null, so this
                        // check never returns here.
                        if (unitNames == null) {
                            return;
                        }
                        // The listener stores the chosen index in searchIndex so the next opening
                        // of the popup highlights the same row.
                        wordPopup = new SidePopup(CourseWordDetailActivity.this, unitNames, searchIndex, new SidePopup.ItemSelectListener() {
                            @Override
                            public void onItemSelect(String word, int index) {
                                // The "全部内容" row reloads everything and resets the index to 0,
                                // which also rebuilds unitNames.
                                if (word.equals("全部内容")) {
                                    searchIndex = 0;
                                    loadWordList();
                                } else {
                                    searchIndex = index;
                                    loadWordsByUnit(word);
                                }
                            }
                        });
                        // Dimming is switched on before showing and switched off in the dismiss
                        // listener, so the screen does not stay dark after the popup closes.
                        wordPopup.dimBackground(true);
                        wordPopup.showAtLocation(cl_course_word_main, Gravity.RIGHT, 0, 0);
                        wordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                wordPopup.dimBackground(false);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * The close and buy buttons use onClickToDismiss, while the ad button uses plain onClick, so
     * its handler decides for itself whether the dialog closes.
     */
    private void showAddCourseDialog(final CourseBean course) {

        // Each new dialog starts the ad attempts from zero, whatever earlier dialogs did.
        dialogCount = 0;
        ReportHelper.reportApp(this, "014");
        DialogBuilder dialogBuilder = DialogBuilder.with(this);
        // 参数
        dialogBuilder
                .contentView(R.layout.dialog_add_course) // 布局
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .setDimAmount(0.02f)
                .setBackgroundColor(getResources().getColor(R.color.color_000000_40)) // 外围背景色
                .setGravity(Gravity.CENTER)
                .setAnimDuration(1000L) // 动画时长
                // 动画
                .contentAnim(new DialogLayer.DialogAnimListener() {
                    @Override
                    public Animator inAnim(View view) {
                        return DialogAnimator.createInAnim(view);
                    }

                    @Override
                    public Animator outAnim(View view) {
                        return DialogAnimator.createOutAnim(view);
                    }
                })
                // 视图和数据初始化
                .bindData(new DialogLayer.DialogViewListener() {
                    @Override
                    public void bind(final DialogBuilder dialog) {
                        // 不显示广告时隐藏看广告选项
                        if (!BFYMethod.isShowAdState()) {

                            // With ads off, the watch-ad option is hidden so only purchase and
                            // close remain.
                            ConstraintLayout cl_no;
                            cl_no = dialog.getView(R.id.cl_no);
                            cl_no.setVisibility(View.GONE);
                        }
                    }
                })
                .onClickToDismiss(R.id.img_times_close, new DialogLayer.DialogClickListener() {
                    @Override
                    public void onClick(DialogBuilder dialogBuilder, View v) {
                        if (CourseWordDetailActivity.isFastClick()) return;
                        ReportHelper.reportApp(CourseWordDetailActivity.this, "017");
                    }
                })
                .onClickToDismiss(R.id.cl_yes, new DialogLayer.DialogClickListener() {
                    @Override
                    public void onClick(DialogBuilder dialogBuilder, View v) {
                        if (CourseWordDetailActivity.isFastClick()) return;
                        ReportHelper.reportApp(CourseWordDetailActivity.this, "019");
                        // Opens the purchase screen with request code 1001, passing "add_course"
                        // both as the word and as the source extra.
                        Intent vipIntent = new Intent(CourseWordDetailActivity.this, BuyVipActivity.class);
                        vipIntent.putExtra("word", "add_course");
                        vipIntent.putExtra("source", "add_course");
                        startActivityForResult(vipIntent, 1001);
                    }
                })
                .onClick(R.id.cl_no, new DialogLayer.DialogClickListener() {
                    @Override
                    public void onClick(DialogBuilder dialogBuilder, View v) {
                        if (CourseWordDetailActivity.isFastClick()) return;
                        ReportHelper.reportApp(CourseWordDetailActivity.this, "018");
                        // 跳转广告
                        if (dialogCount == 0) {
                            // Post-increment passes 0 and leaves dialogCount at 1. The dialog
                            // stays up here and is closed by onAdShown once the ad actually
                            // appears.
                            showRewardAd(CourseWordDetailActivity.this, course, dialogCount++, dialogBuilder);
                        } else {
                            // On later taps the dialog is dismissed right away, even before the ad
                            // appears.
                            showRewardAd(CourseWordDetailActivity.this, course, dialogCount, dialogBuilder);
                            dialogBuilder.dismiss();
                        }
                    }
                }).show();

    }

    /**
     * Bridges the ad result back to the course. A rewarded close adds the course the same way as
     * the paid path, and an unrewarded close reopens the dialog so the user can try again or buy.
     */
    private void showRewardAd(BFYBaseActivity activity, final CourseBean course, int dialogCount, final DialogBuilder dialogBuilder) {
        AdManager.showRewardAd(activity, "广告加载中...", false, new AdGateCallback() {
            @Override
            public void onAdShown() {
                // Guarded because the dialog may already be gone, either through the second-tap
                // branch or through an earlier dismissal.
                if (dialogBuilder.isShowing()) {
                    dialogBuilder.dismiss();
                }
            }

            @Override
            public void onAdClosed(boolean isReward) {
                // Updates course, the object captured when the dialog opened, which is the same
                // courseBean the click handler passed in.
                if (isReward) {
                    tv_course_add.setText("从学习移除");
                    tv_course_add.setCompoundDrawables(delIcon, null, null, null);
                    ToastUtils.showShort("已添加");
                    // Same transaction pairing as in the click handler: set the flag between
                    // beginTransaction() and commitTransaction().
                    db.beginTransaction();
                    course.setLike(true);
                    db.commitTransaction();
                } else {
                    // Reopens the dialog only when it is not already visible, so an unrewarded
                    // close never stacks a second copy.
                    if (!dialogBuilder.isShowing()) {
                        dialogBuilder.show();
                    }
                    ToastUtils.showShort("未看完，不能获得奖励！");
                }
            }
        });
    }

}
