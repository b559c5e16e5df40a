/*
 * Builds one shared Gson in a static initializer and hands it out through getGson. The builder
 * maps field names to lower_case_with_underscores keys and registers two adapter factories. It
 * skips fields declared on the ActiveAndroid Model class and binds custom deserializers to dates,
 * content items, tab cards, the card classes, three user types and records. Fields with
 * SerializedName, as in the response classes, keep their explicit key instead of the naming
 * policy.
 */
package com.fentenor.pupu.api;

import com.activeandroid.Model;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.fentenor.pupu.api.card.CardDeserializer;
import com.fentenor.pupu.model.adapter.PUTypeAdapterFactory;
import com.fentenor.pupu.model.announcement.Record;
import com.fentenor.pupu.model.announcement.RecordDeserializer;
import com.fentenor.pupu.model.card.AbsGenericCard;
import com.fentenor.pupu.model.card.AbsOldCard;
import com.fentenor.pupu.model.card.AbsPassportCard;
import com.fentenor.pupu.model.card.AbsRecruitCard;
import com.fentenor.pupu.model.card.BaseCard;

import com.fentenor.pupu.code.AdapterFactoryProvider;
import com.fentenor.pupu.code.ContentItem;
import com.fentenor.pupu.code.ContentItemAdapterFactory;
import com.fentenor.pupu.flow.FlowDeserializer;
import com.fentenor.pupu.flow.FlowDeserializerFactory;
import com.fentenor.pupu.cardtab.TabCardInfo;
import com.fentenor.pupu.user.AccountInfo;
import com.fentenor.pupu.user.Account;
import com.fentenor.pupu.user.ActivityFeed;
import com.fentenor.pupu.user.SearchResult;
import com.fentenor.pupu.user.UserProfile;
import com.fentenor.pupu.user.UserOwner;

import java.util.Date;

public class GsonFactory {
    private static final Gson gson;
    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // For example, a field named hasNewVersion without an annotation would map to
        // has_new_version.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.registerTypeAdapterFactory(AdapterFactoryProvider.createDefaultFactory());
        gsonBuilder.registerTypeAdapterFactory(new PUTypeAdapterFactory());
        // setExclusionStrategies applies the strategy to both serialization and deserialization.
        gsonBuilder.setExclusionStrategies(new ModelExclusionStrategy());
        // nullSafe turns a JSON null into a null Date before DateTypeAdapter sees it.
        gsonBuilder.registerTypeAdapter(Date.class, new DateTypeAdapter().nullSafe());
        gsonBuilder.registerTypeAdapter(ContentItem.class, ContentItemAdapterFactory.create());
        // AnnouncementLoader's list of TabCardInfo elements is built through this deserializer.
        gsonBuilder.registerTypeAdapter(TabCardInfo.class, FlowDeserializer.create());
        // The same CardDeserializer instance is bound to the base card and each abstract card
        // type. registerTypeAdapter matches the declared type rather than subclasses, so a field
        // declared as AbsOldCard needs its own registration to reach it.
        gsonBuilder.registerTypeAdapter(BaseCard.class, CardDeserializer.getInstance());
        gsonBuilder.registerTypeAdapter(AbsOldCard.class, CardDeserializer.getInstance());
        gsonBuilder.registerTypeAdapter(AbsPassportCard.class, CardDeserializer.getInstance());
        gsonBuilder.registerTypeAdapter(AbsGenericCard.class, CardDeserializer.getInstance());
        gsonBuilder.registerTypeAdapter(AbsRecruitCard.class, CardDeserializer.getInstance());
        // UserProfile, UserOwner and AccountInfo are each paired with the class given to
        // deserializerOf.
        gsonBuilder.registerTypeAdapter(UserProfile.class, FlowDeserializerFactory.deserializerOf(ActivityFeed.class));
        gsonBuilder.registerTypeAdapter(UserOwner.class, FlowDeserializerFactory.deserializerOf(SearchResult.class));
        gsonBuilder.registerTypeAdapter(AccountInfo.class, FlowDeserializerFactory.deserializerOf(Account.class));
        gsonBuilder.registerTypeAdapter(Record.class, RecordDeserializer.create());
        // The Gson is built once, when the class is first loaded, and later code only reads this
        // field.
        gson = gsonBuilder.create();
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Skips a field only when its declaring class is exactly Model. Fields declared in Model
     * subclasses are still handled, and no class is skipped as a whole.
     */
    private static final class ModelExclusionStrategy implements ExclusionStrategy{

        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
            return fieldAttributes.getDeclaringClass().equals(Model.class);
        }

        @Override
        public boolean shouldSkipClass(Class<?> aClass) {
            return false;
        }
    }

}
