/*
 * Holds typed references for a recruit question card. These are an image, an included
 * CardInfoBinding2, the card and its root layout, a RecruitQuestionView, and title and content
 * text. The included binding is registered as contained, so its rebind requests go through this
 * one. The upper and bottom LinearLayouts passed to the constructor are not stored.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.card.RecruitQuestionView;

public abstract class RecruitQuestionBinding extends ViewDataBinding {
	@NonNull
	public final FrescoImageView image;
	@NonNull
	public final CardInfoBinding2 cardInfo;
	@NonNull
	public final CardView card;
	@NonNull
	public final RelativeLayout rootLayout;
	@NonNull
	public final RecruitQuestionView recruitQuestion;
	@NonNull
	public final TextView title;
	@NonNull
	public final TextView content;

	protected RecruitQuestionBinding(Object bindingComponent, View root, int localFieldCount, FrescoImageView image, CardInfoBinding2 cardInfo, CardView card, RelativeLayout rootLayout, RecruitQuestionView recruitQuestion, LinearLayout upperLayout, LinearLayout bottomLayout, TextView title, TextView content) {
		super(bindingComponent, root, localFieldCount);
		this.image = image;
		this.cardInfo = cardInfo;
		setContainedBinding(this.cardInfo);
		this.card = card;
		this.rootLayout = rootLayout;
		this.recruitQuestion = recruitQuestion;
		this.title = title;
		this.content = content;
	}
}
