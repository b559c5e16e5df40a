package com.fentenor.pupu;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.fentenor.pupu.api.GsonFactory;
import com.fentenor.pupu.event.account.PUCurrentUserEvent;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.service.user.MediaServiceOptionProvider;
import com.fentenor.pupu.service.user.PackageCatalogHolder;
import com.fentenor.pupu.service.user.PackageFeedHolder;
import com.fentenor.pupu.service.user.ServerStore;
import com.fentenor.pupu.service.user.UserChatCaptain;
import com.fentenor.pupu.user.SearchResult;
import com.fentenor.pupu.user.UserProfile;
import com.fentenor.pupu.user.UserOwner;

import de.greenrobot.event.EventBus;

/**
 * One UserOwner object backs every accessor, each typed as a different interface. All return
 * null before setService or after reset. The old-generation screens read the same user as a PUUser
 * from the sticky PUCurrentUserEvent on the EventBus 2 default bus, which setService posts and
 * reset removes.
 */
public class ServiceHolder {

    private static UserOwner service;

    public static boolean isInitialized() {
        return service != null;
    }

    public static UserOwner getAccount() {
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

    /** The signed-in user's id, which the screens compare with creator and owner ids. */
    public static long getTimestamp() {
        // Throws NullPointerException when no service is set.
        return getSession().getId();
    }


    public static void setService(@NonNull UserOwner s) {
        service = s;
        // PUUser reads the same server record, so the session user's JSON makes it.
        Gson gson = GsonFactory.getGson();
        PUUser user = gson.fromJson(gson.toJsonTree(s, SearchResult.class), PUUser.class);
        EventBus.getDefault().postSticky(new PUCurrentUserEvent(user));
    }

    public static void reset() {
        service = null;
        EventBus.getDefault().removeStickyEvent(PUCurrentUserEvent.class);
    }
}
