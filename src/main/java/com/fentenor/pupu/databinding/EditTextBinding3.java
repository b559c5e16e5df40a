/*
 * Holds references to a button, a text input and a custom-font title for one layout. Of the five
 * views the constructor receives, only these three are kept; line and descriptionText are dropped.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class EditTextBinding3 extends ViewDataBinding {
	@NonNull
	public final Button button;
	@NonNull
	public final EditText editText;
	@NonNull
	public final TextViewFont titleText;

	protected EditTextBinding3(Object bindingComponent, View root, int localFieldCount, View line, Button button, TextView descriptionText, EditText editText, TextViewFont titleText) {
		super(bindingComponent, root, localFieldCount);
		this.button = button;
		this.editText = editText;
		this.titleText = titleText;
	}
}
