/*
 * Renders numbered example sentences, coloring each character green when it occurs anywhere in the
 * keyword and grey otherwise. Each bind rebuilds the styled text one character at a time in a
 * SpannableStringBuilder and sets it on the row.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k7tq.a2149.jwi.R;

import java.util.List;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder> {

    public Context context;
    public List<String> examples;
    public String keyword;

    public ExampleAdapter(Context context, List<String> examples, String keyword) {
        this.examples = examples;
        this.context = context;
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExampleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_detail_example, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        // A fresh builder on each bind keeps spans from a recycled row out of the new text.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Matching is per character, not per phrase: with keyword "学习", every 学 or 习 in the
        // sentence turns green even outside that phrase. substring(i, i + 1) takes one UTF-16
        // unit, so a character outside the Basic Multilingual Plane is split into two halves that
        // are compared separately. keyword must not be null, since contains is called on it for
        // every character.
        for (int i = 0; i < examples.get(position).length(); i++) {
            //获取每一个文字
            String word = examples.get(position).substring(i, i + 1);
            SpannableString span = new SpannableString(word);
            //判断关键字是否包含当前文字
            if (keyword.contains(word)) {
                // The span covers exactly the one character.
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_32a05f_100)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_494949_100)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append(span);
        }

        // Numbering starts at 1 for position 0.
        holder.countView.setText((position + 1) + "");
        holder.explainView.setText(builder);
    }

    @Override
    public int getItemCount() {
        return examples.size();
    }

    public class ExampleViewHolder extends RecyclerView.ViewHolder {

        public TextView countView, explainView;

        public ExampleViewHolder(@NonNull View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.tv_count);
            explainView = itemView.findViewById(R.id.tv_explain);
        }
    }

}
