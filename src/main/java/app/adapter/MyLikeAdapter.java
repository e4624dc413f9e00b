/*
 * Lists the user's liked words, and each row shows the word and its pinyin from a LikeWordBean.
 * Tapping a row opens DetailActivity for the word shown in that row, unless the tap follows
 * another one too quickly.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.valdezo.thag.cqu.activity.detail.DetailActivity;
import com.valdezo.thag.cqu.bean.LikeWordBean;
import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraActivity;

import java.util.List;

public class MyLikeAdapter extends RecyclerView.Adapter<MyLikeAdapter.MyLikeHolder> {
    /**
     * Read directly by the adapter, so changes to this list appear only after a notify call on the
     * adapter.
     */
    public List<LikeWordBean> words;
    public BFYBaseActivity activity;
    public MyLikeAdapter(BFYBaseActivity activity, List<LikeWordBean> words){
        this.activity = activity;
        this.words = words;
    }

    @Override
    public void onBindViewHolder(@NonNull MyLikeHolder holder, int i) {
        // Both texts are set on every bind, so a recycled row always shows the current entry.
        holder.wordView.setText(words.get(i).getWord());
        holder.pinyinView.setText(words.get(i).getPinyin());

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseCameraActivity.isFastClick()) {
                    return;
                }
                // The word comes from the TextView at click time, which is the word most recently
                // bound to this holder.
                DetailActivity.openWordDetail(activity, holder.wordView.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @NonNull
    @Override
    public MyLikeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_my_like_item, parent, false);
        return new MyLikeHolder(holderView);
    }

    public class MyLikeHolder extends RecyclerView.ViewHolder {
        public TextView wordView;
        public TextView pinyinView;
        public RelativeLayout rootView;
        public MyLikeHolder(@NonNull View itemView) {
            super(itemView);
            wordView = itemView.findViewById(R.id.tv_my_like_word);
            pinyinView = itemView.findViewById(R.id.tv_my_like_pinyin);
            rootView = itemView.findViewById(R.id.rl_main);
        }
    }
}
