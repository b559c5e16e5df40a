/*
 * Implements the announcement view on top of an inflated root, its version text and a
 * RecyclerView. startScroll first gives the list a loading adapter. setRecords then installs a
 * horizontal two-row grid with page snapping, a decoration that sizes each cell to a quarter of
 * the list and pads the record toward the page centre, a page indicator, and the record adapter.
 * setUpdateButtonVisible swaps the version text for the new-version views.
 */
package com.fentenor.pupu.ui.home;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.GridSnapHelper;
import com.fentenor.pupu.binder2.BinderAdapters;
import com.fentenor.pupu.binder2.RecordScales;
import com.fentenor.pupu.model.announcement.Record;
import com.fentenor.pupu.ui.pack.list.PagerIndicator;
import com.fentenor.pupu.util.UiUtils;

import java.util.List;

final class AnnouncementViewImpl implements AnnouncementActivity.AnnouncementView {
    final TextView versionText;
    final View root;
    final RecyclerView recyclerView;

    AnnouncementViewImpl(
            TextView versionText,
            View root,
            RecyclerView recyclerView
    ) {
        this.versionText = versionText;
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public void startScroll() {
        UiUtils.setupLoadingAdapter(recyclerView);
    }

    @Override
    public void setVersion(String version) {
        versionText.setText(version);
    }

    @Override
    public void setRecords(List<Record<?>> records) {
        new GridSnapHelper(4, i -> 1, i -> i % 4)
                .attachToRecyclerView(recyclerView);
        // Two rows laid out horizontally: positions 0 and 1 fill the first column and positions 2
        // and 3 the second, so four items make one page of two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2,
                LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(
                    Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell takes half the list's width and half its height, so a two-by-two page
                // fills the visible area.
                int itemWidth = parent.getWidth() / 2;
                int itemHeight = parent.getHeight() / 2;
                view.getLayoutParams().width = itemWidth;
                view.getLayoutParams().height = itemHeight;
                // The margin is one fiftieth of the cell width on every side; a 500 px cell gets
                // 10 px, which leaves 480 px of usable width.
                int padding = itemWidth / 50;
                int totalWidth = itemWidth - padding * 2;
                int totalHeight = itemHeight - padding * 2;
                int position = parent.getChildAdapterPosition(view);
                // The width and height that fitSize returns for the record's scale are compared
                // with the usable box, and any space left over goes into the padding below.
                int[] actualSize = UiUtils.fitSize(totalWidth, totalHeight,
                        RecordScales.scaleOf(records.get(position)));

                int extraWidth = totalWidth - actualSize[0];
                int extraHeight = totalHeight - actualSize[1];
                // The slot within the page decides which edges take the spare space. Slot 0 (top
                // left) takes it on the left and top, slot 1 (bottom left) on the left and bottom,
                // slot 2 (top right) on the right and top, and slot 3 (bottom right) on the right
                // and bottom. This pushes all four records toward the page centre.
                switch (position % 4) {
                    case 0:
                        view.setPadding(extraWidth + padding, extraHeight + padding, padding,
                                padding);
                        break;
                    case 1:
                        view.setPadding(extraWidth + padding, padding, padding,
                                extraHeight + padding);
                        break;
                    case 2:
                        view.setPadding(padding, extraHeight + padding, extraWidth + padding,
                                padding);
                        break;
                    case 3:
                        view.setPadding(padding, padding, extraWidth + padding,
                                extraHeight + padding);
                        break;
                }
            }
        });
        ((PagerIndicator) root.findViewById(R.id.indicator))
                .bind(recyclerView, new PagerIndicator.PageSource() {
                    @Override
                    public int getCount() {
                        // Rounds up to whole pages of four: 5 records give (5 + 3) / 4 = 2 pages,
                        // and 0 records give 0.
                        return (records.size() + 3) / 4;
                    }

                    @Override
                    public int getCurrentPosition() {
                        // Probes the point a quarter of the way into the list, which falls inside
                        // the top-left cell of the visible page. That child's adapter position
                        // divided by four is the page; a child at position 9 gives page 2.
                        int itemWidth = recyclerView.getWidth() / 4;
                        int itemHeight = recyclerView.getHeight() / 4;
                        View child = recyclerView.findChildViewUnder(itemWidth, itemHeight);
                        return recyclerView.getChildAdapterPosition(child) / 4;
                    }
                });
        // Setting this adapter replaces the loading adapter that startScroll installed.
        recyclerView.setAdapter(
                BinderAdapters.createAdapter(AnnouncementRecordBinder.INSTANCE, records));
    }

    @Override
    public void setUpdateButtonVisible(boolean hasNewVersion) {
        // The version text and the three new-version views take turns. INVISIBLE keeps their space
        // in the layout, so nothing shifts when they swap.
        versionText.setVisibility(hasNewVersion ? View.INVISIBLE : View.VISIBLE);
        root.findViewById(R.id.new_version_bg)
                .setVisibility(hasNewVersion ? View.VISIBLE : View.INVISIBLE);
        root.findViewById(R.id.new_version_text)
                .setVisibility(hasNewVersion ? View.VISIBLE : View.INVISIBLE);
        root.findViewById(R.id.new_version_button)
                .setVisibility(hasNewVersion ? View.VISIBLE : View.INVISIBLE);
    }
}
