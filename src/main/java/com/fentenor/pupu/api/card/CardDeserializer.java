/*
 * Chooses the concrete card class for a JSON card from its integer "card_cat" field and lets the
 * Gson context deserialize the same JSON as that class. It serves as a JsonDeserializer for
 * BaseCard and is exposed as one shared instance. Each listed category maps to exactly one
 * subclass; any other value ends the parse with an exception.
 */
package com.fentenor.pupu.api.card;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.BubbleImageCard;
import com.fentenor.pupu.model.card.ForbiddenCard;
import com.fentenor.pupu.model.card.ImageCard;
import com.fentenor.pupu.model.card.SoundCard;
import com.fentenor.pupu.model.card.common.CalendarCard;
import com.fentenor.pupu.model.card.common.CommonCard;
import com.fentenor.pupu.model.card.common.EntireImageCard;
import com.fentenor.pupu.model.card.common.TextCard;
import com.fentenor.pupu.model.card.passport.CommonPassportCard;
import com.fentenor.pupu.model.card.passport.EntireImagePassportCard;
import com.fentenor.pupu.model.card.passport.TextPassportCard;
import com.fentenor.pupu.model.card.poem.ImagePoemCard;
import com.fentenor.pupu.model.card.poem.TextPoemCard;
import com.fentenor.pupu.model.card.recruit.DossierCard;
import com.fentenor.pupu.model.card.recruit.RecruitCard;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class CardDeserializer implements JsonDeserializer<BaseCard> {

    /**
     * Created eagerly when the class loads; the deserializer holds no per-call state, so one
     * instance can serve every registration.
     */
    private static CardDeserializer instance = new CardDeserializer();

    public static CardDeserializer getInstance() {
        return instance;
    }

    @Override
    public BaseCard deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object, such
        // as an array or a JSON null.
        JsonObject jsonObject = json.getAsJsonObject();
        // A missing "card_cat" makes get return null and getAsInt throw NullPointerException; a
        // non-numeric string fails with NumberFormatException.
        int cardCat = jsonObject.get("card_cat").getAsInt();
        // Case labels on an int switch must be compile-time constants and the compiler rejects two
        // equal ones, so no category value can select two classes.
        switch (cardCat) {
            case BaseCard.CARD_CAT_COMMON:
                // The whole object, card_cat included, is passed on with the concrete class, so
                // that class must resolve to a deserializer other than this one or the call would
                // loop.
                return context.deserialize(json, CommonCard.class);
            case BaseCard.CARD_CAT_NEW_BUBBLE:
                return context.deserialize(json, BubbleImageCard.class);
            case BaseCard.CARD_CAT_BUBBLE:
                return context.deserialize(json, ImageCard.class);
            case BaseCard.CARD_CAT_ENTIRE_IMAGE:
                return context.deserialize(json, EntireImageCard.class);
            case BaseCard.CARD_CAT_TEXT:
                return context.deserialize(json, TextCard.class);
            case BaseCard.CARD_CAT_PASSPORT_TEXT:
                return context.deserialize(json, TextPassportCard.class);
            case BaseCard.CARD_CAT_PASSPORT_COMMON:
                return context.deserialize(json, CommonPassportCard.class);
            case BaseCard.CARD_CAT_PASSPORT_ENTIRE:
                return context.deserialize(json, EntireImagePassportCard.class);
            case BaseCard.CARD_CAT_DOSSIER_CARD:
                return context.deserialize(json, DossierCard.class);
            case BaseCard.CARD_CAT_RECRUIT_CARD:
                return context.deserialize(json, RecruitCard.class);
            case BaseCard.CARD_CAT_POEM_TEXT:
                return context.deserialize(json, TextPoemCard.class);
            case BaseCard.CARD_CAT_POEM_IMAGE:
                return context.deserialize(json, ImagePoemCard.class);
            case BaseCard.CARD_CAT_SOUND:
                return context.deserialize(json, SoundCard.class);
            case BaseCard.CARD_CAT_CALENDAR:
                return context.deserialize(json, CalendarCard.class);
            case BaseCard.CARD_CAT_FORBIDDANCE:
                return context.deserialize(json, ForbiddenCard.class);
            // A category without a case fails the whole parse instead of returning null, so adding
            // a card type means adding a case here.
            default:
                throw new IllegalArgumentException("Unknown card cat: " + cardCat);
        }
    }
}
