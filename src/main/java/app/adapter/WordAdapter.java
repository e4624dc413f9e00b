/*
 * Lays out a word one character per RecyclerView cell. The item count is the string length,
 * position n shows the character at index n, and a null word shows no cells.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k7tq.a2149.jwi.R;

/**
 * 分享字adapter
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.CharHolder> {

    public String word;

    public WordAdapter(String word) {
        this.word = word;
    }

    @NonNull
    @Override
    public CharHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CharHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_share_word, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CharHolder holder, int position) {
        // Takes one UTF-16 unit per cell: "学习" gives cell 0 "学" and cell 1 "习".
        holder.charView.setText(word.substring(position, position + 1));
    }

    @Override
    public int getItemCount() {
        // Reads the field on each call, so after the word is reassigned the caller must notify the
        // adapter before the list reflects it.
        return word == null ? 0 : word.length();
    }

    public class CharHolder extends RecyclerView.ViewHolder {
        public TextView charView;

        public CharHolder(@NonNull View itemView) {
            super(itemView);

            charView = itemView.findViewById(R.id.tv_share_word);
        }
    }
}
