/*
 * Flattens catalogs and their chapters into one RecyclerView list, each catalog becoming a header
 * item followed by one item per chapter. getItemViewType packs the header and selected flags into
 * the view type, and onCreateViewHolder styles the text from those bits, so styling is fixed per
 * view type while onBindViewHolder only sets the title and tags the row with its item. One shared
 * click listener reads that tag back and reports the position, catalog id and chapter id to the
 * registered CatalogClickListener; clicks are dropped while no listener is set.
 */
package com.fentenor.pupu.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.recycler.BaseViewHolder;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;

import java.util.ArrayList;
import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter<BaseViewHolder>{

    /**
     * Header items carry chapter id 0; chapter items carry their parent catalog's id alongside
     * their own chapter id.
     */
    private class CatalogItem {
        boolean isHeader;
        String title;
        int chapterId;
        long catalogId;
        boolean selected;

        CatalogItem(boolean isHeader, String title, long catalogId, int chapterId, boolean selected) {
            this.isHeader = isHeader;
            this.chapterId = chapterId;
            this.catalogId = catalogId;
            this.title = title;
            this.selected = selected;
        }
    }

    private List<CatalogItem> items = new ArrayList<>();
    private CatalogClickListener listener;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(listener !=  null) {
                // The tag is set in onBindViewHolder; CatalogItem does not override equals, so
                // indexOf matches by identity and finds the exact item that was clicked.
                CatalogItem catalogItem =  (CatalogItem) view.getTag();
                if(catalogItem != null) {
                    int position = items.indexOf(catalogItem);
                    listener.onItemClick(position, catalogItem.catalogId, catalogItem.chapterId);
                }
            }
        }
    };

    public CatalogAdapter(List<Catalog> catalogs, long catalogId, long chapterId) {
        for(Catalog catalog: catalogs) {
            List<Chapter> chapters =  catalog.getChapterList();
            // A header is selected only when no chapter is asked for and its catalog id matches:
            // catalogId 5 with chapterId 0 marks catalog 5's header, while chapterId 12 leaves
            // every header unselected.
            boolean isSelected = chapterId == 0 ? catalog.getCatalogId() == catalogId : false;
            items.add( new CatalogItem(true, catalog.getCatalogName(),
                    catalog.getCatalogId(), 0, isSelected));
            for(Chapter chapter: chapters) {
                // Both ids must match, so a chapter id that also occurs under another catalog is
                // not marked there.
                isSelected = catalog.getCatalogId() == catalogId && chapter.getChapterId() == chapterId;
                items.add(new CatalogItem(false, chapter.getTitle(),
                        catalog.getCatalogId(), chapter.getChapterId(), isSelected));
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the passed value.
        position = holder.getAdapterPosition();
        TextView textView = (TextView) holder.findView(R.id.item);
        textView.setText(items.get(position).title);
        holder.itemView.setTag(items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.catalog_item, null);
        TextView textView = itemView.findViewById(R.id.item);
        // Bit 0x1 marks a header, which gets larger light-grey text and the full vertical margin
        // as padding; chapters get smaller, darker text and half that margin.
        if((viewType & 1) != 0) {
            textView.setTextColor(Color.rgb(199,199,199));
            textView.setTextSize(18);
            int margin = textView.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
            textView.setPadding(textView.getPaddingLeft(), margin,
                    textView.getPaddingRight(), margin);
        } else {
            textView.setTextSize(16);
            textView.setTextColor(Color.rgb(121, 121, 121));
            int margin = textView.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin) / 2;
            textView.setPadding(textView.getPaddingLeft(), margin,
                    textView.getPaddingRight(), margin);
        }

        // The selected bit overrides the colour on top of the header or chapter styling; a
        // selected chapter arrives here as type 0x110.
        if((viewType & 0x100) != 0) {
            textView.setTextColor(Color.rgb(255,202,0));
        }
        itemView.setOnClickListener(clickListener);
        return new BaseViewHolder(itemView);
    }

    public void setListener(CatalogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Flags: 0x1 catalog header, 0x10 chapter, 0x100 selected entry
    @Override
    public int getItemViewType(int position) {
        // For example, a selected header gives 0x100 | 1 = 0x101 and an unselected chapter gives
        // 16 (0x10).
        return (items.get(position).selected ? 0x100 : 0) | ( items.get(position).isHeader ? 1 : 16);
    }


    public interface CatalogClickListener {
        void onItemClick(int position, long catalogId, long chapterId);
    }
}
