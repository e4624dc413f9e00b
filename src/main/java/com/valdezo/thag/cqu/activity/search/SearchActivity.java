/*
 * Runs a search screen that queries the network as the user types, shows the results or a tag list
 * of past searches, and opens a detail screen for the chosen word. Each text change reaches
 * edit_change through the generated view binding. edit_change sends a SearchNetApi request, and
 * its reply updates the shared searchResult field and the result adapter. Tapping a result,
 * tapping a history tag, or pressing the keyboard's search key all go through openDetail.
 * openDetail opens the detail screen and stores the word with saveHistory, and refreshHistoryList
 * later reads the stored words back, newest first. initData must build the adapter before it puts
 * any text into the input field.
 */
package com.valdezo.thag.cqu.activity.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.valdezo.thag.cqu.activity.detail.DetailActivity;
import com.valdezo.thag.cqu.bean.HistorySearchBean;
import com.valdezo.thag.cqu.bean.SearchResultBean;
import com.valdezo.thag.cqu.netApi.SearchNetApi;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.k7tq.a2149.jwi.R;

import com.blankj.utilcode.util.ActivityUtils;

import app.adapter.HistorySearchAdapter;
import app.adapter.SearchResultAdapter;
import app.ui.camera.BaseCameraActivity;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SearchActivity extends BaseCameraActivity {
    @BindView(R.id.et_input)
    public EditText et_input;
    @BindView(R.id.rv_search_list)
    public RecyclerView rv_search_list;
    @BindView(R.id.input_photo)
    public ImageView input_photo;
    @BindView(R.id.cl_history_search)
    public ConstraintLayout cl_history_search;
    @BindView(R.id.rlv_history_search)
    public RecyclerView rlv_history_search;
    @BindView(R.id.fl_history)
    public FlexboxLayout flexboxLayout;
    @BindView(R.id.tv_none_data)
    public TextView tv_none_data;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    /**
     * Created once in initRecyclerView; edit_change uses it on every change, so it must exist
     * before the first text is set.
     */
    public SearchResultAdapter adapter;
    /**
     * Every stored history word in query order; it is reloaded on each refreshHistoryList, not on
     * clearHistory.
     */
    public List<String> historyList;
    public LinearLayoutManager layoutManager;
    /**
     * Latest reply accepted for the current text; null while the input is empty or when the last
     * accepted reply had no entries. The search-key handler reads its first entry.
     */
    public SearchResultBean searchResult;
    /**
     * Starts as the "word" intent extra and is overwritten with the word the search key opens.
     */
    public String searchWord;

    /**
     * 判断字符是否属于中文字符或中文标点
     */
    public static boolean isChinese(char c) {
        // Checks the character's Unicode block, so punctuation counts as well as ideographs: '苹'
        // and '，' pass, 'a' and ',' do not.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * 含有中文时只保留中文字符
     */
    public static String filterChinese(String str) {
        // Filtering happens only when an ideograph is present: "苹果，apple" becomes "苹果，", while
        // "apple" or "，" come back unchanged.
        if (hasChinese(str)) {
            StringBuffer buffer = new StringBuffer();
            char[] chars = str.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                if (isChinese(c)) {
                    buffer.append(c);
                }
            }
            str = buffer.toString();
        }
        return str;
    }

    /**
     * 判断字符串是否含有中文
     */
    public static boolean hasChinese(String str) {
        // True as soon as any one character falls in U+4E00 to U+9FA5, so "a苹" counts; punctuation
        // alone does not.
        if (Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find()) {
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData(Bundle savedInstanceState) {
        //设置列表
        initRecyclerView();

        //滑动状态监听
        initSwipeBackListener();
        //搜索框获取焦点
        focusEdittext();
        //监听回车按键事件
        initEditSearch();
        //显示历史搜索记录
        refreshHistoryList();
        // setText fires edit_change through the text watcher at once, which is why
        // initRecyclerView has to run first; setSelection then moves the cursor to the end of the
        // word.
        searchWord = getIntent().getStringExtra("word");
        if (searchWord != null) {
            et_input.setText(searchWord);
            et_input.setSelection(searchWord.length());
        }

        //添加点击事件
        initClick();
        // The label is hidden when the is_pro preference is set or isReviewState returns true, but
        // its text is still filled in below.
        if (PreferenceUtil.getBoolean("is_pro", false) || BFYMethod.isReviewState()) {
            tv_count.setVisibility(View.GONE);
        }
        // Shows 0 when the lookCount preference has never been written; onResume rewrites this
        // text later.
        tv_count.setText("剩余查询次数：" + PreferenceUtil.getInt("lookCount", 0));
    }

    /**
     * Called for every change, including setText("") from the clear button, so that path also
     * restores the history view.
     */
    @OnTextChanged(value = R.id.et_input, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edit_change(CharSequence text) {
        if (text.length() > 0) {
            cl_history_search.setVisibility(View.GONE);
            input_photo.setImageDrawable(getDrawable(R.mipmap.search_icon_clear));
            // Every keystroke starts a new request, and nothing cancels the earlier ones. Replies
            // can arrive in any order, so a reply is shown only while its query is still the text.
            String query = text.toString();
            new SearchNetApi().getSearchResult(query, this, (data, isOk) -> {
                // The length is read again when the reply arrives; if the field has been emptied
                // by then, the history view is restored just as the empty branch below does.
                if (text.length() > 0) {
                    if (isOk && query.equals(et_input.getText().toString())) {
                        // When there are no results, searchResult is dropped, so the search action
                        // opens nothing.
                        if (data.getRet_array().size() <= 0) {
                            searchResult = null;
                            tv_none_data.setVisibility(View.VISIBLE);
                            rv_search_list.setVisibility(View.GONE);
                        } else {
                            tv_none_data.setVisibility(View.GONE);
                            rv_search_list.setVisibility(View.VISIBLE);
                            searchResult = data;
                            // The adapter receives both the query text and the new reply.
                            adapter.updateData(text.toString(), searchResult);
                        }
                    }
                } else {
                    searchResult = null;
                    adapter.notifyDataSetChanged();
                    input_photo.setImageDrawable(getDrawable(R.mipmap.home_icon_photo));
                    rv_search_list.setVisibility(View.GONE);
                    refreshHistoryList();
                }
            });
        } else {
            // Empty input resets the screen: the result is cleared, the icon turns back into the
            // camera button, and history is shown instead of results.
            searchResult = null;
            adapter.notifyDataSetChanged();
            input_photo.setImageDrawable(getDrawable(R.mipmap.home_icon_photo));
            rv_search_list.setVisibility(View.GONE);
            refreshHistoryList();

        }

    }

    /**
     * Every way of opening a word passes through here, so each opened word is also written to
     * history.
     */
    public final void openDetail(String name) {
        DetailActivity.openWordDetail(this, name);
        saveHistory(name);
    }

    /**
     * Deleting rows equal to the word before creating a new one keeps each word stored only once;
     * refreshHistoryList treats the last rows of the query as the most recent.
     */
    public final void saveHistory(String word) {
        db.beginTransaction();
        RealmQuery realmQuery = db.where(HistorySearchBean.class);
        realmQuery.equalTo("word", word);
        realmQuery.findAll().deleteAllFromRealm();
        HistorySearchBean entry = db.createObject(HistorySearchBean.class);
        entry.setWord(word);
        db.commitTransaction();
    }

    /**
     * 点击事件监听
     */
    public final void initClick() {
        setClickListeners(new int[]{R.id.input_photo, R.id.tv_back, R.id.img_history_del}, new OnViewClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick drops repeated taps that come in quick succession.
                if (isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.input_photo:
                        // The same icon does two jobs: with empty input it opens the camera,
                        // otherwise it clears the text, which sends edit_change down its empty
                        // branch.
                        if (et_input.getText().toString().isEmpty()) {
                            // Stops a second camera screen from opening while a CameraActivity is
                            // already on top.
                            if (ActivityUtils.getTopActivity() instanceof CameraActivity) {
                                return;
                            }
                            openCamera();
                        } else {
                            et_input.setText("");
                        }
                        break;
                    case R.id.tv_back:
                        // The keyboard is hidden before finish so it does not stay up after the
                        // screen closes.
                        et_input.requestFocus();
                        InputMethodManager imm = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
                        finish();
                        break;
                    case R.id.img_history_del:
                        clearHistory();
                        break;
                }
            }
        });
    }

    /**
     * 清除历史记录
     */
    public final void clearHistory() {
        // The query runs before the transaction, and its live results are deleted inside it; the
        // panel is then hidden straight away without reloading historyList.
        RealmResults results = db.where(HistorySearchBean.class).findAll();
        db.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        cl_history_search.setVisibility(View.GONE);
    }

    /**
     * 加载历史记录
     */
    public final List<String> getHistoryList() {
        // Returns an empty list when nothing is stored; order follows the unsorted query.
        RealmResults<HistorySearchBean> all = db.where(HistorySearchBean.class).findAll();
        List<String> list = new ArrayList<>();
        for (HistorySearchBean historySearchBean : all) {
            list.add(historySearchBean.getWord());
        }
        return list;
    }

    /**
     * 刷新历史搜索记录
     */
    public final void refreshHistoryList() {
        // Results and the no-data hint are always hidden here; only the history panel may show.
        tv_none_data.setVisibility(View.GONE);
        //列表布局为空时不加载显示
        historyList = getHistoryList();
        if (historyList.size() == 0) {
            rv_search_list.setVisibility(View.GONE);
            cl_history_search.setVisibility(View.GONE);
        } else {
            rv_search_list.setVisibility(View.GONE);
            cl_history_search.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are built on every refresh, so the tags wrap into
            // rows from scratch each time.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
            rlv_history_search.setLayoutManager(flexboxLayoutManager);
            rlv_history_search.setClipToPadding(false);
            // Walks backward from the end and stops after ten words: with 15 stored it takes
            // indexes 14 down to 5, and with 3 it takes 2, 1, 0.
            int idx = 0;
            int poslast = historyList.size();
            List<String> list = new ArrayList<>();
            // 倒序取最近的至多 10 条记录
            while (poslast > 0 && idx < 10) {
                list.add(historyList.get(poslast - 1));
                poslast--;
                idx++;
            }
            // Tapping a tag hides the keyboard and opens the word, which saves it again as the
            // newest entry.
            HistorySearchAdapter historyAdapter = new HistorySearchAdapter(list, new HistorySearchAdapter.OnHistoryClickListener() {
                @Override
                public void onClick(String name) {
                    InputMethodManager imm = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
                    openDetail(name);

                }
            });
            rlv_history_search.setAdapter(historyAdapter);
        }
    }


    /**
     * 监听键盘按钮触发的事件
     */
    public void initEditSearch() {
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // A hardware Enter key-down is consumed here, so only the key-up event or the IME
                // action goes on to the checks below.
                if (keyEvent != null) {
                    if (KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                }
                // The search action opens the first name of the first result, filtered by
                // filterChinese: "苹果 apple" opens "苹果". It needs non-blank text and a non-empty
                // searchResult.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (view.getText().toString().trim().length() > 0) {
                        if (searchResult != null && searchResult.getRet_array().size() > 0) {
                            searchWord = filterChinese(searchResult.getRet_array().get(0).getName().get(0));
                            openDetail(searchWord);
                            InputMethodManager imm = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);

                        }
                        // Returns false with non-blank text whether or not anything opened, so the
                        // field keeps focus.
                        return false;
                    }
                }
                // Any other action, or the search action on blank text, drops focus, hides the
                // keyboard and consumes the event.
                et_input.clearFocus();
                InputMethodManager imm = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
                return true;
            }
        });
    }

    /**
     * 搜索框获取焦点，弹出键盘
     */
    public void focusEdittext() {
        // The Handler is created on the main thread, so focus and the keyboard request run 100 ms
        // later on that thread, after initData has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_input.requestFocus();
                InputMethodManager imm = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_input, 0);
            }
        }, 100);
    }

    /**
     * 搜索结果 RecyclerView，初始化与监听
     */
    public final void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // searchResult is still null here because this runs first in initData; data arrives later
        // through updateData.
        adapter = new SearchResultAdapter(searchResult, this, new SearchResultAdapter.OnWordClickListener() {
            @Override
            public void onClick(String name) {
                openDetail(name);
                InputMethodManager imm = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
            }
        });
        rv_search_list.setLayoutManager(layoutManager);
        rv_search_list.setAdapter(adapter);
    }

    /**
     * 左右拖动滑动返回监听
     */
    public void initSwipeBackListener() {
        // Only onScrollStateChange acts; the other two callbacks are left empty.
        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onEdgeTouch(int edgeFlag) {
            }

            @Override
            public void onScrollStateChange(int state, float scrollPercent) {
                // Any change to the dragging state of the swipe-back gesture hides the keyboard.
                if (state == SwipeBackLayout.STATE_DRAGGING) {
                    et_input.requestFocus();
                    InputMethodManager imm = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
                }
            }

            @Override
            public void onScrollOverThreshold() {
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResume() {
        super.onResume();
        // lookCount is read again every time the screen comes back to the foreground, so a count
        // changed while it was hidden shows up.
        tv_count.setText("剩余查询次数：" + PreferenceUtil.getInt("lookCount", 0));
    }
}
