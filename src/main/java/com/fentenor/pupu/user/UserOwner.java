package com.fentenor.pupu.user;

import android.content.Context;

import com.fentenor.pupu.service.user.MediaServiceOptionProvider;
import com.fentenor.pupu.service.user.PackageCatalogHolder;
import com.fentenor.pupu.service.user.PackageFeedHolder;
import com.fentenor.pupu.service.user.ServerStore;
import com.fentenor.pupu.service.user.UserChatCaptain;

/**
 * The signed-in user, as the account replies carry it; replies deserialize it as SearchResult.
 * ServiceHolder hands it out under each of the interfaces it extends.
 */
public interface UserOwner extends UserProfile, MediaServiceOptionProvider, UserChatCaptain,
        PackageCatalogHolder, PackageFeedHolder, ServerStore {

    /** The session token to store after a sign-in. */
    String getToken();

    /** True for a user who has the old users' letter still to read. */
    boolean isOldUser();

    /** True while the user has no premium, so a premium hint may be shown. */
    boolean shouldShowHint(Context context);

    boolean shouldShowPremiumHint(Context context);

    boolean shouldShowPremiumGuide(Context context);

    /** What the user may do; never null, all false when the record carries no "permissions". */
    Permissions getPermissions();

    /** This account as a user, for the checks on what the user may post. */
    UserOwner getUser();

    /** True when the record's "can_post_salon" allows posting to a salon; false when absent. */
    boolean canPostToSalon();
}
