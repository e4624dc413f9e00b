/*
 * Shows one book's course list under a blurred cover header and lets the user mark courses as
 * liked in the Realm database, one at a time or all at once. initData reads the book extras, binds
 * the header, blurs the cover and builds the list. initRecyclerView is rerun on resume and after
 * bulk adds, so the list and the add-all button always re-read the stored book. Unless review
 * state is on or the is_pro preference is true, adding goes through a dialog offering a purchase
 * screen (request 1001) or a rewarded ad, and onActivityResult or the ad callback then does the
 * write. Every like change is made inside a db transaction.
 */
package com.valdezo.thag.cqu.activity.learn;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrorel.app.main.activity.vip.BuyVipActivity;
import com.valdezo.thag.cqu.bean.BookBean;
import com.valdezo.thag.cqu.bean.CourseBean;
import com.google.android.material.appbar.AppBarLayout;
import com.k7tq.a2149.jwi.R;

import app.adapter.CourseAdapter;
import app.ui.camera.BaseCameraActivity;
import app.dialog.AdGateCallback;
import app.dialog.AdManager;
import app.dialog.ReportHelper;

import io.realm.RealmList;
import io.realm.RealmQuery;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

@SuppressLint("NonConstantResourceId")
public class CourseDetailActivity extends BaseCameraActivity {
    @BindView(R.id.rlv_course_data)
    public RecyclerView rlv_course_data;
    @BindView(R.id.img_course_bg)
    public ImageView img_course_bg;
    @BindView(R.id.tv_course_title)
    public TextView tv_course_title;
    @BindView(R.id.tv_course_data)
    public TextView tv_course_data;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.img_course_book)
    public ImageView img_course_book;
    @BindView(R.id.tv_course_detail_add)
    public TextView tv_course_detail_add;
    @BindView(R.id.tv_course_detail_total_count)
    public TextView tv_course_detail_total_count;

    /**
     * Colour key such as "red" or "blue" taken from the intent; it selects the list background and
     * title colours and is passed on to the word screen.
     */
    public String bookColor;
    public int bookImgId;
    public String bookData;
    /**
     * Replaced in initData by the bookName extra, which is null when the extra is missing; it is
     * the title used to look up the BookBean.
     */
    public String bookName = "高考高分攻略";
    /**
     * Course chosen in the most recent single-add dialog; onActivityResult marks it liked after
     * the purchase screen returns.
     */
    public CourseBean currentCourse;
    public CourseAdapter adapter;
    /**
     * Counts ad-button taps in the current single-add dialog and is reset to 0 each time that
     * dialog opens.
     */
    public int addCount = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bookName = getIntent().getStringExtra("bookName");
        bookColor = getIntent().getStringExtra("bookColor");
        bookImgId = getIntent().getIntExtra("bookImgId", 0);
        bookData = getIntent().getStringExtra("bookData");

        bindBookInfo();
        initAppBar();

        // bookBitmap is decoded from bookImgId; with the default 0 from a missing extra there is no
        // image resource, so callers must pass a real drawable id.
        Bitmap bookBitmap = BitmapFactory.decodeResource(getResources(), bookImgId);
        Bitmap blurredImg = blurBitmap(bookBitmap);
        img_course_bg.setImageBitmap(blurredImg);

        // initRecyclerView and updateTitleColors read bookName and bookColor, so they must run
        // after the extras are read.
        initRecyclerView();
        updateTitleColors();
        initButtons();
    }

    /**
     * Fills the header cover, title and description from the intent values.
     */
    public final void bindBookInfo() {
        img_course_book.setImageResource(bookImgId);
        tv_course_title.setText(bookName);
        tv_course_data.setText(bookData);
    }

    /**
     * Maps a colour key to its list-background mipmap; an unknown key gives 0, and a null key
     * throws NullPointerException from the string switch.
     */
    public final int getBookBgRes(String color) {
        switch (color) {
            case "red": return R.mipmap.learn_like_book_bg_red;
            case "blue": return R.mipmap.learn_like_book_bg_bule;
            case "green": return R.mipmap.learn_like_book_bg_green;
            case "violet": return R.mipmap.learn_like_book_bg_violet;
            case "orange": return R.mipmap.learn_like_book_bg_orange;
            case "yellow": return R.mipmap.learn_like_book_bg_yellow;
        }
        return 0;
    }

    /**
     * Rebuilds the list from the stored book on each call: it sets the add-all button to its done
     * style when every course is liked, creates a new adapter and shows the course count. It runs
     * from initData, onResume and addAllCourses, so the screen picks up likes written while it was
     * hidden.
     */
    public final void initRecyclerView() {
        if (isAllLiked()) {
            tv_course_detail_add.setBackgroundResource(R.drawable.corner_course_detail_6dp_ed);
        } else {
            tv_course_detail_add.setBackgroundResource(R.drawable.corner_course_detail_6dp);
        }

        rlv_course_data.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseAdapter(this, getBookBgRes(bookColor), new CourseAdapter.CourseListener() {
            @Override
            public void onRemoveFromStudy() {
                tv_course_detail_add.setBackgroundResource(R.drawable.corner_course_detail_6dp);
            }

            @Override
            public void onAddToStudy(CourseBean course) {
                // A single add needs the gate dialog unless review state is on or is_pro is stored
                // true; otherwise the like is written at once.
                if (!BFYMethod.isReviewState() && !PreferenceUtil.getBoolean("is_pro", false)) {
                    showAddCourseDialog(course);
                } else {
                    // The like flag is changed between beginTransaction() and commitTransaction(), the
                    // same bracket used for every write in this class.
                    db.beginTransaction();
                    course.setLike(true);
                    db.commitTransaction();
                    // The button switches to the done style only when this course was the last
                    // unliked one.
                    adapter.notifyDataSetChanged();
                    if (isAllLiked())
                        tv_course_detail_add.setBackgroundResource(R.drawable.corner_course_detail_6dp_ed);
                    ToastUtils.showShort("添加成功");
                }
            }

            @Override
            public void onClick(String name) {
                // Opens the word list for the tapped course, passing the colour and book name with
                // it.
                Intent intent = new Intent(CourseDetailActivity.this, CourseWordDetailActivity.class);
                intent.putExtra("courseName", name);
                intent.putExtra("bookColor", bookColor);
                intent.putExtra("bookName", bookName);
                startActivity(intent);
            }
        });
        rlv_course_data.setHasFixedSize(true);
        rlv_course_data.setNestedScrollingEnabled(false);
        rlv_course_data.setItemViewCacheSize(10);

        RealmQuery<BookBean> query = db.where(BookBean.class);
        query.equalTo("title", bookName);
        BookBean book = query.findFirst();
        // The query assumes a BookBean titled bookName exists; findFirst() with no match would leave
        // book unusable here.
        tv_course_detail_total_count.setText("全部课程：" + book.getName().size());
        rlv_course_data.setAdapter(adapter);
        // The adapter is attached first and then filled with the book name and its course list.
        adapter.updateCourses(bookName, book.getName());
    }

    /**
     * Re-queries the book on every call and returns false at the first unliked course; a book with
     * no courses counts as all liked.
     */
    public final boolean isAllLiked() {
        RealmQuery<BookBean> query = db.where(BookBean.class);
        query.equalTo("title", bookName);
        BookBean bean = query.findFirst();
        for (int i = 0; i < bean.getName().size(); i++) {
            if (!bean.getName().get(i).isLike()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the gate for adding one course. The buy button opens the purchase screen with request
     * code 1001. The ad button runs showAdAndAdd. The close button reports event 017.
     */
    public final void showAddCourseDialog(final CourseBean course) {
        addCount = 0;
        // Saved so that onActivityResult knows which course to like.
        this.currentCourse = course;
        final DialogBuilder dialog = DialogBuilder.with(this);
        dialog.contentView(R.layout.dialog_add_course);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.setDimAmount(0.02f);
        dialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
        dialog.setGravity(Gravity.CENTER);
        dialog.setAnimDuration(1000L);
        dialog.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View rootView) {
                return DialogAnimator.createInAnim(rootView);
            }

            @Override
            public Animator outAnim(View rootView) {
                return DialogAnimator.createOutAnim(rootView);
            }
        });
        dialog.bindData(new DialogLayer.DialogViewListener() {
            @Override
            public void bind(DialogBuilder dialog) {
                // When ads are off the ad choice is hidden, which leaves only buy and close.
                if (!BFYMethod.isShowAdState()) {
                    dialog.getView(R.id.cl_no).setVisibility(View.GONE);
                }
            }
        });
        dialog.onClickToDismiss(R.id.img_times_close, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View v) {
                ReportHelper.reportApp(CourseDetailActivity.this, "017");
            }
        });
        dialog.onClickToDismiss(R.id.cl_yes, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View v) {
                // Taps for which isFastClick returns true are ignored, so a quick double tap opens
                // only one purchase screen.
                if (isFastClick()) return;
                Intent intent = new Intent(CourseDetailActivity.this, BuyVipActivity.class);
                intent.putExtra("word", "add_course");
                intent.putExtra("source", "add_course");
                startActivityForResult(intent, 1001);
            }
        });
        dialog.onClick(R.id.cl_no, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View v) {
                if (isFastClick()) return;
                // The first ad keeps the dialog open, later ones dismiss it
                if (addCount == 0) {
                    showAdAndAdd(CourseDetailActivity.this, course, addCount, dialog);
                    // addCount rises only on the first tap; from the second tap on, showAdAndAdd
                    // gets 1 and the else branch runs.
                    addCount++;
                } else {
                    showAdAndAdd(CourseDetailActivity.this, course, addCount, dialog);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Plays a rewarded ad for one course and hides the dialog once the ad is shown. A fully
     * watched ad (state true) likes the course, refreshes the list and may switch the button to
     * done. An unfinished ad brings the dialog back, so the user can retry or buy instead.
     */
    public final void showAdAndAdd(BFYBaseActivity activity, CourseBean course, int addCount, DialogBuilder dialog) {
        AdManager.showRewardAd(activity, "广告加载中...", false, new AdGateCallback() {
            @Override
            public void onAdShown() {
                if (dialog.isShowing())
                    dialog.dismiss();
            }

            @Override
            public void onAdClosed(boolean state) {
                if (state) {
                    db.beginTransaction();
                    course.setLike(true);
                    db.commitTransaction();
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort("添加成功");
                    if (isAllLiked())
                        tv_course_detail_add.setBackgroundResource(R.drawable.corner_course_detail_6dp_ed);
                } else {
                    // The dialog was hidden in onAdShown, so it is reopened only if it is not
                    // already visible.
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    ToastUtils.showShort("未看完，不能获得奖励！");
                }
            }
        });
    }

    public final void initAppBar() {
        // Moves the title as the bar collapses, using bottom margin = 96dp − 34dp × offset /
        // 182dp. At density 2 (96dp=192px, 34dp=68px, 182dp=364px), an offset of 182px gives 192 −
        // 34 = 158px, and full collapse at 364px gives 124px.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int tvMarginMaxPx = SizeUtils.dp2px(96.0F);
            int collapseRangePx = SizeUtils.dp2px(182.0F);
            ConstraintLayout.LayoutParams tvParams = (ConstraintLayout.LayoutParams) tv_course_title.getLayoutParams();
            int oldMargin = tvParams.bottomMargin;
            int newMargin = -verticalOffset;
            // The ratio is computed in float and truncated to int, and the layout params are reset
            // only when the result differs from the current margin, which avoids a relayout on
            // every offset event.
            if (oldMargin != tvMarginMaxPx - (int) ((float) SizeUtils.dp2px(34.0F) / collapseRangePx * newMargin)) {
                tvParams.setMargins(0, 0, 0, tvMarginMaxPx - (int) ((float) SizeUtils.dp2px(34.0F) / collapseRangePx * newMargin));
                tv_course_title.setLayoutParams(tvParams);
            }
            int offset = -verticalOffset;
            // The description is hidden once the bar has collapsed past half the range, which is
            // 182px in the density-2 example.
            if (offset > collapseRangePx / 2) {
                tv_course_data.setVisibility(View.INVISIBLE);
            } else {
                tv_course_data.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Handles the back and add-all taps. Taps for which isFastClick returns true are dropped.
     */
    public final void initButtons() {
        setClickListeners(new int[]{R.id.img_course_detail_back, R.id.tv_course_detail_add}, new OnViewClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                switch (v.getId()) {
                    case R.id.img_course_detail_back:
                        finish();
                        break;
                    case R.id.tv_course_detail_add:
                        String content;
                        if (isAllLiked()) {
                            content = "已经全部添加了";
                        } else {
                            // With the gate active, the dialog is shown and the method returns
                            // before any toast.
                            if (!BFYMethod.isReviewState() && !PreferenceUtil.getBoolean("is_pro", false)) {
                                showAddAllDialogImpl();
                                return;
                            } else {
                                addAllCourses();
                                content = "全部添加成功";
                            }
                        }
                        ToastUtils.showShort(content);
                        break;
                }
            }
        });
    }

    /**
     * Gate for adding all courses. Close reports 017; buy reports 019 and opens the purchase
     * screen with request 1001. No ad handler is bound here.
     */
    public final void showAddAllDialogImpl() {
        final DialogBuilder dialog = DialogBuilder.with(this);
        dialog.contentView(R.layout.dialog_add_all_course);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.setDimAmount(0.02f);
        dialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
        dialog.setGravity(Gravity.CENTER);
        dialog.setAnimDuration(1000L);
        dialog.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View rootView) {
                return DialogAnimator.createInAnim(rootView);
            }

            @Override
            public Animator outAnim(View rootView) {
                return DialogAnimator.createOutAnim(rootView);
            }
        });
        dialog.onClickToDismiss(R.id.img_times_close, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View v) {
                if (isFastClick()) return;
                ReportHelper.reportApp(CourseDetailActivity.this, "017");
            }
        });
        dialog.onClickToDismiss(R.id.cl_yes, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View v) {
                if (isFastClick()) return;
                ReportHelper.reportApp(CourseDetailActivity.this, "019");
                Intent intent = new Intent(CourseDetailActivity.this, BuyVipActivity.class);
                intent.putExtra("word", "add_all_course");
                intent.putExtra("source", "add_course");
                startActivityForResult(intent, 1001);
            }
        });
        dialog.show();
    }

    /**
     * Sets the title and description colours for the book's colour key, giving the description the
     * _78 variant of the title's _100 colour. An unknown key leaves the layout colours unchanged,
     * and a null key throws NullPointerException.
     */
    public final void updateTitleColors() {
        switch (bookColor) {
            case "red":
                tv_course_title.setTextColor(getResources().getColor(R.color.color_ff714e_100));
                tv_course_data.setTextColor(getResources().getColor(R.color.color_ff714e_78));
                break;
            case "blue":
                tv_course_title.setTextColor(getResources().getColor(R.color.color_61a3e8_100));
                tv_course_data.setTextColor(getResources().getColor(R.color.color_61a3e8_78));
                break;
            case "green":
                tv_course_title.setTextColor(getResources().getColor(R.color.color_32a05f_100));
                tv_course_data.setTextColor(getResources().getColor(R.color.color_32a05f_78));
                break;
            case "violet":
                tv_course_title.setTextColor(getResources().getColor(R.color.color_c065da_100));
                tv_course_data.setTextColor(getResources().getColor(R.color.color_c065da_78));
                break;
            case "orange":
                tv_course_title.setTextColor(getResources().getColor(R.color.color_f15b29_100));
                tv_course_data.setTextColor(getResources().getColor(R.color.color_f15b29_78));
                break;
            case "yellow":
                tv_course_title.setTextColor(getResources().getColor(R.color.color_f0a443_100));
                tv_course_data.setTextColor(getResources().getColor(R.color.color_f0a443_78));
                break;
        }
    }

    /**
     * Likes every course of the book in one transaction, then rebuilds the list so that the rows,
     * the count and the add-all button reflect the change.
     */
    public final void addAllCourses() {
        RealmQuery<BookBean> query = db.where(BookBean.class);
        query.equalTo("title", bookName);
        RealmList<CourseBean> courses = query.findFirst().getName();
        db.beginTransaction();
        for (int i = 0; i < courses.size(); i++) {
            courses.get(i).setLike(true);
        }
        db.commitTransaction();
        initRecyclerView();
    }

    /**
     * Blurs a cover for the header. The bitmap is first shrunk to 40% (for example, 500×700
     * becomes 200×280), so the radius-20 blur, within ScriptIntrinsicBlur's maximum of 25, spreads
     * over a larger share of the picture and processes fewer pixels.
     */
    public final Bitmap blurBitmap(Bitmap bitmap) {
        Bitmap smallBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.40F), Math.round(bitmap.getHeight() * 0.40F), false);
        // A copy of the small bitmap serves as the output buffer, while smallBitmap backs the
        // input allocation.
        Bitmap outputBitmap = Bitmap.createBitmap(smallBitmap);
        RenderScript renderScript = RenderScript.create(this);
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, smallBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
        intrinsicBlur.setRadius(20);
        intrinsicBlur.setInput(tmpIn);
        intrinsicBlur.forEach(tmpOut);
        // The blurred pixels are copied back into outputBitmap, and then each RenderScript object
        // is destroyed to release its native resources.
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        renderScript.destroy();
        return outputBitmap;
    }

    /**
     * 支付成功之后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code picks the action. A code equal to the request code (1001) likes the
        // single currentCourse, RESULT_OK likes every course, and any other code changes nothing.
        if (resultCode == requestCode) {
            db.beginTransaction();
            currentCourse.setLike(true);
            db.commitTransaction();
            adapter.notifyDataSetChanged();
            ToastUtils.showShort("添加成功");
            if (isAllLiked())
                tv_course_detail_add.setBackgroundResource(R.drawable.corner_course_detail_6dp_ed);
        } else if (resultCode == RESULT_OK) {
            // addAllCourses also rebuilds the list, so no extra refresh is needed here.
            addAllCourses();
            ToastUtils.showShort("全部添加成功");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume so that likes written while this screen was hidden
        // appear.
        initRecyclerView();
    }
}
