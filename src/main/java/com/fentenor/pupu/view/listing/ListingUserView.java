/*
 * Card view that inflates the user info layout. At construction it reads three gray color
 * resources into final fields for dark, medium and light text, so they are fixed for the view's
 * lifetime.
 */
package com.fentenor.pupu.view.listing;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;

import com.fentenor.pupu.R;

public class ListingUserView extends ListingCardView {

    final int darkTextColor;
    final int mediumTextColor;
    final int lightTextColor;

    public ListingUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        darkTextColor = context.getResources().getColor(R.color.gray_4a4a4a);
        mediumTextColor = context.getResources().getColor(R.color.gray_9b9b9b);
        lightTextColor = context.getResources().getColor(R.color.gray_a1a1a1);
    }

    @Override
    protected int getContentId() {
        return R.layout.card_user_info;
    }
}
