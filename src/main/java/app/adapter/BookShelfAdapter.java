/*
 * Shows a shelf of CourseBean books in a RecyclerView that has two modes, held in the editing
 * flag. In browse mode the list gets one extra tile after the last book. That tile opens
 * AddMoreActivity, and tapping a book's cover passes the book to BookListener.onOpen. In edit mode
 * there is no extra tile and each cell shows a delete button. A delete tap calls
 * BookListener.onDelete, then removes the book from the adapter's list and redraws. updateData
 * switches the mode and the list together and triggers a full rebind.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdezo.thag.cqu.activity.learn.AddMoreActivity;
import com.valdezo.thag.cqu.bean.CourseBean;
import com.k7tq.a2149.jwi.R;

import app.dialog.BookLoader;
import app.ui.camera.BaseCameraActivity;

import java.util.List;

public class BookShelfAdapter extends RecyclerView.Adapter<BookShelfAdapter.BookViewHolder> {

    public Context context;
    public BookListener listener;
    public List<CourseBean> books;
    /**
     * Read by getItemCount and onBindViewHolder. updateData changes it together with a full
     * refresh, so the item count and the bound cells stay in step.
     */
    public boolean editing;//是否是编辑模式

    public BookShelfAdapter(Context context, List<CourseBean> books, BookListener listener) {
        this.context = context;
        this.listener = listener;
        this.books = books;
        this.editing = false;
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int i) {
        if (editing) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }

        // In browse mode i can equal books.size() for the add tile, so the list is only read when
        // i is a real book index.
        if (i < books.size()) {
            if (books.get(i).isRecommend()) {
                holder.recommendView.setVisibility(View.VISIBLE);
            } else {
                holder.recommendView.setVisibility(View.GONE);
            }
        }

        if (editing){
            holder.coverView.setImageResource(BookLoader.coverResIdOf(books.get(i).getBookName()));
            holder.titleView.setText(books.get(i).getName());

            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener hears about position i before the book is removed here. If it
                    // shares this list, it still sees the old entry at that index.
                    listener.onDelete(i);
                    // The bound check keeps remove(i) from throwing when the list no longer
                    // reaches index i.
                    if (i < books.size()) {
                        books.remove(i);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        if (!editing && i < books.size()) {
            holder.coverView.setImageResource(BookLoader.coverResIdOf(books.get(i).getBookName()));
            holder.titleView.setText(books.get(i).getName());
        }else if (!editing && i == books.size()) {
            holder.coverView.setImageResource(R.mipmap.add_book);
            holder.titleView.setText("");
            holder.recommendView.setVisibility(View.GONE);
        }

        holder.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseCameraActivity.isFastClick()) {
                    return;
                }
                // Covers do nothing in edit mode; only the delete button reacts there.
                if (editing) return;
                // i == books.size() can only hold in browse mode, where it marks the add tile.
                if (i == books.size()) {
                    // Does not open a second AddMoreActivity when the current activity returned by
                    // ActivityUtils.getTopActivity() is already one.
                    if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof AddMoreActivity) return;
                    Intent intent = new Intent(context, AddMoreActivity.class);
                    context.startActivity(intent);
                } else {
                    listener.onOpen(books.get(i));
                }
            }
        });
    }

    /**
     * A null list keeps the current one, so passing null changes only the mode, and the refresh
     * still runs.
     */
    public void updateData(boolean editing, List<CourseBean> books) {
        this.editing = editing;
        if (books != null)
            this.books = books;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (editing) {
            return books.size();
        }
        // One more than the book count for the trailing add tile; with an empty list, browse mode
        // still shows that single tile.
        return books.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(context).inflate(R.layout.recycler_learn_book_item, parent, false);
        return new BookViewHolder(holderView);
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView coverView;
        public RelativeLayout deleteView;
        public ImageView recommendView;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_learn_book_title);
            coverView = itemView.findViewById(R.id.img_learn_book_bg);
            deleteView = itemView.findViewById(R.id.rl_learn_book_del);
            recommendView = itemView.findViewById(R.id.img_learn_recommend);
        }
    }

    public interface BookListener {
        void onOpen(CourseBean book);

        void onDelete(int position);
    }
}
