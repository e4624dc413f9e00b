/*
 * Lists search results in a RecyclerView. Each row shows the result's first pinyin reading and the
 * first entry of its name, built one character at a time; any character equal to the current
 * keyword gets the highlight color. Tapping a row passes the displayed name text to the caller's
 * OnWordClickListener. Before that, BaseCameraActivity's shared fast-click guard drops any tap
 * within 500 ms of the last accepted one. updateData replaces the keyword and the result together
 * and redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.camera.BaseCameraActivity;
import com.valdezo.thag.cqu.bean.SearchResultBean;
import com.k7tq.a2149.jwi.R;

/**
 * 搜索结果adapter
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultHolder> {

    public SearchResultBean searchResult;
    public Context         context;
    public OnWordClickListener listener;
    /**
     * Compared against single characters in onBindViewHolder, so only a one-character keyword can
     * ever be highlighted.
     */
    public String keyword = "";

    public SearchResultAdapter(SearchResultBean searchResult, Context context, OnWordClickListener listener) {
        this.searchResult = searchResult;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
        SearchResultBean.RetArrayBean ret = searchResult.getRet_array().get(position);
        // Falls back to an empty reading when the pinyin list is null or empty, so a result
        // without pinyin still binds.
        holder.pinyinView.setText(ret.getPinyin() != null && ret.getPinyin().size() > 0 ? ret.getPinyin().get(0) : "");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Only name index 0 is shown, and it must be present and non-null. Each character gets its
        // own span: with name "好学" and keyword "学", "好" takes the default color and "学" the
        // highlight color.
        for (int i = 0; i < ret.getName().get(0).length(); i++) {
            String str = ret.getName().get(0).substring(i, i + 1);
            SpannableString ss = new SpannableString(str);
            int color = str.equals(keyword) ? R.color.color_32a05f_100 : R.color.color_494949_100;
            // The chosen value is a color resource id, resolved to an actual color here; the span
            // covers the whole one-character string.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ss);
        }
        holder.nameView.setText(ssb);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseCameraActivity.isFastClick()) {
                    return;
                }
                // Reads the text back from the view, so the listener receives the plain name
                // without its color spans.
                listener.onClick(holder.nameView.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null result gives an empty list, but a non-null result must also have a non-null
        // ret_array.
        return searchResult == null ? 0 : searchResult.getRet_array().size();
    }

    public static class ResultHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView pinyinView;
        public ConstraintLayout itemLayout;

        public ResultHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            pinyinView = itemView.findViewById(R.id.pinyin);
            itemLayout = itemView.findViewById(R.id.cl_search_item);
        }
    }

    public void updateData(String key, SearchResultBean result) {
        keyword = key;
        searchResult = result;
        // Rebinds every row, since both the highlighted keyword and the rows themselves may have
        // changed.
        notifyDataSetChanged();
    }

    public interface OnWordClickListener {
        void onClick(String word);
    }
}
