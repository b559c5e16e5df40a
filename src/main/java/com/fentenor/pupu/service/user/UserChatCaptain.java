package com.fentenor.pupu.service.user;

import com.fentenor.pupu.model.Passport;
import com.fentenor.pupu.user.PassportHolder;
import com.fentenor.pupu.user.PassportInfo;
import com.fentenor.pupu.user.UserProfile;

/**
 * The signed-in user as others see it, and the user's passport.
 */
public interface UserChatCaptain extends PassportHolder {
    UserProfile getCurrentUser();

    Passport getPassport();

    /** The passport's sale details; never null, with no price text when the record has none. */
    PassportInfo getPassportInfo();
}
