/*
 * Shows one package in edit form. Each setPackage call removes the previous child, inflates the
 * layout that the binder reports through getType, binds the package into it and adds it filling
 * this layout.
 */
package com.fentenor.pupu.view.packageview.pgitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.packagebinding.NormalEditBinder;
import com.fentenor.pupu.model.PUPackage;

/**
 * 编辑 packageitem
 */
public class EditPackageItemView extends RelativeLayout {

    public EditPackageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPackage(PUPackage pkg) {
        removeAllViews();
        ViewBinder<PUPackage> binder = new NormalEditBinder();
        // Inflated with no parent, so its size comes from the MATCH_PARENT values passed to
        // addView.
        View view = LayoutInflater.from(getContext()).inflate(binder.getType(), null);
        binder.bind(view, pkg);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

}
