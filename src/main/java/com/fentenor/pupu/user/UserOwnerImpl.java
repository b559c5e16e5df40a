/*
 * Immutable owner record: the eight user fields also held by UserImpl, plus token, birthday, four
 * type codes, an account list, counts and flags, passport, sign-in time, permissions and passport
 * info. The constructor checks object arguments in declaration order and substitutes a fresh empty
 * instance for a null permissions or passportInfo instead of rejecting it. equals compares against
 * any SearchResult through its getters, hashCode folds the same fields in the same order, and
 * toString prints them under its own labels.
 */
package com.fentenor.pupu.user;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.Passport;
import com.fentenor.pupu.model.Premium;

import java.util.List;

/**
 * Immutable owner record with value semantics over all twenty-five fields. Object fields are
 * non-null once built. The int and long fields are stored without range checks.
 */
abstract class UserOwnerImpl extends SearchResult {
  /**
   * Arguments are positional; the parameter identifyType is stored as identityType, and callers
   * such as the JSON reader rely on this exact order.
   */
  UserOwnerImpl(Premium premium, boolean hasFollow, boolean followEnabled, long id, String name,
      String avatarUrl, String description, int gender, String authenticationToken,
      String birthday, int ageType, int genderType, int distanceType, int priorityType,
      List<PUUser.Account> accountList, int stars, int hasPassword, int identifyType, Passport passport, long lastSigninTime, int hasOldUserLetter,
      Permissions permissions, boolean canPostSalon, PassportInfo passportInfo, int isWechat) {
    // Checks run premium, name, avatarUrl, description, authenticationToken, birthday,
    // accountList, passport; the first null decides the message, so a null name together with a
    // null passport reports "Null getName".
    if (premium == null) {
      throw new NullPointerException("Null getPremium");
    } else {
      this.premium = premium;
      this.hasFollow = hasFollow;
      this.followEnabled = followEnabled;
      this.id = id;
      if (name == null) {
        throw new NullPointerException("Null getName");
      } else {
        this.name = name;
        if (avatarUrl == null) {
          throw new NullPointerException("Null getAvatarUrl");
        } else {
          this.avatarUrl = avatarUrl;
          if (description == null) {
            throw new NullPointerException("Null getDes");
          } else {
            this.description = description;
            this.gender = gender;
            if (authenticationToken == null) {
              throw new NullPointerException("Null getToken");
            } else {
              this.authenticationToken = authenticationToken;
              if (birthday == null) {
                throw new NullPointerException("Null getBirthday");
              } else {
                this.birthday = birthday;
                this.ageType = ageType;
                this.genderType = genderType;
                this.distanceType = distanceType;
                this.priorityType = priorityType;
                if (accountList == null) {
                  throw new NullPointerException("Null getAccountList");
                } else {
                  // The caller's list is stored by reference, so if it is mutable, later changes
                  // to it show through getAccounts and alter equals and hashCode results.
                  this.accounts = accountList;
                  this.stars = stars;
                  this.hasPassword = hasPassword;
                  this.identityType = identifyType;
                  if (passport == null) {
                    throw new NullPointerException("Null getPassport");
                  } else {
                    this.passport = passport;
                    this.lastSigninTime = lastSigninTime;
                    this.hasOldUserLetter = hasOldUserLetter;
                    // Absent objects become empty ones: no permission and no price text.
                    this.permissions = permissions != null ? permissions : new Permissions();
                    this.canPostSalon = canPostSalon;
                    this.passportInfo = passportInfo != null ? passportInfo : new PassportInfo();
                    this.isWechat = isWechat;
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  @Override
  @SerializedName("has_password")
  public int getHasPassword() {
    return this.hasPassword;
  }

  @Override
  @SerializedName("stars")
  public int getStarCount() {
    return this.stars;
  }

  @Override
  @SerializedName("birthday")
  public String getBirthday() {
    return this.birthday;
  }

  @Override
  @SerializedName("age_type")
  public int getAgeType() {
    return this.ageType;
  }

  @Override
  @SerializedName("gender")
  public int getGender() {
    return this.gender;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof SearchResult) {
      SearchResult that = (SearchResult) o;
      return this.premium.equals(that.getPremium()) && this.hasFollow == that.getHasFollow()
          && this.followEnabled == that.isFollowEnabled() && this.id == that.getId()
          && this.name.equals(that.getName()) && this.avatarUrl.equals(that.getAvatarUrl())
          && this.description.equals(that.getDescription()) && this.gender == that.getGender()
          && this.authenticationToken.equals(that.getAuthenticationToken())
          && this.birthday.equals(that.getBirthday()) && this.ageType == that.getAgeType()
          && this.genderType == that.getGenderType() && this.distanceType == that.getDistanceType()
          && this.priorityType == that.getPriorityType() && this.accounts.equals(that.getAccounts())
          && this.stars == that.getStarCount() && this.hasPassword == that.getHasPassword()
          && this.identityType == that.getIdentityType() && this.passport.equals(that.getPassport())
          && this.lastSigninTime == that.getLastSigninTime()
          && this.hasOldUserLetter == that.getHasOldUserLetter()
          && this.permissions.equals(that.getPermissions())
          && this.canPostSalon == that.canPostToSalon()
          && this.passportInfo.equals(that.getPassportInfo())
          && this.isWechat == that.getIsWechat();
    } else {
      return false;
    }
  }

  @Override
  @SerializedName("gender_type")
  public int getGenderType() {
    return this.genderType;
  }

  @Override
  @SerializedName("has_olduser_letter")
  public int getHasOldUserLetter() {
    return this.hasOldUserLetter;
  }

  @Override
  @SerializedName("name")
  public String getName() {
    return this.name;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, following the field order
    // equals checks, so equal UserOwnerImpl instances give equal codes; int overflow simply wraps.
    // With a premium whose hashCode is 5, the first step gives 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.premium.hashCode();
    h *= 1000003;
    h ^= this.hasFollow ? 1231 : 1237;
    h *= 1000003;
    h ^= this.followEnabled ? 1231 : 1237;
    h *= 1000003;
    // The long fields id and lastSigninTime fold their high and low 32 bits together by XOR before
    // mixing in.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.avatarUrl.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.gender;
    h *= 1000003;
    h ^= this.authenticationToken.hashCode();
    h *= 1000003;
    h ^= this.birthday.hashCode();
    h *= 1000003;
    h ^= this.ageType;
    h *= 1000003;
    h ^= this.genderType;
    h *= 1000003;
    h ^= this.distanceType;
    h *= 1000003;
    h ^= this.priorityType;
    h *= 1000003;
    h ^= this.accounts.hashCode();
    h *= 1000003;
    h ^= this.stars;
    h *= 1000003;
    h ^= this.hasPassword;
    h *= 1000003;
    h ^= this.identityType;
    h *= 1000003;
    h ^= this.passport.hashCode();
    h *= 1000003;
    h ^= (int) ((this.lastSigninTime >>> 32) ^ this.lastSigninTime);
    h *= 1000003;
    h ^= this.hasOldUserLetter;
    h *= 1000003;
    h ^= this.permissions.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the constants Boolean.hashCode uses.
    h ^= this.canPostSalon ? 1231 : 1237;
    h *= 1000003;
    h ^= this.passportInfo.hashCode();
    h *= 1000003;
    h ^= this.isWechat;
    return h;
  }

  @Override
  @SerializedName("id")
  public long getId() {
    return this.id;
  }

  @Override
  @SerializedName("distance_type")
  public int getDistanceType() {
    return this.distanceType;
  }

  @Override
  @SerializedName("last_signin_time")
  public long getLastSigninTime() {
    return this.lastSigninTime;
  }

  @Override
  @SerializedName("avatar_url")
  public String getAvatarUrl() {
    return this.avatarUrl;
  }

  @Override
  @SerializedName("followEnabled")
  public boolean isFollowEnabled() {
    return this.followEnabled;
  }

  @Override
  @SerializedName("premium")
  public Premium getPremium() {
    return this.premium;
  }

  @Override
  @SerializedName("hasFollow")
  public boolean getHasFollow() {
    return this.hasFollow;
  }

  @Override
  @SerializedName("description")
  public String getDescription() {
    return this.description;
  }

  @Override
  public String toString() {
    // Labels follow getter-like names rather than field names, for example id as getSid and
    // hasPassword as hasPasswordStatus, so search logs by these labels.
    return "UserOwnerImp{getPremium=" + this.premium + ", hasFollow=" + this.hasFollow
        + ", isFollowEnabled=" + this.followEnabled + ", getSid=" + this.id + ", getName="
        + this.name + ", getAvatarUrl=" + this.avatarUrl + ", getDes=" + this.description
        + ", getGender=" + this.gender + ", getToken=" + this.authenticationToken
        + ", getBirthday=" + this.birthday + ", getAgeType=" + this.ageType + ", getGenderType="
        + this.genderType + ", getDistanceType=" + this.distanceType + ", getPriorityType="
        + this.priorityType + ", getAccountList=" + this.accounts + ", getStarCount=" + this.stars
        + ", hasPasswordStatus=" + this.hasPassword + ", getIdentityType=" + this.identityType
        + ", getPassport=" + this.passport + ", getLastSigninTime=" + this.lastSigninTime
        + ", getHasOldUserLetterStatus=" + this.hasOldUserLetter + ", getPermissions="
        + this.permissions + ", canPostToSalon=" + this.canPostSalon + ", getPassportInfo="
        + this.passportInfo + ", getIsWechat=" + this.isWechat + "}";
  }

  @Override
  @SerializedName("accounts")
  public List<PUUser.Account> getAccounts() {
    // Returns the stored list itself, so callers share it with this record.
    return this.accounts;
  }

  @Override
  @SerializedName("identity_type")
  public int getIdentityType() {
    return this.identityType;
  }

  @Override
  @SerializedName("passport")
  public Passport getPassport() {
    return this.passport;
  }

  @Override
  @SerializedName("authentication_token")
  public String getAuthenticationToken() {
    return this.authenticationToken;
  }

  @Override
  @SerializedName("permissions")
  public Permissions getPermissions() {
    return this.permissions;
  }

  @Override
  @SerializedName("can_post_salon")
  public boolean canPostToSalon() {
    return this.canPostSalon;
  }

  @Override
  @SerializedName("passport_info")
  public PassportInfo getPassportInfo() {
    return this.passportInfo;
  }

  @Override
  @SerializedName("priority_type")
  public int getPriorityType() {
    return this.priorityType;
  }

  @Override
  @SerializedName("is_wechat")
  public int getIsWechat() {
    return this.isWechat;
  }

  /**
   * Fields are declared in constructor-parameter order, the same order that equals, hashCode and
   * toString follow.
   */
  private final Premium premium;
  private final boolean hasFollow;
  private final boolean followEnabled;
  private final long id;
  private final String name;
  private final String avatarUrl;
  private final String description;
  private final int gender;
  private final String authenticationToken;
  private final String birthday;
  private final int ageType;
  private final int genderType;
  private final int distanceType;
  private final int priorityType;
  private final List<PUUser.Account> accounts;
  private final int stars;
  private final int hasPassword;
  private final int identityType;
  private final Passport passport;
  private final long lastSigninTime;
  private final int hasOldUserLetter;
  private final Permissions permissions;
  private final boolean canPostSalon;
  private final PassportInfo passportInfo;
  private final int isWechat;
}
