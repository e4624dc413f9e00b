/*
 * Shows the user's liked courses as a three-column shelf, with a header image chosen from the
 * stored "identity" preference, all backed by the inherited Realm instance db. initData runs
 * initBooks, setupTopImage and setupRecyclerView in that order, so recommendation flags are
 * rewritten before the shelf is first queried; it then wires the admin toggle. onHiddenChanged and
 * onResume query the liked courses again, recommended first, and hand detached copies to the
 * adapter. The shared initPending flag keeps onResume from doing this before initData has created
 * the adapter.
 */
package com.valdezo.thag.cqu.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.valdezo.thag.cqu.activity.learn.CourseDetailActivity;
import com.valdezo.thag.cqu.activity.learn.CourseWordDetailActivity;
import com.valdezo.thag.cqu.bean.CourseBean;
import com.k7tq.a2149.jwi.R;

import com.blankj.utilcode.util.ActivityUtils;
import app.adapter.BookShelfAdapter;
import app.ui.camera.BaseCameraFragment;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class LearnFragment extends BaseCameraFragment {
    /**
     * These fields are filled by LearnFragment_ViewBinding from the fragment_learn layout; they
     * are null before binding and after unbind.
     */
    @BindView(R.id.rlv_learn_books)
    public RecyclerView rlv_learn_books;
    @BindView(R.id.tv_learn_admin)
    public TextView tv_learn_admin;
    @BindView(R.id.img_learn_top)
    public ImageView img_learn_top;
    /**
     * Created once in setupRecyclerView; later refreshes reuse it through updateData, so every
     * caller of updateData relies on initData having run first.
     */
    public BookShelfAdapter adapter;
    /**
     * Stays true until initData has built the adapter; onResume reads it to skip its refresh
     * before then.
     */
    public boolean initPending = true;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_learn;
    }

    @Override
    public void initData(Bundle bundle) {
        // The label starts in its normal state. The click listener in setupAdminButton compares
        // against this exact text to decide which mode to switch to.
        tv_learn_admin.setText("管理");
        tv_learn_admin.setTextColor(getResources().getColor(R.color.color_8c9790_100));
        initBooks();
        setupTopImage();
        setupRecyclerView();
        // Cleared only after setupRecyclerView has created the adapter, so from here on onResume
        // can safely call updateData.
        initPending = false;
        setupAdminButton();
    }

    /**
     * Does work only while the "is_first_open_learn_page" preference is true, which is also the
     * default when it is unset, and flips it to false at once. SettingFragment.onResume sets it
     * back to true when the identity changes. For the stored identity it looks up three courses by
     * exact name. Then, in one transaction, it clears isRecommend on every course that had it and
     * sets it on the courses found.
     */
    public final void initBooks() {
        if (PreferenceUtil.getBoolean("is_first_open_learn_page", true)) {
            // Written before any query runs, so if a Realm step below throws, the reset is not
            // retried on the next call.
            PreferenceUtil.put("is_first_open_learn_page", false);
            List<CourseBean> books = new ArrayList<>();
            // The default equals the last case label, so an unset identity picks that case's three
            // courses. A value matching no case leaves books empty, and the transaction then only
            // clears the existing flags.
            switch (PreferenceUtil.getString("identity", "其他身份")) {
                case "小学生":
                    RealmQuery<CourseBean> b1 = db.where(CourseBean.class);
                    b1.equalTo("name", "描写人物品质的成语");
                    // findFirst returns null when no course has this exact name. The null is still
                    // added here and is skipped in the second loop.
                    books.add(b1.findFirst());
                    RealmQuery<CourseBean> b2 = db.where(CourseBean.class);
                    b2.equalTo("name", "百家姓");
                    books.add(b2.findFirst());
                    RealmQuery<CourseBean> b3 = db.where(CourseBean.class);
                    b3.equalTo("name", "成语中的人物");
                    books.add(b3.findFirst());
                    break;
                case "初中生":
                    RealmQuery<CourseBean> b4 = db.where(CourseBean.class);
                    b4.equalTo("name", "初中常用实词");
                    books.add(b4.findFirst());
                    RealmQuery<CourseBean> b5 = db.where(CourseBean.class);
                    b5.equalTo("name", "容易用错对象的成语");
                    books.add(b5.findFirst());
                    RealmQuery<CourseBean> b6 = db.where(CourseBean.class);
                    b6.equalTo("name", "初中文言文通假字");
                    books.add(b6.findFirst());
                    break;
                case "高中生":
                    RealmQuery<CourseBean> b7 = db.where(CourseBean.class);
                    b7.equalTo("name", "高中常用成语");
                    books.add(b7.findFirst());
                    RealmQuery<CourseBean> b8 = db.where(CourseBean.class);
                    b8.equalTo("name", "高考必考实词");
                    books.add(b8.findFirst());
                    RealmQuery<CourseBean> b9 = db.where(CourseBean.class);
                    b9.equalTo("name", "双重含义的成语");
                    books.add(b9.findFirst());
                    break;
                case "其他身份":
                    RealmQuery<CourseBean> b10 = db.where(CourseBean.class);
                    b10.equalTo("name", "成语中的人物");
                    books.add(b10.findFirst());
                    RealmQuery<CourseBean> b11 = db.where(CourseBean.class);
                    b11.equalTo("name", "AABB式的成语");
                    books.add(b11.findFirst());
                    RealmQuery<CourseBean> b12 = db.where(CourseBean.class);
                    b12.equalTo("name", "通用规范汉字表-三级汉字");
                    books.add(b12.findFirst());
                    break;
            }
            RealmQuery<CourseBean> query = db.where(CourseBean.class);
            query.equalTo("isRecommend", true);
            RealmResults<CourseBean> courses = query.findAll();
            // beginTransaction() and commitTransaction() enclose both loops, so clearing the old
            // flags and setting the new ones form one unit of writes.
            db.beginTransaction();
            for (CourseBean courseBean : courses) {
                courseBean.setRecommend(false);
            }
            // Runs after the clearing loop, so a course that was already recommended and is chosen
            // again ends with the flag set to true.
            for (CourseBean courseBean : books) {
                if (null != courseBean) {
                    courseBean.setRecommend(true);
                }
            }
            db.commitTransaction();
        }

    }

    /**
     * Uses the label text itself as the mode state. From the initial text it switches to the
     * second text and calls updateData(true, null); from any other text it switches back and calls
     * updateData(false, null). Both branches set the same colour.
     */
    public final void setupAdminButton() {
        setClickListeners(new int[]{R.id.tv_learn_admin}, new OnViewClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                if (v.getId() == R.id.tv_learn_admin) {
                    if (tv_learn_admin.getText().equals("管理")) {
                        tv_learn_admin.setText("完成");
                        tv_learn_admin.setTextColor(getResources().getColor(R.color.color_8c9790_100));
                        adapter.updateData(true, null);
                    } else {
                        tv_learn_admin.setText("管理");
                        tv_learn_admin.setTextColor(getResources().getColor(R.color.color_8c9790_100));
                        adapter.updateData(false, null);
                    }
                }
            }
        });
    }

    /**
     * Picks the header image, and the course opened on tap, from the same identity preference and
     * default as initBooks. A single Intent is built up front and captured by the listener, which
     * writes the same four extras on every tap before starting CourseDetailActivity. An identity
     * matching no case leaves the image and listener from the previous call, or from the layout on
     * the first call.
     */
    public final void setupTopImage() {
        Intent intent;
        intent = new Intent(getContext(), CourseDetailActivity.class);
        switch (PreferenceUtil.getString("identity", "其他身份")) {
            case "小学生":
                img_learn_top.setImageResource(R.mipmap.xiaoxue_learn);
                img_learn_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores the tap while CourseDetailActivity is already the top activity,
                        // so quick repeated taps do not stack several copies of it.
                        if (ActivityUtils.getTopActivity() instanceof CourseDetailActivity) {
                            return;
                        }
                        intent.putExtra("bookName", "小学成语积累");
                        intent.putExtra("bookColor", "red");
                        intent.putExtra("bookImgId", R.mipmap.add_more_ji);
                        intent.putExtra("bookData", "小学生课本成语积累");
                        startActivity(intent);
                    }
                });
                break;
            case "初中生":
                img_learn_top.setImageResource(R.mipmap.zhongkao_learn);
                img_learn_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ActivityUtils.getTopActivity() instanceof CourseDetailActivity) {
                            return;
                        }
                        intent.putExtra("bookName", "中考高分攻略");
                        intent.putExtra("bookColor", "blue");
                        intent.putExtra("bookImgId", R.mipmap.add_more_zhong);
                        intent.putExtra("bookData", "巩固基础知识，基础题不丢分");
                        startActivity(intent);
                    }
                });
                break;
            case "高中生":
                img_learn_top.setImageResource(R.mipmap.gaokao_learn);
                img_learn_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ActivityUtils.getTopActivity() instanceof CourseDetailActivity) {
                            return;
                        }
                        intent.putExtra("bookName", "高考高分攻略");
                        intent.putExtra("bookColor", "red");
                        intent.putExtra("bookImgId", R.mipmap.add_more_gao);
                        intent.putExtra("bookData", "考前复习冲刺高分拿下基础题");
                        startActivity(intent);
                    }
                });
                break;
            case "其他身份":
                img_learn_top.setImageResource(R.mipmap.tongyong_learn);
                img_learn_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ActivityUtils.getTopActivity() instanceof CourseDetailActivity) {
                            return;
                        }
                        intent.putExtra("bookName", "通用规范字");
                        intent.putExtra("bookColor", "yellow");
                        intent.putExtra("bookImgId", R.mipmap.add_more_tong);
                        intent.putExtra("bookData", "字量字级和字形的规范");
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * Queries courses with isLike true, sorted by isRecommend descending so that recommended
     * courses come first. The adapter receives a copyFromRealm list, which is detached, so changes
     * to it do not write back to the database. The live sorted results stay captured in the
     * listener, and onDelete treats the adapter position as an index into them, unliking that
     * course in a transaction.
     */
    public final void setupRecyclerView() {
        RealmQuery<CourseBean> query = db.where(CourseBean.class);
        query.equalTo("isLike", true);
        RealmResults<CourseBean> sorted = query.findAll().sort("isRecommend", Sort.DESCENDING);
        adapter = new BookShelfAdapter(getContext(), db.copyFromRealm(sorted), new BookShelfAdapter.BookListener() {
            @Override
            public void onDelete(int position) {
                // Live results filtered on isLike can shrink as courses are unliked, so a position
                // at or past their current size is ignored instead of throwing.
                if(position<sorted.size()){
                    db.beginTransaction();
                    sorted.get(position).setLike(false);
                    db.commitTransaction();
                    ToastUtils.showShort("已删除");
                }
            }

            @Override
            public void onOpen(CourseBean bookBean) {
                // Same guard as the header image: no second CourseWordDetailActivity is started
                // while one is already on top.
                if (ActivityUtils.getTopActivity() instanceof CourseWordDetailActivity) {
                    return;
                }
                Intent intent = new Intent(getContext(), CourseWordDetailActivity.class);
                intent.putExtra("courseName", bookBean.getName());
                intent.putExtra("bookName", bookBean.getBookName());
                startActivity(intent);
            }
        });
        // Three columns: for example, seven liked courses fill two full rows and one cell of a
        // third.
        rlv_learn_books.setLayoutManager(new GridLayoutManager(requireActivity(), 3));

        rlv_learn_books.setAdapter(adapter);
    }

    /**
     * When the fragment becomes visible, it resets the label to normal mode, reruns initBooks,
     * rebuilds the shelf list and refreshes the header image; hiding returns at once. initBooks
     * acts only if the first-open flag was set back to true, for example by an identity change in
     * SettingFragment. It runs before the query so that new recommendation flags already affect
     * the sort order.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) return;
        tv_learn_admin.setText("管理");
        tv_learn_admin.setTextColor(getResources().getColor(R.color.color_8c9790_100));
        initBooks();
        RealmQuery<CourseBean> query = db.where(CourseBean.class);
        query.equalTo("isLike", true);
        RealmResults<CourseBean> sorted = query.findAll().sort("isRecommend", Sort.DESCENDING);
        // Passes normal mode together with a fresh detached copy, matching the label reset above.
        adapter.updateData(false, db.copyFromRealm(sorted));
        setupTopImage();
    }

    /**
     * Refreshes the label and shelf like onHiddenChanged, but without initBooks or setupTopImage.
     * An identity change therefore reaches the recommendations and header only through initData or
     * onHiddenChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        // initPending is false only after initData, so this refresh never runs on the first
        // resume.
        if (!initPending) {
            tv_learn_admin.setText("管理");
            tv_learn_admin.setTextColor(getResources().getColor(R.color.color_8c9790_100));
            RealmQuery<CourseBean> query = db.where(CourseBean.class);
            query.equalTo("isLike", true);
            RealmResults<CourseBean> sorted = query.findAll().sort("isRecommend", Sort.DESCENDING);
            adapter.updateData(false, db.copyFromRealm(sorted));
        }
    }
}
