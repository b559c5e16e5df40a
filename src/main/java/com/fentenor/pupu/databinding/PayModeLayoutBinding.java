/*
 * Abstract binding base for the payment-mode screen. The constructor takes ten views in positional
 * order and keeps the list, three layouts and two TextViewFont views as public fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.TextViewFont;

public abstract class PayModeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final LinearLayout payModeLayout1;
    @NonNull
    public final RelativeLayout payModeLayout2;
    @NonNull
    public final TextViewFont payModeText1;
    @NonNull
    public final RelativeLayout payModeLayout3;
    @NonNull
    public final TextViewFont payModeText2;
    /**
     * Per the subclass's mapping, payModeLayout2 and payModeText1 come from the first mode's
     * pay_mode1_layout and pay_mode1_selected. payModeLayout3 and payModeText2 come from the
     * second mode's views.
     */
    protected PayModeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View appBar, TextView feedback, RecyclerView itemList, LinearLayout payModeLayout1
        , TextView payMode1, RelativeLayout payModeLayout2, TextViewFont payModeText1
        , TextView payMode2, RelativeLayout payModeLayout3, TextViewFont payModeText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.payModeLayout1 = payModeLayout1;
        this.payModeLayout2 = payModeLayout2;
        this.payModeText1 = payModeText1;
        this.payModeLayout3 = payModeLayout3;
        this.payModeText2 = payModeText2;
    }
}
