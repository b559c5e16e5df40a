/*
 * Builds the BinderFactory chains that turn a list item into the ViewBinder that draws it.
 * Per-class entries come from ViewBinders.forType and per-predicate ones from
 * CustomBinderSelector; ViewBinders.compose joins them, and each public selector returns its chain
 * through wrap(). rootSelector reuses cardSelector and categorySelector through SubtypeFactory, so
 * one adapter can mix cards, packages and markers. The package-private static helpers hold the
 * selection steps with their inputs passed in: a delegate with a fallback, a filter, a category
 * switch, a pass-through and an array of factories.
 */
package com.fentenor.pupu.adapter2;

import android.app.Activity;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fentenor.pupu.R;
import com.fentenor.pupu.model.card.SoundCard;
import com.fentenor.pupu.binder.detail.SoundCardItemBinder;
import com.fentenor.pupu.binder.card.BubbleImageCardBinder;
import com.fentenor.pupu.binder.card.CalendarCardBinder;
import com.fentenor.pupu.binder.card.CardListEmptyBinder;
import com.fentenor.pupu.binder.card.ContentItemBinder;
import com.fentenor.pupu.binder.card.DossierCardBinder;
import com.fentenor.pupu.binder.card.ExploreBinder;
import com.fentenor.pupu.binder.card.ImageCardBinder;
import com.fentenor.pupu.binder.card.LoadingBinder;
import com.fentenor.pupu.binder.card.LoadingCardBinder;
import com.fentenor.pupu.binder.card.PostBinder;
import com.fentenor.pupu.binder.card.PrefaceBinder;
import com.fentenor.pupu.binder.card.SubscribeCardBinder;
import com.fentenor.pupu.binder.card.SubscribeListEmptyCardBinder;
import com.fentenor.pupu.binder2.Binders;
import com.fentenor.pupu.binder2.CardBinders;
import com.fentenor.pupu.binder2.PackageBinders;
import com.fentenor.pupu.code.ContentItem;
import com.fentenor.pupu.code.EmptyMarker;
import com.fentenor.pupu.code.EmptyModel;
import com.fentenor.pupu.code.item.ErrorModel;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.BubbleImageCard;
import com.fentenor.pupu.model.card.ImageCard;
import com.fentenor.pupu.model.card.common.CalendarCard;
import com.fentenor.pupu.model.card.custom.BigLoadingCard;
import com.fentenor.pupu.model.card.custom.CardListEmptyCard;
import com.fentenor.pupu.model.card.custom.ExploreCard;
import com.fentenor.pupu.model.card.custom.LoadingCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;
import com.fentenor.pupu.model.card.custom.SubscribeCard;
import com.fentenor.pupu.model.card.custom.SubscribeCardListEmptyCard;
import com.fentenor.pupu.model.card.recruit.DossierCard;
import com.fentenor.pupu.packagebinding.AmuletBinder;
import com.fentenor.pupu.packagebinding.CreateBinder;
import com.fentenor.pupu.packagebinding.ProfileCardBinder;
import com.fentenor.pupu.packagebinding.SalonBinder;
import com.fentenor.pupu.packagebinding.SmallNormalBinder;
import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;
import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.ValueFunction;

import java.util.Arrays;
import java.util.List;

/**
 * The binder factories of the card and package lists: each picks the ViewBinder (and so the
 * layout) of an item by its class, card category or package category.
 */
public final class BinderRegistry {

    private BinderRegistry() {
    }

    /**
     * Cards of every kind, the list placeholders (loading, empty, preface...) included.
     */
    public static BinderFactory<BaseCard> cardSelector() {
        // The class list names only the cards that have a dedicated binder. selectCardBinder below
        // shows the fallback for a delegate like this one: any card the delegate finds no binder
        // for goes to CardBinders.forCard.
        return new CardBinderSelector(ViewBinders.compose(
                ViewBinders.forType(LoadingCard.class, new LoadingBinder()),
                ViewBinders.forType(BigLoadingCard.class, LoadingCardBinder.create()),
                ViewBinders.forType(CardListEmptyCard.class, CardListEmptyBinder.create()),
                ViewBinders.forType(SubscribeCardListEmptyCard.class, new SubscribeListEmptyCardBinder()),
                ViewBinders.forType(PrefaceCard.class, new PrefaceBinder()),
                ViewBinders.forType(ExploreCard.class, new ExploreBinder()),
                ViewBinders.forType(SubscribeCard.class, new SubscribeCardBinder()),
                ViewBinders.forType(CalendarCard.class, new CalendarCardBinder()),
                ViewBinders.forType(DossierCard.class, new DossierCardBinder()),
                ViewBinders.forType(BubbleImageCard.class, new BubbleImageCardBinder()),
                ViewBinders.forType(ImageCard.class, new ImageCardBinder()),
                ViewBinders.forType(SoundCard.class, new SoundCardItemBinder())
        )).wrap();
    }

    /**
     * Packages by category, the create and profile placeholders included.
     */
    public static BinderFactory<PUPackage> categorySelector() {
        // Wraps the shared PackageBinderSelector.INSTANCE, so no new selector is built on each
        // call.
        return PackageBinderSelector.INSTANCE.wrap();
    }

    /**
     * Packages by category; a package that has a binder gets it unchanged.
     */
    public static BinderFactory<PUPackage> decoratedPackageSelector() {
        // WrappedFactory gets the full category selector. decoratePackageBinder below is the
        // pass-through form: it returns whatever the factory creates for the package, unchanged.
        return new WrappedFactory(categorySelector());
    }

    /**
     * The small package cells of the package picker, with its create cell.
     */
    public static BinderFactory<PUPackage> defaultPackageSelector() {
        // There are three predicate filters: create, then big loading, then one that accepts every
        // package and so ends in SmallNormalBinder. selectFilteredBinder shows the filter rule:
        // the binder is returned only when the filter yields Boolean.TRUE. For example, a
        // CATEGORY_BIG_LOADING package fails the first test and passes the second, so it gets
        // LoadingCardBinder.create(). The casts to ValueFunction fix each lambda's target type.
        return ViewBinders.compose(
                new CustomBinderSelector(
                        (ValueFunction<PUPackage, Boolean>) pup -> pup.category == PUPackage.CATEGORY_CREATE,
                        new CreateBinder()),
                new CustomBinderSelector(
                        (ValueFunction<PUPackage, Boolean>) pup -> pup.category == PUPackage.CATEGORY_BIG_LOADING,
                        LoadingCardBinder.create()),
                new CustomBinderSelector((ValueFunction<PUPackage, Boolean>) pup -> true,
                        new SmallNormalBinder())).wrap();
    }

    /**
     * The home entrance: theme and salon tabs, the follow tab's end and empty or failed rows, the
     * exhibition and funfair items, then cards.
     */
    public static BinderFactory<Object> rootSelector() {
        // The marker and tab types are listed first. The two SubtypeFactory entries then route any
        // BaseCard to cardSelector and any PUPackage to categorySelector. EmptyModel and
        // ErrorModel both draw with CardListEmptyBinder. The binder.card SalonBinder here is a
        // different class from the packagebinding SalonBinder imported above.
        return ViewBinders.compose(
                ViewBinders.forType(HomeEntranceFragment.TabSource.class, new PostBinder()),
                ViewBinders.forType(HomeEntranceFragment.TabBinderSource.class,
                        new com.fentenor.pupu.binder.card.SalonBinder()),
                ViewBinders.forType(EmptyMarker.class, Binders.emptyBinder()),
                ViewBinders.forType(EmptyModel.class, CardListEmptyBinder.create()),
                ViewBinders.forType(ErrorModel.class, CardListEmptyBinder.create()),
                ViewBinders.forType(ContentItem.class, new ContentItemBinder()),
                new SubtypeFactory<>(BaseCard.class, cardSelector()),
                new SubtypeFactory<>(PUPackage.class, categorySelector())
        ).wrap();
    }

    /**
     * Shows what a premium package type looks like, with a button to buy premium.
     */
    public static void showPremiumPayDialog(Activity activity, @StringRes int textId, String previewUrl) {
        SimpleDraweeView preview = new SimpleDraweeView(activity);
        // Fresco's aspect ratio is width over height, so 0.625 makes the preview 8 units tall for
        // every 5 units wide.
        preview.setAspectRatio(0.625f);
        // With a null URL the preview view is still added to the dialog, but it stays empty.
        if (previewUrl != null) {
            preview.setImageURI(previewUrl);
        }
        // The message comes from the string resource. The buy button opens PremiumPayActivity with
        // its flag set to true. Cancel has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(textId)
                .setView(preview)
                .setPositiveButton(R.string.to_buy_premium,
                        (dialog, which) -> activity.startActivity(PremiumPayActivity.newIntent(activity, true)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The delegate is asked first, and the card falls to CardBinders.forCard only when the
     * delegate returns null. The delegate therefore needs entries only for the cards that have a
     * dedicated binder.
     */
    static ViewBinder selectCardBinder(BinderFactory delegate, BaseCard card) {
        ViewBinder binder = delegate.create(card);
        return binder != null ? binder : CardBinders.forCard(card);
    }

    static ViewBinder selectFilteredBinder(ValueFunction filter, ViewBinder binder, Object o) {
        // Boolean.TRUE.equals treats a null filter result the same as false: no binder, and no
        // NullPointerException from unboxing.
        return Boolean.TRUE.equals(filter.apply(o)) ? binder : null;
    }

    /**
     * The five named categories get a new binder object on each call. Every other category,
     * unknown ones included, is resolved by PackageBinders.forPackage.
     */
    static ViewBinder selectPackageBinder(PUPackage pup) {
        switch (pup.category) {
            case PUPackage.CATEGORY_CREATE:
                return new CreateBinder();
            case PUPackage.CATEGORY_PROFILE:
                return new ProfileCardBinder();
            case PUPackage.CATEGORY_BIG_LOADING:
                return LoadingCardBinder.create();
            case PUPackage.CATEGORY_AMULET:
                return new AmuletBinder();
            case PUPackage.CATEGORY_SALON:
                return new SalonBinder();
            default:
                return PackageBinders.forPackage(pup);
        }
    }

    static ViewBinder decoratePackageBinder(BinderFactory factory, PUPackage pup) {
        return factory.create(pup);
    }

    /**
     * The list is copied into an array in the same order; the zero-length array only gives toArray
     * its element type. An empty list yields a factory over an empty array.
     */
    static <Model> BinderFactory<Model> composite(List<? extends BinderFactory<? super Model>> factories) {
        return new ArrayFactory(factories.toArray(new BinderFactory[0]));
    }

    /**
     * Hands the items of one type to a factory of that type; any other item gets no binder.
     */
    private static final class SubtypeFactory<T> implements BinderFactory<Object> {
        /**
         * The class both tests and casts the item, so the inner factory receives a typed T.
         */
        private final Class<T> type;
        private final BinderFactory<T> factory;

        SubtypeFactory(Class<T> type, BinderFactory<T> factory) {
            this.type = type;
            this.factory = factory;
        }

        @Override
        public ViewBinder create(Object o) {
            // Items of other types, and null (for which isInstance is false), get null, meaning
            // this factory has no binder for them.
            return type.isInstance(o) ? factory.create(type.cast(o)) : null;
        }

        @Override
        public BinderFactory<Object> wrap() {
            return ViewBinders.wrap(this);
        }
    }
}
