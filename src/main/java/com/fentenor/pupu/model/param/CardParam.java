/*
 * Builds the parameter map for a card request. Each factory starts from an empty instance, writes
 * a fixed card_cat value and the fields that card kind needs under keys formatted as card[name],
 * and returns it. setLocation and setIds may then add unwrapped top-level keys. All of these write
 * to the inherited map directly, so putParam's duplicate check does not apply to them, though a
 * later putParam with a key already set throws.
 */
package com.fentenor.pupu.model.param;

import android.location.Location;
import android.text.TextUtils;

public class CardParam extends BaseAPIParam {

    /**
     * cardKey("title") formats to "card[title]"; as a compile-time constant, this pattern is ready
     * before the keys below are built.
     */
    private static final String FORMAT = "card[%s]";
    private static final String PG_ID = "pg_id";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String EVENT_ID = "event_id";
    private static final String SALON_SECTION_ID = "section_id";


    // 参数Keys
    private static final String CARD_CAT = cardKey("card_cat");
    private static final String TITLE = cardKey("title");
    private static final String CONTENT = cardKey("content");

    private static final String THEME_CAT = cardKey("theme_category");
    private static final String TITLE_ALIGN = cardKey("title_align");
    private static final String DESCRIPTION_ALIGN = cardKey("description_align");
    private static final String PUBLIC_STATUS = cardKey("public_status");

    private static final String TEXT_COLOR_TYPE = cardKey("text_color_type");
    private static final String DIVIDE_ICON_TYPE = cardKey("icon_type");
    private static final String THEME_COLOR = cardKey("theme_color");
    private static final String SOUND_DURATION = cardKey("sound_duration");
    private static final String FORCE_DESTROY_COVER = cardKey("force_destroy_cover");

    /**
     * Private, so instances come only from the factories below.
     */
    private CardParam() {

    }

    /**
     * card_cat 1; the alignment int is stored as its decimal string, e.g. 2 becomes "2".
     */
    public static CardParam ofText(String title, String text, int descAlign) {
        CardParam cardParam = new CardParam();
        cardParam.mMap.put(TITLE, title);
        cardParam.mMap.put(CONTENT, text);
        cardParam.mMap.put(DESCRIPTION_ALIGN, String.valueOf(descAlign));
        cardParam.mMap.put(CARD_CAT, String.valueOf(1));

        return cardParam;
    }

    /**
     * card_cat 10; the color is stored even when null or empty, unlike in ofSound.
     */
    public static CardParam ofStyledText(String title, String text
            , int titleAlign, int descAlign, int colorType, String color) {
        CardParam cardParam = new CardParam();
        cardParam.mMap.put(TITLE, title);
        cardParam.mMap.put(CONTENT, text);

        cardParam.mMap.put(TITLE_ALIGN, String.valueOf(titleAlign));
        cardParam.mMap.put(DESCRIPTION_ALIGN, String.valueOf(descAlign));

        cardParam.mMap.put(TEXT_COLOR_TYPE, String.valueOf(colorType));
        cardParam.mMap.put(THEME_COLOR, color);
        cardParam.mMap.put(CARD_CAT, String.valueOf(10));
        return cardParam;
    }

    public static CardParam ofContent(String content) {
        CardParam cardParam = new CardParam();
        cardParam.mMap.put(CONTENT, content);
        cardParam.mMap.put(CARD_CAT, String.valueOf(51));
        return cardParam;
    }

    /**
     * card_cat 60; a null or empty color leaves the theme color key out. ofSound("hi", "", 3000)
     * yields card[title]=hi, card[sound_duration]=3000, card[card_cat]=60.
     */
    public static CardParam ofSound(String text, String color, long duration) {
        CardParam cardParam = new CardParam();
        cardParam.mMap.put(TITLE, text);
        if (!TextUtils.isEmpty(color)) {
            cardParam.mMap.put(THEME_COLOR, color);
        }
        cardParam.mMap.put(SOUND_DURATION, String.valueOf(duration));
        cardParam.mMap.put(CARD_CAT, String.valueOf(60));
        return cardParam;
    }

    public static CardParam ofDivided(String title, String text, int descAlign, int iconType) {
        CardParam cardParam = new CardParam();
        cardParam.mMap.put(TITLE, title);
        cardParam.mMap.put(CONTENT, text);
        cardParam.mMap.put(DESCRIPTION_ALIGN, String.valueOf(descAlign));
        cardParam.mMap.put(DIVIDE_ICON_TYPE, String.valueOf(iconType));
        cardParam.mMap.put(CARD_CAT, String.valueOf(11));
        return cardParam;
    }

    public static CardParam ofTheme(String title, String description, int theme) {
        CardParam cardParam = new CardParam();
        cardParam.mMap.put(TITLE, title);
        cardParam.mMap.put(CONTENT, description);
        cardParam.mMap.put(THEME_CAT, String.valueOf(theme));
        cardParam.mMap.put(CARD_CAT, String.valueOf(50));
        return cardParam;
    }

    /**
     * Every int argument is always written, since String.valueOf never yields an empty string;
     * only title, description and themeColor drop out when null or empty. ofFull(10, "T", 0, "",
     * 1, 0, 2, 3, null) yields title T, title_align 0, description_align 1, public_status 0,
     * text_color_type 2, icon_type 3 and card_cat 10, in that order.
     */
    public static CardParam ofFull(int cardCat
            , String title, int titleAlign
            , String description, int descAlign
            , int publicStatus
            , int colorType, int iconType
            , String themeColor) {
        CardParam cardParam = new CardParam();

        putIfPresent(cardParam, TITLE, title);
        putIfPresent(cardParam, CONTENT, description);

        putIfPresent(cardParam, TITLE_ALIGN, String.valueOf(titleAlign));
        putIfPresent(cardParam, DESCRIPTION_ALIGN, String.valueOf(descAlign));

        putIfPresent(cardParam, PUBLIC_STATUS, String.valueOf(publicStatus));
        putIfPresent(cardParam, TEXT_COLOR_TYPE, String.valueOf(colorType));
        putIfPresent(cardParam, DIVIDE_ICON_TYPE, String.valueOf(iconType));

        putIfPresent(cardParam, THEME_COLOR, themeColor);

        putIfPresent(cardParam, CARD_CAT, String.valueOf(cardCat));

        return cardParam;
    }

    /**
     * Same card_cat 60 and optional color as ofSound, but card_cat is written first, and the cover
     * flag is stored as "1" or "0".
     */
    public static CardParam ofSoundCover(String title, String color,
            int duration, boolean forceDestroyCover) {
        CardParam cardParam = new CardParam();
        cardParam.mMap.put(CARD_CAT, String.valueOf(60));
        cardParam.mMap.put(TITLE, title);
        if (!TextUtils.isEmpty(color)) {
            cardParam.mMap.put(THEME_COLOR, color);
        }
        cardParam.mMap.put(SOUND_DURATION, String.valueOf(duration));
        cardParam.mMap.put(FORCE_DESTROY_COVER, String.valueOf(forceDestroyCover ? 1 : 0));
        return cardParam;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one leaves the key absent rather than
     * stored blank.
     */
    private static void putIfPresent(CardParam cardParam, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            cardParam.mMap.put(key, value);
        }
    }

    private static String cardKey(String key) {
        return formatKey(FORMAT, key);
    }

    private static String formatKey(String format, String key) {
        return String.format(format, key);
    }

    /**
     * A null location changes nothing; otherwise both coordinates are written as decimal strings,
     * replacing any earlier ones.
     */
    public void setLocation(Location location) {
        if (location == null) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        mMap.put(LATITUDE, String.valueOf(latitude));
        mMap.put(LONGITUDE, String.valueOf(longitude));
    }

    /**
     * Only ids above zero are written, so 0 or a negative id means not set; setIds(12, 0, -1) adds
     * only pg_id=12. Repeated calls overwrite instead of throwing.
     */
    public void setIds(long pgId, long eventId, long sectionId) {
        if (sectionId > 0) {
            mMap.put(SALON_SECTION_ID, String.valueOf(sectionId));
        }
        if (eventId > 0) {
            mMap.put(EVENT_ID, String.valueOf(eventId));
        }
        if (pgId > 0) {
            mMap.put(PG_ID, String.valueOf(pgId));
        }
    }
}
