/*
 * Runs a two-pane character lookup: the left list shows groups and entries from one of three
 * bundled JSON assets chosen by mode, and the right grid shows the characters for the selected
 * left entry. initData sets up both lists, reads the mode from the intent and calls loadData.
 * loadData shows a loading dialog and starts LoadDataTask on a new thread, which parses the asset
 * and posts ApplyResultTask to the UI thread. ApplyResultTask installs the left adapter, builds
 * the right sections and dismisses the dialog. The mode, the cached arrays and the two selection
 * indices live on the activity and are read by the worker thread, the UI tasks and the item-click
 * callback.
 */
package com.valdezo.thag.cqu.activity.search;

import android.animation.Animator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.camera.BaseCameraActivity;

import butterknife.BindView;

import com.valdezo.thag.cqu.bean.QueryContentItemModel;
import com.valdezo.thag.cqu.bean.QueryContentSectionModel;
import com.valdezo.thag.cqu.bean.QueryLeftItemModel;
import com.valdezo.thag.cqu.bean.QueryLeftSectionModel;
import com.k7tq.a2149.jwi.R;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import app.adapter.LookupAdapter;
import app.adapter.TypeFilterAdapter;
import app.dialog.AssetReader;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import java.util.ArrayList;
import java.util.List;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 查字
 */
public class LookupActivity extends BaseCameraActivity {
    @BindView(R.id.tv_lookup_pinyin)
    public TextView tv_lookup_pinyin;
    @BindView(R.id.tv_lookup_bushou)
    public TextView tv_lookup_bushou;
    @BindView(R.id.tv_lookup_bihua)
    public TextView tv_lookup_bihua;
    @BindView(R.id.ql_left)
    public QMUIStickySectionLayout left_list_view;
    @BindView(R.id.ql_right)
    public QMUIStickySectionLayout content_list_view;
    /**
     * Selects the data set: 1 reads the "pinyin" asset, 2 "bushou" and 3 "bihua". Mode 3 also
     * changes how the right sections are parsed.
     */
    public int mode = 1;
    public TypeFilterAdapter leftAdapter;
    public QMUIStickySectionAdapter<QueryContentSectionModel, QueryContentItemModel, QMUIStickySectionAdapter.ViewHolder> rightAdapter;
    /**
     * One cached array per mode, parsed the first time that mode loads and reused after that;
     * currentData points at the array for the current mode.
     */
    public JSONArray pinyinData, radicalData, strokeData, currentData;
    /**
     * Group index into currentData and entry index inside that group's "d" array; buildSections
     * reads them to pick what the right pane shows.
     */
    public int selectedSectionIndex = 0, selectedItemIndex = 0;
    /**
     * Replaced as a whole by buildSections and then handed to the right adapter.
     */
    public ArrayList<QMUISection<QueryContentSectionModel, QueryContentItemModel>> rightSections;
    public DialogBuilder loadingDialog;
    public LinearLayoutManager leftLayoutManager;
    public GridLayoutManager rightLayoutManager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lookup;
    }

    /**
     * In modes 1 and 2 each non-empty string is a one-character type prefix followed by text split
     * on commas, or on spaces if it has no comma, so "Xab,cd" gives two items (X,"ab") and
     * (X,"cd") and "Xab" gives one. Empty strings are skipped. In mode 3 each element is an object
     * whose "p" and "z" become the item. The header gets a "画" suffix only in mode 2.
     */
    public final QMUISection<QueryContentSectionModel, QueryContentItemModel>
            buildRightSection(String title, JSONArray items) throws JSONException {
        QueryContentSectionModel header = new QueryContentSectionModel(title + (mode == 2 ? "画" : ""));
        List<QueryContentItemModel> content = new ArrayList<>();
        if (mode != 3) {
            for (int i = 0; i < items.length(); i++) {
                if (!items.getString(i).isEmpty()) {
                    String type = items.getString(i).substring(0, 1);
                    if (items.getString(i).substring(1).contains(",")) {
                        String[] chars = items.getString(i).substring(1).split(",");
                        for (int j = 0; j < chars.length; j++) {
                            content.add(new QueryContentItemModel(type, chars[j]));
                        }
                    } else if (items.getString(i).substring(1).contains(" ")) {
                        String[] chars = items.getString(i).substring(1).split(" ");
                        for (int j = 0; j < chars.length; j++) {
                            content.add(new QueryContentItemModel(type, chars[j]));
                        }
                    } else {
                        content.add(new QueryContentItemModel(type, items.getString(i).substring(1)));
                    }
                }
            }

            return new QMUISection<>(header, content, false);
        } else {
            for (int i = 0; i < items.length(); i++)
                content.add(new QueryContentItemModel(items.getJSONObject(i).getString("p"),
                        items.getJSONObject(i).getString("z")));

            return new QMUISection<>(header, content, false);
        }
    }

    /**
     * Each element's "p" becomes an item label, and isSecondary is also passed as the section's
     * fold flag, so every group after the first is built folded.
     */
    public final QMUISection<QueryLeftSectionModel, QueryLeftItemModel>
    buildLeftSection(String title, JSONArray items, boolean isSecondary) throws JSONException {
        QueryLeftSectionModel header = new QueryLeftSectionModel(title);
        List<QueryLeftItemModel> content = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            // Only the first item of a non-secondary section starts selected, which matches the
            // initial selectedSectionIndex and selectedItemIndex of 0.
            if (i == 0 && !isSecondary) {
                content.add(new QueryLeftItemModel(items.getJSONObject(i).getString("p"), true));
            } else {
                content.add(new QueryLeftItemModel(items.getJSONObject(i).getString("p"), false));
            }
        }

        return new QMUISection<>(header, content, isSecondary);
    }

    /**
     * Re-tapping the active tab does nothing. On a real switch the indices go back to 0 before the
     * reload, because indices from the old data set may be out of range in the new one.
     */
    public final void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            selectedSectionIndex = 0;
            selectedItemIndex = 0;
            loadData(false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initLeftList();

        initRightList();

        // Falls back to mode 1 when the intent has no "type" extra; it must be set before
        // loadData, because the worker picks its asset from it.
        mode = getIntent().getIntExtra("type", 1);
        updateTabHighlight(mode);

        loadData(true);

        initClickListeners();
    }

    /**
     * The active tab gets the rounded background and accent color; each other tab has its
     * background resource cleared (0) and its text set to white.
     */
    public final void highlightTab(TextView active, TextView[] others) {
        active.setBackgroundResource(R.drawable.corner_lookup_top_item);
        active.setTextColor(getResources().getColor(R.color.color_32a05f_100));
        for (TextView tv : others) {
            tv.setBackgroundResource(0);
            tv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * The dialog is shown on the calling UI thread; the worker never touches views and hands its
     * result back through runOnUiThread.
     */
    public final void loadData(boolean isFirstLoad) {
        showLoadingDialog();

        new Thread(new LoadDataTask(this, isFirstLoad)).start();
    }

    /**
     * Mode values other than 1, 2 and 3 leave the tabs unchanged.
     */
    public final void updateTabHighlight(int mode) {
        switch (mode) {
            case 1:
                highlightTab(tv_lookup_pinyin, new TextView[]{tv_lookup_bushou, tv_lookup_bihua});
                break;
            case 2:
                highlightTab(tv_lookup_bushou, new TextView[]{tv_lookup_pinyin, tv_lookup_bihua});
                break;
            case 3:
                highlightTab(tv_lookup_bihua, new TextView[]{tv_lookup_bushou, tv_lookup_pinyin});
                break;
        }
    }

    /**
     * The null check is needed because showLoadingDialog calls this before the first dialog
     * exists.
     */
    public final void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void initClickListeners() {
        setClickListeners(new int[]{
                R.id.tv_lookup_pinyin, R.id.tv_lookup_bihua, R.id.tv_lookup_bushou, R.id.img_lookup_close
        }, new BaseCameraActivity.OnViewClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early whenever the inherited isFastClick reports true, so that tap
                // starts no mode switch.
                if (isFastClick()) return;
                switch (view.getId()) {
                    case R.id.tv_lookup_pinyin:
                        setMode(1);
                        updateTabHighlight(1);
                        break;
                    case R.id.tv_lookup_bihua:
                        // The stroke tab maps to mode 3 and the radical tab to mode 2. setMode
                        // runs before the highlight update, and the reload it starts finishes
                        // later on the UI thread.
                        setMode(3);
                        updateTabHighlight(3);
                        break;
                    case R.id.tv_lookup_bushou:
                        setMode(2);
                        updateTabHighlight(2);
                        break;
                    case R.id.img_lookup_close:
                        finish();
                        break;
                }
            }
        });
    }

    public final void initRightList() {
        // Four columns. Rows with a negative item index (section headers) span the full width and
        // items take one cell, so a section of 6 items lays out as a header row, then 4 items,
        // then 2.
        rightLayoutManager = new GridLayoutManager(this, 4);
        rightLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return rightAdapter.getItemIndex(position) < 0 ? rightLayoutManager.getSpanCount() : 1;
            }
        });

        content_list_view.setLayoutManager(rightLayoutManager);
    }

    public final void initLeftList() {
        leftLayoutManager = new LinearLayoutManager(this);
        leftLayoutManager.setOrientation(RecyclerView.VERTICAL);
        left_list_view.setLayoutManager(leftLayoutManager);
    }

    /**
     * Any earlier dialog is dismissed first so repeated loads don't stack dialogs. Taps outside
     * and the back key cannot cancel it, so it stays until the load dismisses it.
     */
    public final void showLoadingDialog() {
        dismissDialog();

        loadingDialog = DialogBuilder.with(this);
        loadingDialog.contentView(R.layout.dialog_loading);
        loadingDialog.cancelableOnTouchOutside(false);
        loadingDialog.cancelableOnClickKeyBack(false);
        loadingDialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
        loadingDialog.setGravity(Gravity.CENTER);
        loadingDialog.setAnimDuration(100L);
        loadingDialog.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View rootView) {
                return DialogAnimator.createInAnim(rootView);
            }

            @Override
            public Animator outAnim(View rootView) {
                return DialogAnimator.createOutAnim(rootView);
            }
        });
        loadingDialog.show();
    }

    /**
     * Picks currentData by mode, then builds the right pane from the selection. In mode 3 the
     * selected entry currentData[selectedSectionIndex].d[selectedItemIndex] becomes one section
     * titled by its "p" with items from its "w". In other modes that entry's "s" array yields one
     * section per element. For example, indices 1 and 2 read currentData[1].d[2].s.
     */
    public final void buildSections() throws JSONException {
        List<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> leftSections = new ArrayList<>();
        if (mode == 1) {
            currentData = pinyinData;
        } else if (mode == 2) {
            currentData = radicalData;
        } else if (mode == 3) {
            currentData = strokeData;
        }

        // 第一个组传 false, 其余组传 true
        for (int i = 0; i < currentData.length(); i++) {
            String title = currentData.getJSONObject(i).getString("l");
            JSONArray items = currentData.getJSONObject(i).getJSONArray("d");
            if (i == 0) {
                leftSections.add(buildLeftSection(title, items, false));
            } else {
                leftSections.add(buildLeftSection(title, items, true));
            }
        }

        // 构建右侧组信息
        ArrayList<QMUISection<QueryContentSectionModel, QueryContentItemModel>> rightSections = new ArrayList<>();
        // Stroke data is one level shallower: the selected left entry holds the characters
        // directly instead of an "s" list of sub-groups.
        if (mode == 3) {
            JSONArray items = currentData.getJSONObject(selectedSectionIndex).getJSONArray("d");
            rightSections.add(buildRightSection(items.getJSONObject(selectedItemIndex).getString("p"),
                    items.getJSONObject(selectedItemIndex).getJSONArray("w")));
        } else {
            JSONArray items = currentData.getJSONObject(selectedSectionIndex).getJSONArray("d")
                    .getJSONObject(selectedItemIndex).getJSONArray("s");
            for (int i = 0; i < items.length(); i++) {
                rightSections.add(buildRightSection(items.getJSONObject(i).getString("p"),
                        items.getJSONObject(i).getJSONArray("w")));
            }
        }

        // Assigned only after every section is built, so a JSONException part way through leaves
        // the previous sections in place.
        this.rightSections = rightSections;
    }

    /**
     * Runs off the UI thread and reads activity.mode when it runs, not when it was created. Its
     * isFirstLoad flag tells ApplyResultTask whether to create the left adapter or reuse it.
     */
    private static class LoadDataTask implements Runnable {
        private final LookupActivity activity;
        private final boolean isFirstLoad;

        public LoadDataTask(LookupActivity activity, boolean isFirstLoad) {
            this.activity = activity;
            this.isFirstLoad = isFirstLoad;
        }

        @Override
        public void run() {
            try {
                // 按模式加载json数据至对象
                List<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> leftSections = new ArrayList<>();
                // Each asset is parsed only while its cache field is null, so switching back to a
                // mode already loaded skips the file read.
                if (activity.mode == 1) {
                    if (activity.pinyinData == null)
                        //noinspection ConstantConditions
                        activity.pinyinData = new JSONArray(AssetReader.readAssetJson("pinyin", activity));
                    activity.currentData = activity.pinyinData;
                } else if (activity.mode == 2) {
                    if (activity.radicalData == null)
                        //noinspection ConstantConditions
                        activity.radicalData = new JSONArray(AssetReader.readAssetJson("bushou", activity));
                    activity.currentData = activity.radicalData;
                } else if (activity.mode == 3) {
                    if (activity.strokeData == null)
                        //noinspection ConstantConditions
                        activity.strokeData = new JSONArray(AssetReader.readAssetJson("bihua", activity));
                    activity.currentData = activity.strokeData;
                }

                // 为左侧组信息分配结构体
                for (int i = 0; i < activity.currentData.length(); i++) {
                    String title = activity.currentData.getJSONObject(i).getString("l");
                    JSONArray items = activity.currentData.getJSONObject(i).getJSONArray("d");

                    // 第一个组传 false, 其余组传 true
                    if (i == 0)
                        leftSections.add(activity.buildLeftSection(title, items, false));
                    else
                        leftSections.add(activity.buildLeftSection(title, items, true));
                }

                // 切换到UI线程更新界面
                activity.runOnUiThread(new ApplyResultTask(this, leftSections));
            } catch (JSONException e) {
                // On a parse failure nothing is posted to the UI thread.
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the UI thread. On the first load it creates the left adapter and attaches it; later
     * loads reuse it and only swap its data. In both cases it then rebuilds and replaces the right
     * adapter.
     */
    private static class ApplyResultTask implements Runnable {
        private final LoadDataTask loadTask;
        private final List<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> sections;

        public ApplyResultTask(LoadDataTask loadTask, List<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> sections) {
            this.loadTask = loadTask;
            this.sections = sections;
        }

        @Override
        public void run() {
            boolean isFirstLoad = loadTask.isFirstLoad;
            LookupActivity activity = loadTask.activity;
            if (isFirstLoad) {
                activity.leftAdapter = new TypeFilterAdapter(sections, activity);
                //noinspection ConstantConditions
                activity.leftAdapter.setData(sections, true);
                //noinspection ConstantConditions
                activity.left_list_view.setAdapter(activity.leftAdapter, true);
            } else {
                activity.leftAdapter.setData(sections, true);
                activity.leftAdapter.setItems(sections);
            }
            // A new click callback is set on every load; it reaches the activity through this
            // task.
            activity.leftAdapter.notifyDataSetChanged();
            //noinspection ConstantConditions
            activity.leftAdapter.setCallback(new ItemSelectCallback(this));

            try {
                // Uses the selection indices, which are 0 after a mode switch, so the right pane
                // starts at the first entry of the first group.
                activity.buildSections();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A new right adapter is created on every load, unlike the left one, which is kept
            // after the first load.
            activity.rightAdapter = new LookupAdapter(activity.rightSections, activity);
            activity.content_list_view.setAdapter(activity.rightAdapter, false);
            activity.rightAdapter.setData(activity.rightSections, true);
            activity.rightAdapter.notifyDataSetChanged();
            activity.dismissDialog();
        }
    }

    /**
     * Only item clicks are handled: long clicks return false so they are not consumed, and
     * loadMore does nothing.
     */
    private static class ItemSelectCallback implements QMUIStickySectionAdapter.Callback<QueryLeftSectionModel, QueryLeftItemModel> {
        final ApplyResultTask applyTask;

        public ItemSelectCallback(ApplyResultTask applyTask) {
            this.applyTask = applyTask;
        }

        @Override
        public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
            return false;
        }

        @Override
        public void loadMore(QMUISection<QueryLeftSectionModel, QueryLeftItemModel> section, boolean isExpand) {

        }

        /**
         * Marks the clicked entry as shown and every other entry in every section as not shown, so
         * exactly one left entry is highlighted. It then stores the clicked section and item
         * indices, rebuilds the right sections and scrolls the right list to its first header. For
         * example, clicking the third entry of the second group gives selectedSectionIndex 1 and
         * selectedItemIndex 2.
         */
        @Override
        public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
            try {
                // 点击事件回调获取对象内items
                List<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> newSections =
                        applyTask.loadTask.activity.leftAdapter.getItems();

                // 更新items内容
                for (int i = 0; i < newSections.size(); i++) {
                    for (int j = 0; j < newSections.get(i).getItemCount(); j++) {
                        // The section is taken from the holder's adapter position and the item
                        // from the callback's position argument; both must point at the clicked
                        // row for the match to hold.
                        if (applyTask.loadTask.activity.leftAdapter.getSectionIndex(holder.getAdapterPosition()) == i &&
                                j == applyTask.loadTask.activity.leftAdapter.getItemIndex(position)) {
                            newSections.get(i).getItemAt(j).setShow(true);
                        } else {
                            newSections.get(i).getItemAt(j).setShow(false);
                        }
                    }
                }

                // 更新adapter内容
                applyTask.loadTask.activity.leftAdapter.setData(newSections, true);
                applyTask.loadTask.activity.leftAdapter.setItems(newSections);
                applyTask.loadTask.activity.leftAdapter.notifyDataSetChanged();

                // 更新右侧sections内容
                applyTask.loadTask.activity.selectedSectionIndex = applyTask.loadTask.activity.leftAdapter.getSectionIndex(position);
                applyTask.loadTask.activity.selectedItemIndex = applyTask.loadTask.activity.leftAdapter.getItemIndex(position);
                applyTask.loadTask.activity.buildSections();
                applyTask.loadTask.activity.rightAdapter.setData(applyTask.loadTask.activity.rightSections, true);
                applyTask.loadTask.activity.rightAdapter.notifyDataSetChanged();
                // Scrolling to the first section header brings the right list back to the top
                // after its content is replaced.
                QMUISection<QueryContentSectionModel, QueryContentItemModel> first = applyTask.loadTask.activity.rightAdapter.getSection(0);
                applyTask.loadTask.activity.rightAdapter.scrollToSectionHeader(first, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
