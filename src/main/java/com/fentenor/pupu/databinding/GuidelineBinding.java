/*
 * Base binding whose constructor accepts seven views, including a Guideline, yet stores none of
 * them. It only forwards the binding component, root and local field count to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class GuidelineBinding extends ViewDataBinding {
	protected GuidelineBinding(Object bindingComponent, View root, int localFieldCount, View textLayout, View imageContainer, Guideline center, TextViewFont title, TextView subtitle, TextViewFont caption, TextView textView) {
		super(bindingComponent, root, localFieldCount);
	}
}
