package com.fentenor.pupu.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import g.b0;
import g.c0;
import g.h0;

import java.io.File;

/**
 * Create file part
 */
public final class FilePartFactory {

    /**
     * The "http" prefix also covers https, so such paths are never uploaded.
     */
    private static boolean isEmptyOrRemote(String path) {
        return TextUtils.isEmpty(path) || path.startsWith("http");
    }

    /**
     * Returns null for empty or remote paths, so callers must skip the part. The part's filename
     * is the file's own name.
     */
    @Nullable
    public static c0.b_2 createAudioPart(String key, String path) {
        if (isEmptyOrRemote(path)) {
            return null;
        }

        File file = new File(path);
        b0 audioA = b0.d("audio/mp4a-latm");
        return c0.b_2.b(key, file.getName(), h0.c(audioA, file));
    }

    @Nullable
    public static c0.b_2 createImagePart(String key, String path) {
        if (isEmptyOrRemote(path)) {
            return null;
        }

        File file = new File(path);
        // Always declared as PNG, whatever the file holds.
        b0 imageA = b0.d("image/png");
        return c0.b_2.b(key, file.getName(), h0.c(imageA, file));
    }

}
