/*
 * Drives a foldable, sticky-header list of filter types built from QMUI sections. Headers show a
 * section name with an arrow and a colour that reflect its fold state, and items are styled by
 * their isShow flag. The adapter keeps its own reference to the section list. A header tap
 * rewrites the fold flags in that list, hands it back to the base adapter with setData, refreshes,
 * and scrolls to the tapped header. The list given to the constructor or to setItems is therefore
 * the one the fold logic edits.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdezo.thag.cqu.bean.QueryLeftItemModel;
import com.valdezo.thag.cqu.bean.QueryLeftSectionModel;
import com.k7tq.a2149.jwi.R;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class TypeFilterAdapter extends QMUIDefaultStickySectionAdapter<QueryLeftSectionModel, QueryLeftItemModel> {
    public Context context;

    /**
     * The constructor replaces the initial empty list. Header clicks read and edit whichever list
     * this field holds at click time.
     */
    public List<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> items = new ArrayList<>();

    public TypeFilterAdapter(List<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItems(List<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> nItems) {
        // Only swaps the reference; nothing is redrawn until setData or a refresh is called on the
        // base adapter.
        this.items = nItems;
    }

    public List<QMUISection<QueryLeftSectionModel, QueryLeftItemModel>> getItems() {
        return items;
    }

    @NonNull
    @Override
    public QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_type_header, parent, false);
        return new TypeHeaderHolder(v);
    }

    @Override
    public void onBindSectionHeader(final QMUIStickySectionAdapter.ViewHolder holder, int sectionPosition, QMUISection<QueryLeftSectionModel, QueryLeftItemModel> section) {
        TypeHeaderHolder h = (TypeHeaderHolder) holder;
        Drawable upDrawable;
        // A folded section gives the grey name and the down arrow, an unfolded one the green
        // name and the up arrow. The header click below toggles the fold of the tapped section.
        if (section.isFold()) {
            h.nameView.setTextColor(context.getResources().getColor(R.color.color_494949_100));
            upDrawable = context.getDrawable(R.mipmap.type_down);
        } else {
            h.nameView.setTextColor(context.getResources().getColor(R.color.color_32a05f_100));
            upDrawable = context.getDrawable(R.mipmap.type_up);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first. With empty bounds the arrow would not show.
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        h.nameView.setCompoundDrawables(null, null, upDrawable, null);

        h.nameView.setText(section.getHeader().getText());
        h.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accordion behaviour: getSectionIndex maps the adapter position to a section index.
                // The tapped section flips its fold and every other section is folded, so at
                // most one section is in the other state at a time.
                for (int i = 0; i < getItems().size(); i++) {
                    // getAdapterPosition is read at click time, so it reflects the header's
                    // current place even after earlier folds have shifted the rows.
                    if (i == getSectionIndex(holder.getAdapterPosition())) {
                        getItems().get(i).setFold(!items.get(i).isFold());
                    } else {
                        getItems().get(i).setFold(true);
                    }
                }
                // The updated list is pushed back to the base adapter and refreshed before
                // scrollToSectionHeader(section, true) is called for the tapped section.
                setData(getItems(), true);
                refreshCustomData();
                scrollToSectionHeader(section, true);
            }
        });
    }

    @NonNull
    @Override
    public QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_type_item, parent, false);
        return new TypeItemHolder(v);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int sectionPosition, QMUISection<QueryLeftSectionModel, QueryLeftItemModel> section, int itemPosition) {
        TypeItemHolder h = (TypeItemHolder) holder;

        h.nameView.setText(section.getItemAt(itemPosition).getText());

        // Items with isShow set get a white background and green text; the others get the second
        // background and text colour. Both branches set both properties, so a recycled row is
        // always restyled.
        if (section.getItemAt(itemPosition).isShow()) {
            h.nameView.setBackgroundResource(R.color.white);
            h.nameView.setTextColor(Color.parseColor("#32A05F"));
        } else {
            h.nameView.setBackgroundResource(R.color.color_e8efea_100);
            h.nameView.setTextColor(Color.parseColor("#8C9790"));
        }
    }

    /**
     * Holder for an item row; its single TextView carries the text, background and colour.
     */
    public static class TypeItemHolder extends QMUIStickySectionAdapter.ViewHolder {

        public TextView nameView;

        public TypeItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_type_item);
        }
    }

    /**
     * Holder for a section header. The arrow is drawn as the TextView's end compound drawable, so
     * the whole header is one click target.
     */
    public static class TypeHeaderHolder extends QMUIStickySectionAdapter.ViewHolder {

        public TextView nameView;

        public TypeHeaderHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_type_header);
        }
    }
}
