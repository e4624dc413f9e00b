/*
 * Lists past search terms and passes the tapped term back through OnHistoryClickListener, ignoring
 * taps that BaseCameraActivity.isFastClick reports as too fast. A null history list shows no rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraActivity;

import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.HistoryViewHolder> {

    /**
     * Held by reference; changes to the list appear once the caller notifies the adapter.
     */
    public List<String> history;
    public OnHistoryClickListener listener;

    public HistorySearchAdapter(List<String> history, OnHistoryClickListener listener) {
        this.history = history;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_history_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        holder.wordView.setText(history.get(position));
        holder.wordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseCameraActivity.isFastClick()) {
                    return;
                }
                // The term is taken from the clicked TextView, whose text binding set from the
                // history entry at that position.
                listener.onClick(((TextView)v).getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return history != null ? history.size() : 0;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView wordView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            wordView = itemView.findViewById(R.id.tv_history_word);
        }
    }

    public interface OnHistoryClickListener {
        void onClick(String word);
    }

}
