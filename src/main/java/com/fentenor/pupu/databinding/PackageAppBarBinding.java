/*
 * Exposes the two layouts included in the package app bar as nested bindings. Both are registered
 * as contained, so this binding schedules their rebinds. The constructor takes menuFlyPage first
 * and cardSmallPreface last, with the app bar View between them.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PackageAppBarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.databinding.EditorLayoutBinding cardSmallPrefaceBinding;
    @NonNull
    public final com.fentenor.pupu.databinding.TitleSubtitleFontBinding menuFlyPageBinding;

    protected PackageAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fentenor.pupu.databinding.TitleSubtitleFontBinding menuFlyPage,
        View appBar,
        com.fentenor.pupu.databinding.EditorLayoutBinding cardSmallPreface) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuFlyPageBinding = menuFlyPage;
        setContainedBinding(this.menuFlyPageBinding);
        this.cardSmallPrefaceBinding = cardSmallPreface;
        setContainedBinding(this.cardSmallPrefaceBinding);
    }
}
