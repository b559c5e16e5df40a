/*
 * Wraps the TimePicker of one layout in a final field, assigned once in the constructor right
 * after ViewDataBinding takes the binding component, root and local field count.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerBinding extends ViewDataBinding {
    @NonNull
    public final TimePicker timePicker;
    protected TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TimePicker timePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timePicker = timePicker;
    }
}
