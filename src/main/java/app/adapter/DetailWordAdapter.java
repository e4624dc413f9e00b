/*
 * Shows a list of words, one TextView per row, and opens the word detail screen for a tapped word
 * through DetailActivity.openWordDetail with the hosting activity. Taps that
 * BaseCameraActivity.isFastClick reports as too fast are dropped.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.valdezo.thag.cqu.activity.detail.DetailActivity;
import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraActivity;

import java.util.List;

public class DetailWordAdapter extends RecyclerView.Adapter<DetailWordAdapter.WordItemViewHolder> {

    public BFYBaseActivity activity;
    public List<String> words;

    public DetailWordAdapter(BFYBaseActivity activity, List<String> words) {
        this.activity = activity;
        this.words = words;
    }

    @NonNull
    @Override
    public WordItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_detail_word_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WordItemViewHolder holder, int position) {
        holder.wordView.setText(words.get(position));
        holder.wordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseCameraActivity.isFastClick()) {
                    return;
                }
                // The word is read back from the clicked TextView, not from the list, so the
                // screen opens with the text the view shows at click time.
                DetailActivity.openWordDetail(activity, ((TextView)v).getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is used without a null check, so it must be non-null from construction on.
        return words.size();
    }

    public class WordItemViewHolder extends RecyclerView.ViewHolder {

        public TextView wordView;

        public WordItemViewHolder(@NonNull View itemView) {
            super(itemView);
            wordView = itemView.findViewById(R.id.tv_detail_word_item);

        }
    }
}
