/*
 * Checks and requests the RECORD_AUDIO runtime permission and supplies the recorder
 * implementation.
 */
package com.fentenor.pupu.ui.card.edit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * 录音相关的工厂方法与权限辅助。
 */
public final class RecordAudioHelper {

    public static boolean hasRecordPermission(Context context) {
        int state = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO);
        return state == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestRecordPermission(
            Fragment fragment,
            int requestCode) {
        // Asks only when the permission is not yet granted; the answer arrives in the fragment's
        // onRequestPermissionsResult with this requestCode.
        if (!hasRecordPermission(fragment.getActivity())) {
            fragment.requestPermissions(
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    requestCode);
        }
    }

    /**
     * Each call returns a new MediaAudioRecorder with its own state.
     */
    public static AudioRecorder createRecorder() {
        return new MediaAudioRecorder();
    }
}
