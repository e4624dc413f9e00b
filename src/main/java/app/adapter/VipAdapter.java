/*
 * Binds a list of maps to icon-and-title rows. Each map holds a display string under "title" and
 * an Integer drawable resource id under "img".
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k7tq.a2149.jwi.R;

import java.util.ArrayList;
import java.util.HashMap;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.VipHolder> {

    /**
     * Held by reference; positions 0 to 4 are read from it during binding.
     */
    public ArrayList<HashMap<String, Object>> items;

    public VipAdapter(ArrayList<HashMap<String, Object>> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public VipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new VipHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VipHolder holder, int position) {
        holder.titleView.setText(items.get(position).get("title").toString());
        // The cast unboxes the value to an int resource id, so a missing key or a non-Integer
        // value fails here.
        holder.iconView.setImageResource((Integer) items.get(position).get("img"));
    }

    @Override
    public int getItemCount() {
        // Always reports five rows, whatever the list size. The list must therefore hold at least
        // five maps, and any entries beyond the fifth are never shown.
        return 5;
    }

    public class VipHolder extends RecyclerView.ViewHolder {
        public TextView  titleView;
        public ImageView iconView;

        public VipHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_word);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
