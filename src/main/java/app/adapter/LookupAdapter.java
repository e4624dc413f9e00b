/*
 * Feeds a QMUI sticky-section list of query results. Each section header shows its type text and
 * how many items it holds, and each item row shows a word with its pinyin. Tapping a row opens
 * DetailActivity for the word shown in that row. The activity passed in is used both as the
 * Context for inflating layouts and as the host that opens the detail screen.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.valdezo.thag.cqu.activity.detail.DetailActivity;
import com.valdezo.thag.cqu.bean.QueryContentItemModel;
import com.valdezo.thag.cqu.bean.QueryContentSectionModel;
import com.k7tq.a2149.jwi.R;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import app.ui.camera.BaseCameraActivity;

import java.util.ArrayList;
import java.util.List;

public class LookupAdapter extends QMUIDefaultStickySectionAdapter<QueryContentSectionModel, QueryContentItemModel> {

    public BFYBaseActivity activity;

    public LookupAdapter(List<QMUISection<QueryContentSectionModel, QueryContentItemModel>> queryResultModels, BFYBaseActivity activity) {
        new ArrayList<>();
        // Kept for inflating every header and row, and for starting the detail screen on click.
        this.activity = activity;
    }

    @NonNull
    @Override
    public QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(activity).inflate(R.layout.recycler_lookup_right_header, parent, false);
        return new LookupHeaderHolder(v);
    }

    @Override
    public void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int sectionPosition, QMUISection<QueryContentSectionModel, QueryContentItemModel> section) {
        LookupHeaderHolder h = (LookupHeaderHolder) holder;
        // The header model's text labels the section; the count beside it is the number of items
        // in that section.
        h.typeView.setText(section.getHeader().getText());
        // The count is the value of section.getItemCount(), turned into text by concatenation
        // with an empty string.
        h.countView.setText("" + section.getItemCount());
    }

    @NonNull
    @Override
    public QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(activity).inflate(R.layout.recycler_lookup_item_word, parent, false);
        return new LookupWordHolder(v);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int sectionPosition, QMUISection<QueryContentSectionModel, QueryContentItemModel> section, int itemPosition) {
        LookupWordHolder word = (LookupWordHolder) holder;
        word.wordView.setText(section.getItemAt(itemPosition).getText());
        // Pinyin is shown only when it is non-null and non-empty. Otherwise the view is hidden, so
        // a recycled row does not keep the previous word's pinyin.
        if (section.getItemAt(itemPosition).getPinyin() != null && section.getItemAt(itemPosition).getPinyin().length() > 0) {
            word.pinyinView.setText(section.getItemAt(itemPosition).getPinyin());
            word.pinyinView.setVisibility(View.VISIBLE);
        }else{
            word.pinyinView.setVisibility(View.GONE);
        }

        // The whole row is the click target, not only the word text.
        word.lineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that follow each other too quickly, as judged by
                // BaseCameraActivity.isFastClick, are dropped.
                if (BaseCameraActivity.isFastClick()) {
                    return;
                }
                // The word is read back from the TextView at click time. It is therefore the text
                // most recently bound to this holder, not a value captured when the listener was
                // set.
                DetailActivity.openWordDetail(activity, word.wordView.getText().toString());
            }
        });
    }

    /**
     * Holder for a section header: typeView takes the header text and countView the item count.
     */
    public static class LookupHeaderHolder extends QMUIStickySectionAdapter.ViewHolder {

        public TextView typeView;
        public TextView countView;

        public LookupHeaderHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_lookup_item_type);
            countView = itemView.findViewById(R.id.tv_lookup_item_count);
        }
    }

    /**
     * Holder for one word row; lineView is the clickable container around wordView and pinyinView.
     */
    public static class LookupWordHolder extends QMUIStickySectionAdapter.ViewHolder {

        public TextView wordView;
        public TextView pinyinView;
        public LinearLayout lineView;

        public LookupWordHolder(View itemView) {
            super(itemView);
            wordView = itemView.findViewById(R.id.tv_lookup_word);
            pinyinView = itemView.findViewById(R.id.tv_lookup_pinyin);
            lineView = itemView.findViewById(R.id.line_main);
        }
    }
}
