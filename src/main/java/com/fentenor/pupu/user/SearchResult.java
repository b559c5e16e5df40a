/*
 * The signed-in user's record, whose abstract getters are filled in by the concrete class the
 * owner adapter builds. It answers its holder interfaces by delegation: the token comes from the
 * authentication token, the timestamp from the last sign-in time, and the premium info from
 * getPremium. Both getCurrentUser and getUser return this object. The hint checks depend only on
 * whether premium is active, while shouldShowPremiumGuide also consumes a one-time flag in the
 * default preferences.
 */
package com.fentenor.pupu.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.Passport;
import com.fentenor.pupu.model.Premium;
import com.fentenor.pupu.util.PreferenceHelper;

import java.util.List;

/**
 * The signed-in user's record: the public fields of a user plus the token, preferences, linked
 * accounts, stars, passport and premium. UserOwnerAutoValue.OwnerTypeAdapter reads and writes it.
 */
public abstract class SearchResult implements UserOwner, AuthTokenHolder, LastSigninTimeHolder,
        PassportHolder, PremiumHolder, StarCountHolder, PasswordState {

    /**
     * This lets Gson read and write the abstract type through the concrete owner adapter.
     */
    public static TypeAdapter<SearchResult> typeAdapter(Gson gson) {
        return new UserOwnerAutoValue.OwnerTypeAdapter(gson);
    }

    public abstract Premium getPremium();

    public abstract boolean getHasFollow();

    public abstract boolean isFollowEnabled();

    public abstract long getId();

    public abstract String getName();

    public abstract String getAvatarUrl();

    public abstract String getDescription();

    public abstract int getGender();

    public abstract String getAuthenticationToken();

    public abstract String getBirthday();

    public abstract int getAgeType();

    public abstract int getGenderType();

    public abstract int getDistanceType();

    public abstract int getPriorityType();

    public abstract List<PUUser.Account> getAccounts();

    public abstract int getStarCount();

    public abstract int getHasPassword();

    public abstract int getIdentityType();

    public abstract Passport getPassport();

    public abstract long getLastSigninTime();

    public abstract int getHasOldUserLetter();

    /** 2 when a WeChat account is bound (the key is_wechat). */
    public abstract int getIsWechat();

    @Override
    public String getToken() {
        return getAuthenticationToken();
    }

    @Override
    public long getTimestamp() {
        return getLastSigninTime();
    }

    @Override
    public Premium getPremiumInfo() {
        return getPremium();
    }

    @Override
    public UserProfile getCurrentUser() {
        // The record returns itself, because the signed-in record is also a public profile.
        return this;
    }

    @Override
    public UserOwner getUser() {
        return this;
    }

    @Override
    public boolean isPasswordEnabled() {
        // The password state is worked out by PasswordChecks from this record.
        return PasswordChecks.hasPassword(this);
    }

    @Override
    public boolean isOldUser() {
        // Only the value 1 counts; 0, 2 or any other value means there is no letter to read.
        return getHasOldUserLetter() == 1;
    }

    @Override
    public boolean shouldShowHint(Context context) {
        // getPremium is dereferenced here, so the record must carry a premium object whenever a
        // hint check runs.
        return !getPremium().isPremium();
    }

    @Override
    public boolean shouldShowPremiumHint(Context context) {
        return !getPremium().isPremium();
    }

    @Override
    public boolean shouldShowPremiumGuide(Context context) {
        // Shown once on this device, as the old-user letter is; every later home loads the feed.
        SharedPreferences prefer = PreferenceHelper.getDefaultPreferences(context);
        // Returns false without touching the flag when isNeverBought is false or the flag is
        // already cleared. The flag defaults to true when it has never been written.
        if (!getPremium().isNeverBought() || !prefer.getBoolean("KEY_NEED_SHOW_PREMIUM_GUIDE", true)) {
            return false;
        }
        // The flag is cleared before returning true, so every later call on this device returns
        // false, even for another account.
        prefer.edit().putBoolean("KEY_NEED_SHOW_PREMIUM_GUIDE", false).apply();
        return true;
    }
}
