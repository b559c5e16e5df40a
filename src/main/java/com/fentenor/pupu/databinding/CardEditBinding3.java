/*
 * Holds typed references to a card-editing layout. These are an image, four plain views, an edit
 * image view, a cover view, a filter view and two text inputs. The constructor stores ten of the
 * views it receives; the card and view arguments are accepted but not kept, so they cannot be
 * reached through this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.CardCoverView;
import com.fentenor.pupu.view.CardEditImageView;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.NestedScrollFilterView;

public abstract class CardEditBinding3 extends ViewDataBinding {
	@NonNull
	public final FrescoImageView image;
	@NonNull
	public final View firstView;
	@NonNull
	public final View secondView;
	@NonNull
	public final View thirdView;
	@NonNull
	public final View fourthView;
	@NonNull
	public final CardEditImageView editImage;
	@NonNull
	public final CardCoverView coverView;
	@NonNull
	public final NestedScrollFilterView filterView;
	@NonNull
	public final EditText editText;
	@NonNull
	public final EditText editText2;

	/**
	 * Arguments must follow the declared order exactly. The four plain Views and the two EditTexts
	 * share types, so swapping two of them would still compile but would bind the wrong views.
	 */
	protected CardEditBinding3(Object bindingComponent, View root, int localFieldCount, FrescoImageView image, View firstView, View secondView, View thirdView, View fourthView, CardView card, CardEditImageView editImage, CardCoverView coverView, NestedScrollFilterView filterView, View view, EditText editText, EditText editText2) {
		super(bindingComponent, root, localFieldCount);
		this.image = image;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.editImage = editImage;
		this.coverView = coverView;
		this.filterView = filterView;
		this.editText = editText;
		this.editText2 = editText2;
	}
}
