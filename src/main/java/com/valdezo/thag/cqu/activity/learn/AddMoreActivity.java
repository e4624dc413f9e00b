/*
 * Shows a one-column list of the books stored in the database and opens a course detail screen for
 * the book that is tapped. initData builds the list and hooks up the back button, and onResume
 * builds the list again from a fresh copy of the stored books. A tap stores the chosen name in
 * currentBookName, and resolveBookDetails maps that name to an icon, a colour word and a
 * description. Those four values are passed to CourseDetailActivity as intent extras, while the
 * static icon and description lists are handed to the adapter along with the books.
 */
package com.valdezo.thag.cqu.activity.learn;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.valdezo.thag.cqu.bean.BookBean;
import com.k7tq.a2149.jwi.R;

import app.adapter.AddMoreAdapter;
import app.ui.camera.BaseCameraActivity;

import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AddMoreActivity extends BaseCameraActivity {



    @BindView(R.id.rlv_add_more_books)
    public RecyclerView rlv_add_more_books;
    /**
     * Default name, equal to the first case of resolveBookDetails; it is replaced by each tapped
     * name before the details are resolved.
     */
    public String currentBookName = "高考高分攻略";
    /**
     * bookImgId, bookColor and bookData are written only by resolveBookDetails and read straight
     * after it in the click handler; until a name matches they stay 0 and null.
     */
    public int bookImgId;
    public String bookColor;
    public String bookData;

    /**
     * Twelve icons kept position by position with the twelve bookDescriptions. Index 0 pairs
     * add_more_gao with the same text that resolveBookDetails assigns for its first case, index 11
     * pairs add_more_ji with the last.
     */
    public static List<Integer> addMoreIcons = Arrays.asList(
            R.mipmap.add_more_gao, R.mipmap.add_more_zhong, R.mipmap.add_more_ci, R.mipmap.add_more_bian,
            R.mipmap.add_more_yin, R.mipmap.add_more_xing, R.mipmap.add_more_zuo, R.mipmap.add_more_zu,
            R.mipmap.add_more_baijiaxing, R.mipmap.add_more_dian, R.mipmap.add_more_tong, R.mipmap.add_more_ji);

    public static List<String> bookDescriptions = Arrays.asList(
            "考前复习冲刺高分拿下基础题",
            "巩固基础知识，基础题不丢分",
            "中高考常考实词虚词汇集",
            "中高考常考成语辨析",
            "中高考易错字音辨析",
            "中高考易错字形辨析",
            "中学生写作常用词语",
            "有规律地掌握成语",
            "中国姓氏排名",
            "辨清成语故事中的人物",
            "字量字级和字形的规范",
            "小学生课本成语积累");

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_more;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupBookList();
        setupBackButton();
    }

    /**
     * 返回按钮
     */
    public final void setupBackButton() {
        // One listener covers the single back-button id. A tap is ignored while isFastClick()
        // returns true; otherwise the screen finishes.
        setClickListeners(new int[]{R.id.img_add_more_back}, new OnViewClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    return;
                }
                finish();
            }
        });
    }

    /**
     * 书籍详情
     */
    public final void resolveBookDetails() {
        // A String switch compares with equals. A name with no matching case leaves the three
        // fields holding whatever the previous match set. For example, the second case sets
        // bookImgId to add_more_zhong, bookColor to "blue" and bookData to the second description.
        switch (currentBookName) {
            case "高考高分攻略":
                bookImgId = R.mipmap.add_more_gao;
                bookColor = "red";
                bookData = "考前复习冲刺高分拿下基础题";
                break;
            case "中考高分攻略":
                bookImgId = R.mipmap.add_more_zhong;
                bookColor = "blue";
                bookData = "巩固基础知识，基础题不丢分";
                break;
            case "文言文词汇":
                bookImgId = R.mipmap.add_more_ci;
                bookColor = "green";
                bookData = "中高考常考实词虚词汇集";
                break;
            case "成语辨析":
                bookImgId = R.mipmap.add_more_bian;
                bookColor = "violet";
                bookData = "中高考常考成语辨析";
                break;
            case "易错字音":
                bookImgId = R.mipmap.add_more_yin;
                bookColor = "orange";
                bookData = "中高考易错字音辨析";
                break;
            case "易错字形":
                bookImgId = R.mipmap.add_more_xing;
                bookColor = "green";
                bookData = "中高考易错字形辨析";
                break;
            case "作文素材":
                bookImgId = R.mipmap.add_more_zuo;
                bookColor = "yellow";
                bookData = "中学生写作常用词语";
                break;
            case "组合式成语":
                bookImgId = R.mipmap.add_more_zu;
                bookColor = "red";
                bookData = "有规律地掌握成语";
                break;
            case "百家姓":
                bookImgId = R.mipmap.add_more_baijiaxing;
                bookColor = "orange";
                bookData = "中国姓氏排名";
                break;
            case "成语典故人物":
                bookImgId = R.mipmap.add_more_dian;
                bookColor = "blue";
                bookData = "辨清成语故事中的人物";
                break;
            case "通用规范字":
                bookImgId = R.mipmap.add_more_tong;
                bookColor = "yellow";
                bookData = "字量字级和字形的规范";
                break;
            case "小学成语积累":
                bookImgId = R.mipmap.add_more_ji;
                bookColor = "red";
                bookData = "小学生课本成语积累";
                break;
        }
    }

    /**
     * 设置书籍
     */
    public final void setupBookList() {
        List<BookBean> books = loadBooks();
        // A staggered grid with a span count of 1 lays the books out as a single vertical column.
        rlv_add_more_books.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rlv_add_more_books.setAdapter(new AddMoreAdapter(addMoreIcons, bookDescriptions, books, new AddMoreAdapter.OnWordClickListener() {
            @Override
            public void onClick(String bookName) {
                // The name is stored first because resolveBookDetails reads currentBookName rather
                // than taking a parameter.
                currentBookName = bookName;
                resolveBookDetails();
                Intent intent = new Intent(AddMoreActivity.this, CourseDetailActivity.class);
                intent.putExtra("bookName", currentBookName);
                intent.putExtra("bookColor", bookColor);
                // bookImgId goes as an int extra, while name, colour and data go as String extras
                // under keys of the same names.
                intent.putExtra("bookImgId", bookImgId);
                intent.putExtra("bookData", bookData);
                startActivity(intent);
            }
        }));
    }

    public List<BookBean> loadBooks() {
        // Queries every BookBean and copies the results out of Realm, so the adapter holds
        // detached objects rather than live query results.
        return db.copyFromRealm(db.where(BookBean.class).findAll());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds a new adapter from the database on every resume, so the list shows the stored
        // books as they are when the screen returns to the foreground.
        setupBookList();
    }



}
