/*
 * Fills a fixed nine-cell prize board for a lucky draw. Each cell's prize is chosen by its
 * position, with prize amounts read from static fields of LuckyDrawActivity. Each cell's
 * background depends on whether it is one of the corner positions. A single selected index marks
 * one highlighted cell. selectNext steps it forward around the nine cells and clearSelection
 * removes it, and each is followed by a full refresh.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renteno.app.main.activity.LuckyDrawActivity;
import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraActivity;

public class LuckyDrawAdapter extends RecyclerView.Adapter {
    /**
     * -1 means no cell is highlighted; otherwise it is a position from 0 to 8.
     */
    public int selected = -1;
    public BaseCameraActivity callback;

    public LuckyDrawAdapter(BaseCameraActivity callback){
        this.callback = callback;
        clearSelection();
    }

    public void clearSelection(){
        selected = -1;
        notifyDataSetChanged();
    }

    public void selectNext(){
        // Steps wrap at the end: from 8 the next is 0, and from the cleared state -1 the next is
        // also 0.
        if (8 == selected){
            selected = 0;
        }else{
            selected ++;
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return 9;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LuckyDrawHolder h = (LuckyDrawHolder) holder;
        // Every bind first restores the default look, because the VIP branch below hides the title
        // and restyles the description. Without this reset, a recycled holder would carry that
        // look into other cells.
        h.vipIcon.setVisibility(View.GONE);
        h.titleView.setVisibility(View.VISIBLE);
        h.descView.setText("查询次数");
        h.descView.setTextColor(ContextCompat.getColor(callback, R.color.color_32a05f_80));
        h.descView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        // Prizes are paired on cells: 0 and 4 first prize, 1 and 7 VIP, 2 and 6 fourth, 3 and 8
        // third. The only position left, 5, gets the second prize.
        if (position == 0 || position == 4){
            // The amount is cast to int before it becomes text, so any fractional part is dropped.
            h.titleView.setText((int) LuckyDrawActivity.firstPrize + "");
        }else if (position == 1 || position == 7){
            h.titleView.setVisibility(View.GONE);
            h.vipIcon.setVisibility(View.VISIBLE);
            h.descView.setText("VIP会员");
            h.descView.setTextColor(ContextCompat.getColor(callback, R.color.color_f0a443_100));
            h.descView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        }else if (position == 2 || position == 6){
            h.titleView.setText((int) LuckyDrawActivity.fourthPrize + "");
        }else if (position == 3 || position == 8){
            h.titleView.setText((int) LuckyDrawActivity.thirdPrize + "");
        }else{
            h.titleView.setText((int) LuckyDrawActivity.secondPrize + "");
        }

        // Only the cell whose position equals selected shows the select icon; with selected at -1,
        // none does.
        h.selectIcon.setVisibility(selected == position ? View.VISIBLE : View.GONE);
        // Positions 0, 2, 6 and 8 get the backgrounds named for the four corners, and every other
        // position uses the centre one.
        if (position == 0){
            h.bgView.setBackground(ContextCompat.getDrawable(callback, R.drawable.bg_lucky_draw_item_top_left));
        }else if (position == 2){
            h.bgView.setBackground(ContextCompat.getDrawable(callback, R.drawable.bg_lucky_draw_item_top_right));
        }else if (position == 6){
            h.bgView.setBackground(ContextCompat.getDrawable(callback, R.drawable.bg_lucky_draw_item_bottom_left));
        }else if (position == 8){
            h.bgView.setBackground(ContextCompat.getDrawable(callback, R.drawable.bg_lucky_draw_item_bottom_right));
        }else{
            h.bgView.setBackground(ContextCompat.getDrawable(callback, R.drawable.bg_lucky_draw_item_center));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lucky_draw, parent, false);
        return new LuckyDrawHolder(holderView);
    }

    public static class LuckyDrawHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView vipIcon;
        public TextView descView;
        public ImageView selectIcon;
        public RelativeLayout bgView;

        public LuckyDrawHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            descView = itemView.findViewById(R.id.tv_desc);
            selectIcon = itemView.findViewById(R.id.iv_select);
            bgView = itemView.findViewById(R.id.rl_bg);
        }
    }
}
