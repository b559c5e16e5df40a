/*
 * Concrete, package-private signed-in user record that the owner adapter instantiates. It adds
 * nothing of its own: its one constructor passes all twenty-five values, in order, to
 * UserOwnerAutoValue, which holds them.
 */
package com.fentenor.pupu.user;

import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.Passport;
import com.fentenor.pupu.model.Premium;

import java.util.List;

/**
 * The concrete signed-in user record that OwnerTypeAdapter builds.
 */
final class UserOwnerValue extends UserOwnerAutoValue {
  UserOwnerValue(Premium premium, boolean hasFollow, boolean followEnabled, long id, String name, String avatarUrl, String description, int gender, String authenticationToken, String birthday, int ageType, int genderType, int distanceType, int priorityType, List<PUUser.Account> accountList, int stars, int hasPassword, int identifyType, Passport passport, long lastSigninTime, int hasOldUserLetter, Permissions permissions, boolean canPostSalon, PassportInfo passportInfo, int isWechat) {
    // The argument order must match the superclass constructor exactly. Many neighbours share a
    // type, such as the four preference ints or stars, hasPassword and identifyType, so a swap
    // would still compile but mix up fields.
    super(premium, hasFollow, followEnabled, id, name, avatarUrl, description, gender, authenticationToken, birthday, ageType, genderType, distanceType, priorityType, accountList, stars, hasPassword, identifyType, passport, lastSigninTime, hasOldUserLetter, permissions, canPostSalon, passportInfo, isWechat);
  }
}
