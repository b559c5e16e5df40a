/*
 * Exposes the package list layout's RecyclerView, button, texts, cloud images and edge images,
 * plus two included-layout bindings, as final fields. The constructor stores each argument and
 * registers both nested bindings as contained, so their rebind requests are scheduled through this
 * binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PackageListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.databinding.FontTextPairBaseBinding bottomAmuletBinding;
    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView cloud1;
    @NonNull
    public final ImageView cloud2;
    @NonNull
    public final ImageView cloud3;
    @NonNull
    public final ImageView cloud4;
    @NonNull
    public final com.fentenor.pupu.databinding.TitleBinding2 infoAmuletBinding;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView textHeader;
    @NonNull
    public final ImageView topImage;

    /**
     * Arguments are matched by position, so a subclass must pass all thirteen in this order.
     * bottomAmulet and infoAmulet are stored under names ending in Binding.
     */
    protected PackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bar,
        com.fentenor.pupu.databinding.FontTextPairBaseBinding bottomAmulet,
        ImageView bottomImage,
        Button button,
        ImageView cloud1,
        ImageView cloud2,
        ImageView cloud3,
        ImageView cloud4,
        com.fentenor.pupu.databinding.TitleBinding2 infoAmulet,
        RecyclerView list,
        TextView text,
        TextView textHeader,
        ImageView topImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomAmuletBinding = bottomAmulet;
        // Each setContainedBinding call follows its field assignment because it is passed the
        // stored field.
        setContainedBinding(this.bottomAmuletBinding);
        this.bottomImage = bottomImage;
        this.button = button;
        this.cloud1 = cloud1;
        this.cloud2 = cloud2;
        this.cloud3 = cloud3;
        this.cloud4 = cloud4;
        this.infoAmuletBinding = infoAmulet;
        setContainedBinding(this.infoAmuletBinding);
        this.list = list;
        this.text = text;
        this.textHeader = textHeader;
        this.topImage = topImage;
    }
}
