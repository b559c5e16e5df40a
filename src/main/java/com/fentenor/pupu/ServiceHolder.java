package com.fentenor.pupu;

import androidx.annotation.NonNull;

import com.fentenor.pupu.service.user.MediaServiceOptionProvider;
import com.fentenor.pupu.service.user.PackageCatalogHolder;
import com.fentenor.pupu.service.user.PackageFeedHolder;
import com.fentenor.pupu.service.user.ServerStore;
import com.fentenor.pupu.service.user.UserChatCaptain;
import com.fentenor.pupu.user.UserProfile;
import com.fentenor.pupu.user.UserProfile2;

/**
 * One UserProfile2 object backs every accessor, each typed as a different interface. All return
 * null before setService or after reset.
 */
public class ServiceHolder {

    private static UserProfile2 service;

    public static boolean isInitialized() {
        return service != null;
    }

    public static UserProfile2 getAccount() {
        return service;
    }

    public static MediaServiceOptionProvider getMedia() {
        return service;
    }

    public static UserChatCaptain getChat() {
        return service;
    }

    public static PackageCatalogHolder getCatalog() {
        return service;
    }

    public static PackageFeedHolder getFeed() {
        return service;
    }

    public static ServerStore getStore() {
        return service;
    }

    public static UserProfile getSession() {
        return service;
    }

    public static long getTimestamp() {
        // The current user's id, as every caller reads it. Throws NullPointerException when no
        // service is set.
        return getSession().getId();
    }


    public static void setService(@NonNull UserProfile2 s) {
        service = s;
    }

    public static void reset() {
        service = null;
    }
}
