/*
 * Shows a bottom sheet with a horizontal list of card types and reports the tapped item. Each tap
 * walks a listener list, the caller's listener first and then one that dismisses the dialog, so
 * the caller hears the choice before the sheet closes. An item's type code picks its layout, and a
 * code with no layout throws.
 */
package com.fentenor.pupu.ui.card.edit;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.recycler.BaseListAdapter;
import com.fentenor.pupu.adapter.recycler.BaseViewHolder;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

import java.util.LinkedList;
import java.util.List;

public class CardTypePicker {

  public interface OnTypeSelectedListener {

    void onSelected(CardTypeItem item);

  }

  public static void showCardTypePicker(Context context , List<CardTypeItem> items,
      OnTypeSelectedListener listener) {

    BottomSheetDialog dialog = UiUtils.createBottomSheet(context , R.layout.card_edit_bottom_layout);
    // The adapter's lambda walks this list at tap time, so the dismiss listener added after the
    // adapter is built still runs.
    List<OnTypeSelectedListener> listeners = new LinkedList<>();

    listeners.add(listener);
    CardTypeAdapter adapter = ObjectUtil.also(
        new CardTypeAdapter(t -> {
          for (OnTypeSelectedListener l : listeners) {
            l.onSelected(t);
          }
        }),
        (a) -> a.setItems(items)
    );

    ObjectUtil.also((RecyclerView) dialog.findViewById(R.id.list),
        t -> {
          t.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
              false));
          t.addItemDecoration(new SpacingItemDecoration(context.getResources()
              .getDimensionPixelSize(R.dimen.card_edit_bottom_card_type_padding)));
          t.setAdapter(adapter);
        });
    listeners.add(t -> dialog.dismiss());
    dialog.show();
  }

  private static class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
      // Only the first item gets left spacing and every item gets right spacing, so the gap
      // between neighbours is one spacing wide, not two.
      outRect.left = (parent.getChildAdapterPosition(view) == 0) ? spacing : 0;
      outRect.right = spacing;
    }

    private SpacingItemDecoration(int spacing) {
      this.spacing = spacing;
    }
  }

  private static class CardTypeAdapter extends BaseListAdapter<CardTypeItem> {

    private final OnTypeSelectedListener listener;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
      // No data is bound into the layouts; the holder only forwards its item when tapped.
      holder.itemView.setOnClickListener(r -> listener.onSelected(items.get(position)));
    }

    @Override
    public int getItemViewType(int position) {
      // The type code doubles as the view type, so each type gets its own layout through
      // getItemLayoutRes.
      return items.get(position).getType();
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
      switch (viewType) {
        case 10:
          return R.layout.card_type_entire_image_item_layout;
        case 11:
          return R.layout.card_type_text_item_layout;
        case 50:
          return R.layout.card_type_poem_text_item_layout;
        case 51:
          return R.layout.card_type_poem_image_item_layout;
        case 60:
          return R.layout.card_type_sound_item_layout;
        case 1:
          return R.layout.card_type_common_item_layout;
        default:
          // Any type code not listed above fails here when its view is created.
          throw new IllegalArgumentException("card type error");
      }
    }

    private CardTypeAdapter(OnTypeSelectedListener listener) {
      this.listener = listener;
    }
  }

}
