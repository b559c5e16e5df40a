/*
 * Turns a local file path into an OkHttp multipart form part, using the file name as the part's
 * filename and a fixed media type for each kind (audio or PNG image). Paths that are empty or
 * start with "http" yield null, so callers must handle a missing part.
 */
package com.fentenor.pupu.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

/**
 * Create file part
 */
public final class FilePartFactory {

    /**
     * The "http" prefix also matches "https" paths.
     */
    private static boolean isEmptyOrRemote(String path) {
        return TextUtils.isEmpty(path) || path.startsWith("http");
    }

    @Nullable
    public static MultipartBody.Part createAudioPart(String key, String path) {
        if (isEmptyOrRemote(path)) {
            return null;
        }

        File file = new File(path);
        MediaType audioA = MediaType.parse("audio/mp4a-latm");
        return MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(audioA, file));
    }

    @Nullable
    public static MultipartBody.Part createImagePart(String key, String path) {
        if (isEmptyOrRemote(path)) {
            return null;
        }

        File file = new File(path);
        MediaType imageA = MediaType.parse("image/png");
        return MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(imageA, file));
    }

}
