/*
 * Stores an integer project status in the default preferences. A project counts as closed only
 * when the stored value is 2; with nothing stored, the default 1 reads as not closed.
 */
package com.fentenor.pupu;

import android.content.Context;

import com.fentenor.pupu.util.PreferenceHelper;

public final class ProjectStatus {

    public static boolean isProjectClosed(Context context) {
        return PreferenceHelper.getDefaultPreferences(context).getInt("X-Project-Status", 1) == 2;
    }

    public static void setProjectStatus(Context context, int status) {
        PreferenceHelper.getDefaultPreferences(context)
                .edit()
                .putInt("X-Project-Status", status)
                .apply();
    }
}
