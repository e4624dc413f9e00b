/*
 * Shows a mixed list of section headings and words built from StudyDataBean.WordBean entries: an
 * entry whose D value equals "title" is a heading, and any other entry is a word. getItemViewType
 * returns the position itself, so onCreateViewHolder can look up the entry by that number to
 * choose the layout and the views the holder finds. Tapping a word row opens its detail screen
 * through DetailActivity.openWordDetail.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.valdezo.thag.cqu.activity.detail.DetailActivity;
import com.valdezo.thag.cqu.bean.StudyDataBean;
import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraActivity;

import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordViewHolder> {

    public BFYBaseActivity activity;
    public List<StudyDataBean.WordBean> words;


    public WordListAdapter(BFYBaseActivity activity, List<StudyDataBean.WordBean> words) {
        this.activity = activity;
        this.words = words;

    }

    @Override
    public int getItemViewType(int position) {
        // With the position as the view type, a holder is reused only for the same position, so a
        // heading layout is never bound to a word entry; the cost is that rows are never recycled
        // across positions.
        return position;
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType holds a position here, so words.get(viewType) is the entry this holder will be
        // bound to; getD must not be null for equals to be called on it.
        if (words.get(viewType).getD().equals("title")) {
            return new WordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_course_detail_item, parent, false), words.get(viewType));
        } else {
            return new WordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_course_word_item, parent, false), words.get(viewType));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        // For headings N goes to the type view and P to the count view; for words N goes to the
        // word view and P to the pinyin view.
        if (words.get(position).getD().equals("title")) {
            holder.typeView.setText(words.get(position).getN());
            holder.countView.setText(words.get(position).getP());
        } else {
            holder.wordView.setText(words.get(position).getN());
            holder.pinyinView.setText(words.get(position).getP());
            // The D text is shown only when it is longer than one character, e.g. "v" hides the
            // view while "动词" is shown.
            if (words.get(position).getD() != null && words.get(position).getD().length() > 1) {
                holder.dataView.setText(words.get(position).getD());
            } else {
                holder.dataView.setVisibility(View.GONE);
            }
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseCameraActivity.isFastClick()) {
                        return;
                    }
                    // position is read inside the listener; because each holder belongs to a
                    // single position, the captured value stays correct.
                    DetailActivity.openWordDetail(activity, words.get(position).getN());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return words != null ? words.size() : 0;
    }

    public class WordViewHolder extends RecyclerView.ViewHolder {
        //title
        public TextView typeView, countView;

        //word
        public TextView wordView, pinyinView, dataView;
        public ConstraintLayout mainLayout;

        /**
         * The bean decides which set of views is looked up, so the other kind's views stay null;
         * binding reads only the set matching the same entry.
         */
        public WordViewHolder(@NonNull View itemView, StudyDataBean.WordBean bean) {
            super(itemView);
            if (bean.getD().equals("title")) {
                typeView = itemView.findViewById(R.id.tv_type);
                countView = itemView.findViewById(R.id.tv_word_count);
            } else {
                wordView = itemView.findViewById(R.id.tv_word);
                mainLayout = itemView.findViewById(R.id.cl_word_main);
                pinyinView = itemView.findViewById(R.id.tv_pinyin);
                dataView = itemView.findViewById(R.id.tv_data);
            }
        }
    }
}
