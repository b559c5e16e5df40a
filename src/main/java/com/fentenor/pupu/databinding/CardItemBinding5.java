/*
 * Stores typed references to a card item: the card, a title, a center image, a background image
 * and a cover tag. The constructor's first argument, a TextViewFont, is not stored. The textView
 * field instead holds the coverTag argument, and imageView holds centerImage.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class CardItemBinding5 extends ViewDataBinding {
	@NonNull
	public final CardView card;
	@NonNull
	public final TextView titleText;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final FrescoImageView bgImage;

	@NonNull
	public final TextView textView;

	protected CardItemBinding5(Object bindingComponent, View root, int localFieldCount, TextViewFont textView, CardView card, TextView titleText, ImageView centerImage, FrescoImageView bgImage, TextView coverTag) {
		super(bindingComponent, root, localFieldCount);
		this.card = card;
		this.titleText = titleText;
		this.imageView = centerImage;
		this.bgImage = bgImage;
		this.textView = coverTag;
	}
}
