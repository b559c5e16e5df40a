/*
 * Loads bundled data. JSON files are read from assets under "json/" and parsed with Gson, and
 * android.resource URIs are built for raw resources. loadCities and loadSounds both go through
 * loadJson, which rethrows any failure as is, without wrapping it or declaring it.
 */
package com.fentenor.pupu.ui.broadcast;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.fentenor.pupu.code.City;
import com.fentenor.pupu.code.SoundInfo;
import com.fentenor.pupu.api.GsonFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceLoader {

    /**
     * Collects the whole stream before decoding it as UTF-8, so a multi-byte character split
     * across two 1024-byte reads still decodes correctly. Closing the stream is left to the
     * caller.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, length);
        }
        return byteArrayOutputStream.toString("UTF-8");
    }

    private static String jsonPath(String fileName) {
        return "json/" + fileName;
    }

    public static Uri rawUri(Context context, String fileName) {
        return resourceUri(context, "raw/" + fileName);
    }

    public static Uri resourceUri(Context context, String resourceIdentifier) {
        if (TextUtils.isEmpty(resourceIdentifier)) {
            return null;
        }
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resourceIdentifier);
    }

    public static <T> T loadJson(Context context, Class<T> type, String path) {
        try {
            final String contents;
            // The try-with-resources closes the asset stream before Gson parses the text.
            try (InputStream inputStream = context.getAssets().open(jsonPath(path))) {
                contents = readStream(inputStream);
            }
            return GsonFactory.getGson().fromJson(contents, type);
        } catch (Throwable error) {
            // sneakyThrow always throws, so this statement never completes. Its RuntimeException
            // return type only lets the method end here for the compiler.
            throw sneakyThrow(error);
        }
    }

    public static City[] loadCities(Context context) {
        return loadJson(context, City[].class, "city2.json");
    }

    public static SoundInfo[] loadSounds(Context context) {
        return loadJson(context, SoundInfo[].class, "sound.json");
    }

    // Rethrows the original throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
        throw (E) error;
    }
}
