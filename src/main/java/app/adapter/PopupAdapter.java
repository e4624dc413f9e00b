/*
 * Backs a popup list of type choices. The constructor copies the given types and puts "全部内容" in
 * front, so the list always starts with that entry and every given type moves up one index. The
 * row whose index equals selectedIndex gets a different text colour and icon. A tap reports the
 * row's text and index to PopupListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraActivity;

import java.util.ArrayList;
import java.util.List;

public class PopupAdapter extends RecyclerView.Adapter<PopupAdapter.PopupHolder> {

    public List<String> items = new ArrayList<>();

    public PopupListener listener;
    public Context context;
    /**
     * Index into items after the front entry was added: 0 selects "全部内容", and types.get(k) sits at
     * k + 1.
     */
    public int selectedIndex = 0;

    public PopupAdapter(Context context, List<String> types, int selectedIndex, PopupListener listener) {
        this.context = context;
        items.addAll(types);
        // Inserted at the front after addAll, so with types ["a", "b"] items becomes ["全部内容", "a",
        // "b"].
        items.add(0, "全部内容");
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull PopupHolder holder, int i) {
        // Both branches set the colour and the icon, so a recycled row never keeps the highlight
        // from a different index.
        if (i == selectedIndex){
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_32a05f_100));
            holder.iconView.setImageResource(R.mipmap.next_red);
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_494949_100));
            holder.iconView.setImageResource(R.mipmap.pop_next);
        }
        holder.textView.setText("" + items.get(i));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseCameraActivity.isFastClick()) {
                    return;
                }
                // The index passed out is counted like selectedIndex, with 0 for the front entry.
                listener.onSelect(items.get(i), i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public PopupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_item, parent, false);
        return new PopupHolder(holderView);
    }

    public static interface PopupListener {
        void onSelect(String type, int index);
    }

    public class PopupHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public ImageView iconView;
        public RelativeLayout rootView;

        public PopupHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_pop_type);
            iconView = itemView.findViewById(R.id.img_pop_next);
            rootView = itemView.findViewById(R.id.rl_pop_main);
        }
    }

}
