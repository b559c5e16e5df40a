/*
 * Searches a view tree depth-first for a CardView and returns it, or returns the input view when
 * the tree has none.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.fentenor.pupu.util.function.ValueFunction;

class CardViewFinder implements ValueFunction<View, View> {

  CardViewFinder(CardPreviewActivity activity) {}

  /**
   * Each CardView found overwrites cardView, so with several in the tree the last one in child
   * order wins, and a CardView's own children are not searched.
   */
  private void findCardViewIn(View view) {
    if (view instanceof CardView) cardView = view;
    else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      int count = group.getChildCount();
      for (int i = 0; i < count; i ++)
        findCardViewIn(group.getChildAt(i));
    }
  }

  /**
   * Seeds the result with the input so a tree without any CardView returns the root itself.
   */
  @Override public View apply(View value) {
    cardView = value;
    findCardViewIn(value);
    return cardView;
  }

  View cardView;

}
