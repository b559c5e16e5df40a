/*
 * Shows a bottom sheet of share destinations for a ShareAction: a cancel button and a four-column
 * grid that ShareAdapter fills with ShareTarget entries.
 */
package com.fentenor.pupu.util;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fentenor.pupu.R;

import io.reactivex.rxjava3.core.Observable;

public final class ShareDialogs {

    public static void show(Activity activity, ShareAction action) {
        BottomSheetDialog dialog = UiUtils.createBottomSheet(activity, R.layout.dialog_share);
        ObjectUtil.also(dialog, sheet -> {
            sheet.findViewById(R.id.cancel).setOnClickListener(view -> sheet.cancel());

            RecyclerView list = sheet.findViewById(R.id.list);
            ObjectUtil.also(list, v -> {
                v.setLayoutManager(new GridLayoutManager(activity, 4));
                // picture shares have no link to copy
                ShareTarget[] targets = Observable.fromArray(ShareTarget.values())
                        .filter(t -> !(action instanceof ShareTypePic) || t != ShareTarget.CopyLink)
                        .toList()
                        .map(
                                t -> {
                                    // RxJava runs synchronously here: fromArray emits every
                                    // constant in declaration order at subscription, so
                                    // blockingGet returns at once. For a ShareTypePic action the
                                    // seven targets become six, and the list is copied into an
                                    // array of that size for ShareAdapter.
                                    ShareTarget[] ts = new ShareTarget[t.size()];
                                    t.toArray(ts);
                                    return ts;
                                }
                        ).blockingGet();
                v.setAdapter(new ShareAdapter(targets, sheet, action, activity));
            });
        });
        dialog.show();
    }
}
