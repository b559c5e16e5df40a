/*
 * Gives every code-list row equal left and right margins and splits the vertical spacing between
 * rows.
 */
package com.fentenor.pupu.ui.profile;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class CodeItemSpacingDecoration extends RecyclerView.ItemDecoration {
	final int spacing;

	CodeItemSpacingDecoration(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(rect, view, parent, state);
		if (state.getItemCount() > 0) {
			rect.left = spacing;
			rect.right = spacing;
			// With spacing 33, every row gets 16 at the bottom and the first row also gets 16 at
			// the top, so rows end up 16 apart; integer division drops the odd pixel.
			rect.top = parent.getChildAdapterPosition(view) == 0 ? spacing / 2 : 0;
			rect.bottom = spacing / 2;
		}
	}
}
