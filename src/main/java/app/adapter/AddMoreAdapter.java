/*
 * Binds a RecyclerView of book cards, where each row combines the image resource id and subtitle
 * at the same index in two parallel lists with the BookBean at that index. The row count comes
 * from books alone, so imageIds and subtitles must each hold at least as many entries as books, or
 * binding throws IndexOutOfBoundsException. Taps on the row or on its go button are debounced
 * through BaseCameraActivity.isFastClick and then pass the book's title to the OnWordClickListener
 * given at construction.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valdezo.thag.cqu.bean.BookBean;
import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraActivity;

import java.util.ArrayList;
import java.util.List;

public class AddMoreAdapter extends RecyclerView.Adapter<AddMoreAdapter.AddMoreViewHolder> {

    /**
     * The constructor replaces these empty lists with the caller's own lists, stored by reference,
     * so later edits to them show only after the caller notifies the adapter.
     */
    public List<Integer> imageIds = new ArrayList<>();
    public List<String> subtitles = new ArrayList<>();

    public List<BookBean> books;
    public OnWordClickListener listener;

    public AddMoreAdapter(List<Integer> imageIds, List<String> subtitles, List<BookBean> books, OnWordClickListener listener) {
        this.imageIds = imageIds;
        this.subtitles = subtitles;
        this.books = books;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AddMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_add_more_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddMoreViewHolder holder, int position) {
        // The position is copied into a final local so the anonymous click listeners can capture
        // it; they read books again when clicked, so they see the list as it is at that moment.
        final int i = position;
        holder.bgImage.setImageResource(imageIds.get(position));
        holder.titleView.setText(books.get(position).getTitle());
        holder.dataView.setText(subtitles.get(position));
        // Appending an empty string turns the like count into text; passing the int straight to
        // setText would treat it as a string resource id.
        holder.countView.setText(books.get(position).getLikeNum() + "");
        // Shows the size of the book's name list after a slash, e.g. a list of 30 names displays
        // "/30".
        holder.totalView.setText("/" + books.get(position).getName().size());
        holder.goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseCameraActivity.isFastClick()) {
                    return;
                }
                listener.onClick(books.get(i).getTitle());
            }
        });

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseCameraActivity.isFastClick()) {
                    return;
                }
                listener.onClick(books.get(i).getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public class AddMoreViewHolder extends RecyclerView.ViewHolder {

        public ImageView bgImage;
        public TextView titleView, dataView, countView, totalView;
        public TextView goButton;
        public ConstraintLayout mainLayout;

        public AddMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.img_add_more_book_bg);
            titleView = itemView.findViewById(R.id.tv_add_more_title);
            dataView = itemView.findViewById(R.id.tv_add_more_data);
            countView = itemView.findViewById(R.id.tv_added_count);
            totalView = itemView.findViewById(R.id.tv_total_count);
            goButton = itemView.findViewById(R.id.tv_go_add);
            mainLayout = itemView.findViewById(R.id.cl_add_more_main);
        }
    }

    /**
     * Receives the title of the tapped book; both click targets in a row report the same value.
     */
    public interface OnWordClickListener {
        void onClick(String word);
    }
}
