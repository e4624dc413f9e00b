/*
 * Lists the courses of a RealmList and lets each row be added to or removed from study. The Realm
 * instance and the two icons are loaded once in the constructor. updateCourses swaps in a new list
 * and redraws everything, and until it is called the list is null and the adapter shows no rows.
 * Removing is done here by clearing the course's like flag in a Realm write transaction, while
 * adding is handed to the CourseListener, which also hears row taps with the course name.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.valdezo.thag.cqu.bean.CourseBean;
import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraActivity;
import io.realm.Realm;
import io.realm.RealmList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {

    public Context context;
    /**
     * Obtained from Realm.getDefaultInstance on the constructing thread; Realm instances are bound
     * to their thread, so the transactions in the click handler must run on that thread too.
     */
    public Realm realm;
    public Drawable addIcon, removeIcon;

    public RealmList<CourseBean> courses;
    public CourseListener listener;

    public CourseAdapter(Context context, int width, CourseListener listener) {
        this.context = context;
        realm = Realm.getDefaultInstance();
        this.addIcon = context.getResources().getDrawable(R.mipmap.course_detail_add);
        this.removeIcon = context.getResources().getDrawable(R.mipmap.course_detail_del);
        // Drawables need bounds before setCompoundDrawables will draw them; using the minimum size
        // keeps each icon at its natural size.
        addIcon.setBounds(0, 0, addIcon.getMinimumWidth(), addIcon.getMinimumHeight());
        removeIcon.setBounds(0, 0, removeIcon.getMinimumWidth(), removeIcon.getMinimumHeight());
        this.listener = listener;
    }

    /**
     * Stores the list by reference and redraws every row, since notifyDataSetChanged carries no
     * finer change information.
     */
    public void updateCourses(String titleName, RealmList<CourseBean> courses) {
        this.courses = courses;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_detail_data_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        final int i = position;
        // Row numbers start at 1, so position 0 shows "1".
        holder.numberView.setText((position + 1) + "");
        holder.titleView.setText(courses.get(position).getName());
        holder.wordCountView.setText(courses.get(position).getDescription() + "个词");
        // The like flag sets the button's state: liked rows get the remove label, orange color and
        // remove icon, other rows get the add label, green color and add icon. Both branches set
        // all three properties because a recycled holder keeps whatever the previous row set.
        if (courses.get(position).isLike()) {
            holder.addButton.setText("从学习移除");
            holder.addButton.setTextColor(context.getResources().getColor(R.color.color_f0a443_100));
            holder.addButton.setCompoundDrawables(removeIcon, null, null, null);
        } else {
            holder.addButton.setText("添加到学习");
            holder.addButton.setTextColor(context.getResources().getColor(R.color.color_32a05f_100));
            holder.addButton.setCompoundDrawables(addIcon, null, null, null);
        }
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseCameraActivity.isFastClick()) {
                    return;
                }
                // The flag is read again at click time, not taken from binding, so the action
                // follows the currently stored state.
                if (courses.get(i).isLike()) {
                    // The change is made inside a Realm transaction, and the transaction is
                    // committed before the list refreshes.
                    realm.beginTransaction();
                    courses.get(i).setLike(false);
                    realm.commitTransaction();
                    ToastUtils.showShort("已移除");
                    notifyDataSetChanged();
                    listener.onRemoveFromStudy();
                } else {
                    // Adding neither writes to Realm nor redraws here; the whole CourseBean is
                    // handed to the listener.
                    listener.onAddToStudy(courses.get(i));
                }
            }
        });

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseCameraActivity.isFastClick()) {
                    return;
                }
                listener.onClick(courses.get(i).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until updateCourses supplies a list, so the adapter can be attached before
        // data arrives.
        return courses != null ? courses.size() : 0;
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {

        public TextView numberView, titleView, wordCountView, addButton;
        public ConstraintLayout mainLayout;

        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_data_item_number);
            titleView = itemView.findViewById(R.id.tv_course_title);
            wordCountView = itemView.findViewById(R.id.tv_course_word_count);
            addButton = itemView.findViewById(R.id.tv_course_add);
            mainLayout = itemView.findViewById(R.id.cl_course_detail_main);
        }
    }

    public interface CourseListener {
        void onAddToStudy(CourseBean bean);

        void onRemoveFromStudy();

        void onClick(String title);
    }
}
