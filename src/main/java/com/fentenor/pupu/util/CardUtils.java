package com.fentenor.pupu.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.card.BaseCard;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Card list helpers, the cards deleted in this process, and the app-wide preferences that hold
 * the pattern lock of the older screens.
 */
public final class CardUtils {

    private static final Set<Long> deletedCardIds = new HashSet<>();

    private CardUtils() {
    }

    public static SharedPreferences getPreferences() {
        return PreferenceHelper.getDefaultPreferences(ServiceFacade.getInstance().getApplication());
    }

    /**
     * Whether a lock pattern is saved, so the lock entry is worth showing.
     */
    public static boolean isLockEnabled() {
        return !TextUtils.isEmpty(getPreferences().getString("shared_preferences_pattern_key", ""));
    }

    /**
     * Whether a setting is new to the user, set in the preferences as "has_new_setting".
     */
    public static boolean hasNewSetting() {
        return getPreferences().getBoolean("has_new_setting", false);
    }

    /**
     * The position of the card with the given id, or -1 when it is not in the list.
     */
    public static int indexOf(List<? extends BaseCard> cards, long cardId) {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getSid() == cardId) {
                return i;
            }
        }
        return -1;
    }

    public static void markDeleted(long cardId) {
        synchronized (deletedCardIds) {
            deletedCardIds.add(cardId);
        }
    }

    /**
     * Takes the cards marked deleted out of the list.
     */
    public static void removeDeleted(List<? extends BaseCard> cards) {
        synchronized (deletedCardIds) {
            for (Iterator<? extends BaseCard> it = cards.iterator(); it.hasNext(); ) {
                if (deletedCardIds.contains(it.next().getSid())) {
                    it.remove();
                }
            }
        }
    }
}
