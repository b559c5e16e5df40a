/*
 * Inflates the announcement dialog layout, finds its version text and list, routes the new-version
 * button's clicks to the given listener, and wraps these views in the view implementation.
 */
package com.fentenor.pupu.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;

public final class AnnouncementViewFactory {

    public static AnnouncementActivity.AnnouncementView create(
            Context context,
            AnnouncementActivity.AnnouncementView.UpdateClickListener updateClickListener
    ) {
        // Inflated without a parent, so the result is a detached root that the activity later sets
        // as its content view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_announcement, null);
        TextView versionText = view.findViewById(R.id.version);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        // The activity passes its actions object here, so a tap reaches onUpdateClick.
        view.findViewById(R.id.new_version_button).setOnClickListener(v -> updateClickListener.onUpdateClick());
        return new AnnouncementViewImpl(versionText, view, recyclerView);
    }
}
