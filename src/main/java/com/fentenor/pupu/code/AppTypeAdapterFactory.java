/*
 * Gives Gson type adapters for the app's model classes: Gson calls create with a requested type,
 * the method tests the raw class against each registered model in a fixed order, and it hands back
 * the adapter that model's own static method builds. Each adapter gets the same Gson instance so
 * that it can look up adapters for its own fields. Because matching uses isAssignableFrom, a
 * subclass request is served by the first branch whose class is one of its supertypes. Types that
 * match no branch yield null, which leaves them to Gson's other factories.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.fentenor.pupu.api.Album;
import com.fentenor.pupu.api.Broadcast;
import com.fentenor.pupu.api.Comment;
import com.fentenor.pupu.api.EarthPoemItem;
import com.fentenor.pupu.api.account.PUOpenInitResponse;
import com.fentenor.pupu.m0.packages.SectionWrapper;
import com.fentenor.pupu.m0.packages.SubjectCards;
import com.fentenor.pupu.m0.texts.TagGroup;
import com.fentenor.pupu.m0.texts.TagList;
import com.fentenor.pupu.cardtab.CardTabCard;
import com.fentenor.pupu.cardtab.CardTabStyleCard;
import com.fentenor.pupu.cardtab.ContentTabCard;
import com.fentenor.pupu.cardtab.ContentTabStyleCard;
import com.fentenor.pupu.cardtab.TabBriefCard;
import com.fentenor.pupu.cardtab.TabCard;
import com.fentenor.pupu.cardtab.TabDataCard;
import com.fentenor.pupu.user.Account;
import com.fentenor.pupu.user.ActivityFeed;
import com.fentenor.pupu.user.SearchResult;
import com.fentenor.pupu.model.FavUser;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PackageItem;
import com.fentenor.pupu.model.Passport;
import com.fentenor.pupu.model.Premium;
import com.fentenor.pupu.model.PriceItem;
import com.fentenor.pupu.model.Share;
import com.fentenor.pupu.model.ShareData;
import com.fentenor.pupu.model.SubUser;
import com.fentenor.pupu.model.announcement.CardRecord;
import com.fentenor.pupu.model.announcement.PgRecord;
import com.fentenor.pupu.model.card.AbsGenericCard;
import com.fentenor.pupu.model.card.ForbiddenCard;
import com.fentenor.pupu.ui.profile.LastLoginActivity;

/**
 * Has no fields, so one instance can serve any number of Gson builds. Order matters here: whenever
 * a class extends one checked earlier, the earlier branch serves it, so a subtype that needs its
 * own adapter must have its branch placed above its supertype's branch.
 */
public final class AppTypeAdapterFactory extends AdapterFactoryProvider {

    /**
     * Works through the checks from top to bottom and returns on the first match. Each call builds
     * a new adapter from the given Gson, and that adapter's constructor may in turn ask the same
     * Gson for adapters of its field types.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The raw type drops generic arguments. A request for a list of Album has raw type List,
        // which matches no branch here, so Gson's collection handling takes it and then asks again
        // for Album on its own, which the Album branch answers.
        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom is true both for the class itself and for any subclass or
        // implementation, so these checks also catch subtypes of each listed model.
        if (LastLoginActivity.LoginInfo.class.isAssignableFrom(rawType)) {
            // The cast is unchecked. It holds because rawType is LoginInfo or a subtype of it, and
            // the returned adapter is typed for LoginInfo.
            return (TypeAdapter<T>) LastLoginActivity.LoginInfo.typeAdapter(gson);
        }
        if (ActivityFeed.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ActivityFeed.typeAdapter(gson);
        }
        if (SearchResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SearchResult.typeAdapter(gson);
        }
        if (Account.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Account.typeAdapter(gson);
        }
        if (CardTabCard.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CardTabCard.typeAdapter(gson);
        }
        if (CardTabStyleCard.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CardTabStyleCard.typeAdapter(gson);
        }
        if (TabBriefCard.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TabBriefCard.typeAdapter(gson);
        }
        // A nested class is not a subtype of the class that encloses it, so ThemeBrief needs its
        // own branch, as do the other nested types below such as TabDataContent and Params.Text.
        if (TabBriefCard.ThemeBrief.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TabBriefCard.ThemeBrief.typeAdapter(gson);
        }
        if (ContentTabStyleCard.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ContentTabStyleCard.typeAdapter(gson);
        }
        if (TabCard.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TabCard.typeAdapter(gson);
        }
        if (ContentTabCard.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ContentTabCard.typeAdapter(gson);
        }
        if (TabDataCard.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TabDataCard.typeAdapter(gson);
        }
        if (TabDataCard.TabDataContent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TabDataCard.TabDataContent.typeAdapter(gson);
        }
        if (TagGroup.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TagGroup.typeAdapter(gson);
        }
        if (TagList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TagList.typeAdapter(gson);
        }
        if (Album.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Album.typeAdapter(gson);
        }
        if (Comment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Comment.typeAdapter(gson);
        }
        if (Broadcast.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Broadcast.typeAdapter(gson);
        }
        if (SectionWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SectionWrapper.typeAdapter(gson);
        }
        if (SubjectCards.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SubjectCards.typeAdapter(gson);
        }
        if (EarthPoemItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EarthPoemItem.typeAdapter(gson);
        }
        if (AbsGenericCard.UserSpecialInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AbsGenericCard.UserSpecialInfo.typeAdapter(gson);
        }
        // The models do not share one name for their factory method (typeAdapter,
        // createTypeAdapter, createAdapter), so a new branch must call whatever name that model
        // declares.
        if (ForbiddenCard.BlackStatusWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ForbiddenCard.BlackStatusWrapper.createTypeAdapter(gson);
        }
        if (ForbiddenCard.Data.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ForbiddenCard.Data.createTypeAdapter(gson);
        }
        if (SubUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SubUser.typeAdapter(gson);
        }
        if (ShareData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ShareData.typeAdapter(gson);
        }
        if (FavUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FavUser.createTypeAdapter(gson);
        }
        if (PUPackage.Extras.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PUPackage.Extras.createTypeAdapter(gson);
        }
        if (PriceItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PriceItem.typeAdapter(gson);
        }
        if (PackageItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PackageItem.createTypeAdapter(gson);
        }
        if (Passport.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Passport.typeAdapter(gson);
        }
        if (CardRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CardRecord.createAdapter(gson);
        }
        if (PgRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PgRecord.createAdapter(gson);
        }
        if (Share.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Share.typeAdapter(gson);
        }
        if (Premium.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Premium.typeAdapter(gson);
        }
        if (PUOpenInitResponse.Params.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PUOpenInitResponse.Params.typeAdapter(gson);
        }
        if (PUOpenInitResponse.Params.Text.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PUOpenInitResponse.Params.Text.typeAdapter(gson);
        }
        if (Subject.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Subject.typeAdapter(gson);
        }
        if (SoundInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SoundInfo.typeAdapter(gson);
        }
        if (SubjectSection.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SubjectSection.typeAdapter(gson);
        }
        if (PgItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PgItem.typeAdapter(gson);
        }
        if (PgItem.Extras.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PgItem.Extras.typeAdapter(gson);
        }
        if (Seal.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Seal.createAdapter(gson);
        }
        // Requests for SalonRecord also land here, because it is a CodeItem.
        if (CodeItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CodeItem.typeAdapter(gson);
        }
        if (Section.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Section.typeAdapter(gson);
        }
        if (Solarterm.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Solarterm.typeAdapter(gson);
        }
        if (Solarterm.SolartermExtras.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Solarterm.SolartermExtras.typeAdapter(gson);
        }
        // Requests for Brief also land here, because it is a City.
        if (City.class.isAssignableFrom(rawType)) {
            // Trace for a Brief request: rawType is Brief, every check above fails,
            // City.isAssignableFrom(Brief) is true, and the returned City adapter builds a Brief
            // in read. The result is cast to the adapter type for Brief.
            return (TypeAdapter<T>) City.typeAdapter(gson);
        }
        if (CommonItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CommonItem.typeAdapter(gson);
        }
        if (Badge.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Badge.typeAdapter(gson);
        }
        if (Badge.BadgeExtras.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Badge.BadgeExtras.typeAdapter(gson);
        }
        if (TimedActivity.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TimedActivity.typeAdapter(gson);
        }
        // Under Gson's factory contract, null means this factory does not handle the type, so Gson
        // asks its other registered factories and then falls back to its built-in handling.
        return null;
    }
}
