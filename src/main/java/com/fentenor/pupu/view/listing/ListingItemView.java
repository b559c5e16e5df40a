/*
 * Editable list item that watches its text field and splits the text at the first newline. The
 * first part stays here, and the rest moves into a new item inserted just after this one in the
 * card. The callback is told after a short delay.
 */
package com.fentenor.pupu.view.listing;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.util.AttributeSet;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.listing.ListingCardItem;
import com.fentenor.pupu.view.gesture.SimpleTextWatcher;

public class ListingItemView extends ListingBaseView {

    /**
     * Index of this item within card.getItems(), used both to update it and to place the new item
     * after it.
     */
    private int position;
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            splitAtNewline(s.toString());
        }
    };

    public ListingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        holder.itemText.addTextChangedListener(textWatcher);
    }

    // Keeps the first line in this item and moves the rest into a new item below it
    private void splitAtNewline(String text) {
        int newline = text.indexOf("\n");
        if (newline > -1) {
            String current = text.substring(0, newline);
            // Setting the text fires the watcher again, but the kept part has no newline, so the
            // split stops there.
            holder.itemText.setText(current);
            card.getItems().get(position).setContent(current);

            ListingCardItem newItem = new ListingCardItem();
            newItem.setItemType(1);
            newItem.setStyle(1);
            // Only the first newline splits: "a\nb\nc" keeps "a" here and gives the new item
            // "b\nc".
            newItem.setContent(text.substring(newline + 1, text.length()));
            card.getItems().add(position + 1, newItem);
            // The insert notice is posted 100 ms later on the constructing thread's looper, after
            // the model list has already grown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onItemInserted(position + 1);
                }
            }, 100);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.detailedlist_item_layout;
    }
}
