/*
 * Holds six views of a calendar item, five text views and a picker view, as public final fields
 * that a concrete subclass finds and passes to the constructor. The class binds no data itself; it
 * only keeps the references.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the texts of one day page of the calendar.
 */
public abstract class CalendarInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView ageText;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView lunarText;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView noteText;

    @NonNull
    public final android.view.View pickerView;

    protected CalendarInfoItemBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView ageText
            , android.widget.TextView dateText
            , android.widget.TextView lunarText
            , android.widget.TextView nameText
            , android.widget.TextView noteText
            , android.view.View pickerView
    ) {
        // localFieldCount is forwarded unchanged to ViewDataBinding, and the fields are then
        // assigned in parameter order.
        super(bindingComponent, root, localFieldCount);
        this.ageText = ageText;
        this.dateText = dateText;
        this.lunarText = lunarText;
        this.nameText = nameText;
        this.noteText = noteText;
        this.pickerView = pickerView;
    }
}
