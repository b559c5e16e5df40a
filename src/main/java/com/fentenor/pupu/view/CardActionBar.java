/*
 * Drives the action strip of a card screen: it binds the buttons to the current card's owner,
 * favourite and status state, slides the strip between three positions, and turns taps into event
 * objects posted on the app event bus. create builds it over the activity's card_actionbar_layout
 * and starts it in the IN position; callers then call setCard and refresh to make the buttons
 * match a card. Most taps first return the strip to IN and then post one of the nested marker
 * classes, or show a message, leaving the work to whatever listens on the bus. close lets the
 * screen fold an expanded strip back before leaving.
 */
package com.fentenor.pupu.view;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.fentenor.pupu.R;
import com.fentenor.pupu.SelfPackageCache;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.PiggyBankDetailBinding;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.ForbiddenCard;
import com.fentenor.pupu.model.card.recruit.DossierCard;
import com.fentenor.pupu.model.card.recruit.RecruitCard;
import android.app.Activity;
import com.fentenor.pupu.ui.card.CardPreviewActivity;
import com.fentenor.pupu.util.Dismissable;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.ShareDialogs;
import com.fentenor.pupu.util.ShareFactory;
import com.fentenor.pupu.util.UiUtils;

/**
 * 卡片动作交互界面
 */
public class CardActionBar implements Dismissable {

    /**
     * Data-binding view of the inner card_bar layout; every button view is reached through it.
     */
    private final PiggyBankDetailBinding binding;
    private final Activity activity;

    /**
     * Holds the userId passed to create, not a card id; isOwner compares it with the card owner's
     * id.
     */
    private final long cardId;

    /**
     * Set by setCard; refresh and the share and favourite handlers read it and do nothing while it
     * is null.
     */
    private BaseCard card;

    /**
     * Starts at 0, which matches none of the constants, so the first applyState call always runs.
     */
    private int state;

    /**
     * HIDE shifts the bar down by the talbe_bar_height_hide dimension, IN by table_bar_height_in,
     * and OUT shows it fully at translation 0.
     */
    private static final int TABLE_BAR_STATE_IN = 3;
    private static final int TABLE_BAR_STATE_OUT = 2;
    private static final int TABLE_BAR_STATE_HIDE = 1;
    private final View barView;
    /**
     * When true, the delete slot is always shown, reads "hide" and posts HideCard instead of
     * DeleteCard.
     */
    private final boolean hideMode;

    private void bindBackButton() {
        binding.backIcon.setTextHtml(R.string.font_back);
        binding.backIcon.appendWord(R.string.back);
        binding.backText.setText(R.string.back);
    }

    /**
     * Binds captureLayout, visible only to the card's owner; tapping it posts ReportCard.
     */
    private void bindReportButton(BaseCard item) {
        boolean show = this.isOwner(item);
        UiUtils.setVisibleOrGone(binding.captureLayout, show);
    }

    private void bindDeleteButton(BaseCard item) {
        boolean isOwner = this.isOwner(item);
        // Dossier cards are never deletable, even by their owner.
        boolean ownerCard = isOwner && !(item instanceof DossierCard);
        // Example: a visitor's card in hideMode shows the slot labelled hide, while the owner's
        // DossierCard with hideMode false hides the slot.
        UiUtils.setVisibleOrGone(binding.deleteLayout, hideMode || ownerCard);
        binding.deleteText.setText(hideMode ? R.string.hide : R.string.delete);
    }

    private void bindEditButton(BaseCard item) {
        // Edit and stone share the header views: owners get editIcon, others get eggIcon. The
        // header click handler picks its event from eggIcon.isShown(), so these two binds must
        // stay in step.
        if (!this.isOwner(item)) return;

        binding.eggIcon.setVisibility(View.GONE);
        binding.editIcon.setVisibility(View.VISIBLE);
        binding.eggText.setText(R.string.edit);
        binding.eggText.setTextColor(UiUtils.getColorCompat(activity, R.color.white));
    }

    /**
     * moveLayout shows for the owner, or when the card's pgId is in the local self-package cache,
     * except on RecruitCard and DossierCard; its tap posts RecruitCard2.
     */
    private void bindRecruitButton(BaseCard item) {
        boolean isOwner = this.isOwner(item);
        boolean isFavorite = this.isFavorite(item);
        boolean show = isOwner || isFavorite;

        boolean isRecruitCard = item instanceof RecruitCard;
        boolean isDossierCard = item instanceof DossierCard;

        UiUtils.setVisibleOrGone(binding.moveLayout, show && !isRecruitCard && !isDossierCard);
    }

    /**
     * Only non-owners see favourite, and only on collectable cards. pgId picks the look: above 0
     * means already in a package, 0 means not yet, and -1 swaps the icon for a spinner. Any other
     * negative value leaves the previous look in place.
     */
    private void bindFavoriteButton(BaseCard item) {
        boolean isOwner = this.isOwner(item);
        boolean isCollectAble = item.isCardCollectAble();
        boolean show = !isOwner && isCollectAble;
        UiUtils.setVisibleOrGone(binding.favoriteLayout, show);
        if (!show) return;

        if (item.getPgId() > 0) {
            binding.favoriteIcon.setVisibility(View.VISIBLE);
            binding.favoriteProgress.setVisibility(View.GONE);
            binding.favoriteIcon.setTextHtml(R.string.font_icon_fav);
            binding.favoriteText.setText(R.string.card_bar_favourited);
            binding.favoriteText.setAlpha(1);
            // The layout alpha is how the tap handler tells allowed from blocked: 0.5 here makes a
            // tap show a permission message instead of posting FavoriteCard.
            binding.favoriteLayout.setAlpha(isFavorite(item) ? 1.0f : 0.5f);
        } else if (item.getPgId() == 0) {
            binding.favoriteIcon.setVisibility(View.VISIBLE);
            binding.favoriteProgress.setVisibility(View.GONE);
            binding.favoriteIcon.setTextHtml(R.string.font_icon_fav_not);
            binding.favoriteText.setText(R.string.card_bar_favourite);
            binding.favoriteText.setAlpha(1);
            binding.favoriteLayout.setAlpha(1.0f);
        } else if (item.getPgId() == -1) {
            binding.favoriteIcon.setVisibility(View.GONE);
            binding.favoriteProgress.setVisibility(View.VISIBLE);
            // The layout alpha is left as it was, so a tap during the spinner is judged by the
            // previous state.
            binding.favoriteText.setAlpha(0.5f);
        }
    }

    /**
     * Binds reportLayout, shown only to non-owners; its tap posts HideRequest.
     */
    private void bindHideButton(BaseCard item) {
        boolean show = !isOwner(item);
        UiUtils.setVisibleOrGone(binding.reportLayout, show);
    }

    private void bindStoneButton(BaseCard item) {
        if (this.isOwner(item)) return;

        binding.eggIcon.setVisibility(View.VISIBLE);
        binding.editIcon.setVisibility(View.GONE);
        binding.eggText.setText(R.string.sent_stone);
        binding.eggText.setTextColor(
                UiUtils.getColorCompat(activity, R.color.default_yellow));
    }

    private void bindPublicStatus(BaseCard item) {
        boolean isOwner = isOwner(item);
        boolean isRecruitCard = item instanceof RecruitCard;
        boolean isDossierCard = item instanceof DossierCard;

        boolean show = isOwner && !isRecruitCard && !isDossierCard;

        UiUtils.setVisibleOrGone(binding.statusLayout, show);

        if (!show) return;

        boolean isPublic = item.isStatusPublic();
        int iconId = isPublic ? R.string.font_status_public
                : R.string.font_status_private;
        int textId = isPublic ? R.string.status_public
                : R.string.status_private;

        binding.statusIcon.setTextHtml(iconId);
        binding.statusText.setText(textId);

        // Alpha 1 lets the status tap post DriftCard; any other alpha makes it show the
        // cannot-change message instead.
        binding.statusLayout.setAlpha(1f);
    }

    public static CardActionBar create(Activity activity,
                                       long userId, boolean hideMode) {
        CardActionBar tableBar = new CardActionBar(activity, userId, hideMode);
        // Jumps straight to IN with zero duration, so the bar appears in place without a slide.
        ObjectUtil.also(tableBar, target -> target.applyState(
                CardActionBar.TABLE_BAR_STATE_IN, false));
        return tableBar;
    }

    private CardActionBar(Activity activity,
                          long userId, boolean hideMode) {
        this.activity = activity;
        this.cardId = userId;
        this.hideMode = hideMode;
        // Both views are looked up in the activity's current content, so create needs the
        // activity's layout to be set first.
        barView = activity.findViewById(R.id.card_actionbar_layout);
        binding = (PiggyBankDetailBinding) androidx.databinding.DataBindingUtil.bind(barView.findViewById(R.id.card_bar));
        // Until refresh binds a card the favourite slot is dimmed; a tap with no card set returns
        // before the alpha check.
        binding.favoriteProgress.setVisibility(View.GONE);
        binding.favoriteLayout.setAlpha(0.5f);
        this.bindClickListeners();
    }

    private void bindClickListeners() {
        // Back and more are the only taps that do not first return the bar to IN.
        binding.backLayout.setOnClickListener(view -> activity.finish());
        // From OUT this returns to IN; from any other state it moves to OUT.
        binding.moreLayout.setOnClickListener(view -> {
            if (this.isExpanded()) {
                showBar();
            } else {
                collapseBar();
            }
        });

        binding.shareLayout.setOnClickListener(view -> {
            showBar();
            if (this.card == null) return;
            // Special-category cards share nothing, and refresh hides the whole bar for them.
            if (this.card.isSpecialCat()) return;
            int cardCat = card.getCardCat();
            // Poem cards open the preview screen instead of sharing a link.
            if (cardCat == BaseCard.CARD_CAT_POEM_TEXT || cardCat == BaseCard.CARD_CAT_POEM_IMAGE) {
                activity.startActivity(ObjectUtil.also(IntentUtil.newIntent(activity,
                        CardPreviewActivity.class),
                        target -> CardPreviewActivity.PreviewParams.forShare(card.getSid(),
                                cardCat).putInto(target)));
            } else {
                // Only link shares are logged to analytics; poem previews are not.
                com.umeng.analytics.MobclickAgent.onEvent(activity, "share_card");
                ShareDialogs.show(activity, ShareFactory.createLinkShare(activity, this.card.getShare()));
            }
        });

        binding.eggLayout.setOnClickListener(view -> {
            showBar();
            ObjectUtil.also(binding.eggIcon.isShown() ? new SendStone() : new EditCard(),
                    ServiceFacade.eventBus()::post);
        });

        binding.favoriteLayout.setOnClickListener(view -> {
            showBar();
            if (this.card == null) return;
            // The analytics label is logged before the permission check, so blocked taps are
            // counted too.
            ObjectUtil.also(card.hasPgId() ? "unfavorite_card" : "favorite_card",
                    label -> com.umeng.analytics.MobclickAgent.onEvent(activity, label));
            // Only alpha 1 lets the tap through; the message shown otherwise depends on whether
            // the card already has a package id.
            if (binding.favoriteLayout.getAlpha() != 1.0f) {
                ObjectUtil.also(card.hasPgId() ? R.string.alert_member_no_permision
                                : R.string.alert_card_collect_disable_permision,
                        message -> CroutonHelper.showMessage(activity, activity.getString(message)));
                return;
            }
            ServiceFacade.eventBus().post(new FavoriteCard());
        });

        binding.statusLayout.setOnClickListener(view -> {
            showBar();
            if (binding.statusLayout.getAlpha() != 1.0f) {
                CroutonHelper.showMessage(activity, activity.getString(R.string.alert_drift_card_not_change));
            } else ServiceFacade.eventBus().post(new DriftCard());
        });

        binding.captureLayout.setOnClickListener(view -> {
            showBar();
            ServiceFacade.eventBus().post(new ReportCard());
        });

        binding.moveLayout.setOnClickListener(view -> {
            showBar();
            ServiceFacade.eventBus().post(new RecruitCard2());
        });
        binding.reportLayout.setOnClickListener(view -> {
            showBar();
            ServiceFacade.eventBus().post(new HideRequest());
        });
        binding.deleteLayout.setOnClickListener(view -> {
            showBar();
            ObjectUtil.also(this.hideMode ? new HideCard() : new DeleteCard(),
                    ServiceFacade.eventBus()::post);
        });

    }

    /**
     * A cardId of 0 or below never matches, so with no positive user id every card counts as
     * another's.
     */
    private boolean isOwner(BaseCard item) {
        return cardId > 0 && cardId == item.getOwner().getId();
    }

    /**
     * True when the card's pgId is among the ones SelfPackageCache holds for this activity.
     */
    private boolean isFavorite(BaseCard item) {
        return SelfPackageCache.containsSelfPackage(activity, item.getPgId());
    }

    /**
     * OUT is the expanded state; collapseBar is what moves the bar into it.
     */
    private boolean isExpanded() {
        return this.state == TABLE_BAR_STATE_OUT;
    }

    private void setState(int state) {
        this.applyState(state, true);
    }

    /**
     * Stores the position, slides barView's translationY from where it is now to the target, and
     * shows the text labels only in OUT. Asking for the current state returns at once, so the
     * showBar call at the start of most taps does not restart the animation.
     */
    private void applyState(int state, boolean animated) {
        if (this.state == state) return;

        int translationY;
        this.state = state;
        // HIDE leaves the more icon as it was; only IN and OUT rewrite it.
        if (state == TABLE_BAR_STATE_HIDE) {
            translationY = activity.getResources().getDimensionPixelSize(R.dimen.talbe_bar_height_hide);
        } else if (state == TABLE_BAR_STATE_IN) {
            translationY = activity.getResources().getDimensionPixelSize(R.dimen.table_bar_height_in);
            binding.moreIcon.setTextHtml(R.string.font_more);
            binding.moreIcon.appendWord(R.string.more);
        } else if (state == TABLE_BAR_STATE_OUT) {
            binding.moreIcon.setTextHtml(R.string.font_icon_down_back);
            binding.moreIcon.appendWord(R.string.less);
            translationY = 0;
        } else {
            translationY = 0;
        }
        // Starting from getTranslationY rather than a fixed value lets a state change that arrives
        // mid-slide continue from the current offset.
        ObjectAnimator animator = ObjectAnimator.ofFloat(barView, View.TRANSLATION_Y,
                barView.getTranslationY(), translationY);
        // With animated false the duration is 0 and the bar jumps straight to the target.
        animator.setDuration(animated ? activity.getResources().getInteger(R.integer.duration_anim) : 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

        boolean expanded = this.isExpanded();

        // Labels show only in OUT. INVISIBLE keeps their space, so the layout does not shift. The
        // status and favourite words tell the card's state, so they show in every state.
        binding.backText.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        binding.captureText.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        binding.eggText.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        binding.moveText.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        binding.moreText.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        binding.reportText.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        binding.shareText.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        binding.deleteText.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);

        // The fade-in only plays when entering OUT; leaving OUT just hides the labels.
        if (!expanded) return;

        int duration = activity.getResources().getInteger(R.integer.duration_anim);
        // One animation object is shared by all eight labels so they fade together, and it runs
        // 100 ms longer than the slide.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(animated ? duration + 100 : 0);

        binding.backText.startAnimation(animation);
        binding.captureText.startAnimation(animation);
        binding.eggText.startAnimation(animation);
        binding.moveText.startAnimation(animation);
        binding.moreText.startAnimation(animation);
        binding.reportText.startAnimation(animation);
        binding.shareText.startAnimation(animation);
        binding.deleteText.startAnimation(animation);

    }

    /**
     * Rebinds every button from the card given to setCard, so call it after setCard; with no card
     * set it does nothing.
     */
    public void refresh() {
        if (this.card == null) return;

        // Special-category cards hide the whole bar and skip all binding.
        if (this.card.isSpecialCat()) {
            hideBar();
            return;
        }

        // Forbidden cards lose five actions; back, delete, report, capture and move keep whatever
        // visibility they last had.
        if (this.card instanceof ForbiddenCard) {
            binding.moreLayout.setVisibility(View.GONE);
            binding.statusLayout.setVisibility(View.GONE);
            binding.eggLayout.setVisibility(View.GONE);
            binding.shareLayout.setVisibility(View.GONE);
            binding.favoriteLayout.setVisibility(View.GONE);
            return;
        }

        bindBackButton();
        bindEditButton(this.card);
        bindStoneButton(this.card);
        bindFavoriteButton(this.card);
        bindReportButton(this.card);
        bindRecruitButton(this.card);
        bindPublicStatus(this.card);
        bindDeleteButton(this.card);
        bindHideButton(this.card);
    }

    public BaseCard getCard() {
        return card;
    }

    public void setCard(BaseCard card) {
        this.card = card;
    }

    /**
     * Back-press hook: an expanded bar folds to IN and true is returned; otherwise false is
     * returned and nothing changes.
     */
    @Override
    public boolean close() {
        Boolean expanded = isExpanded();
        ObjectUtil.also(expanded, showing -> {
            if (showing) showBar();
        });
        return expanded;
    }

    public void collapseBar() {
        this.setState(TABLE_BAR_STATE_OUT);
    }

    public void showBar() {
        this.setState(TABLE_BAR_STATE_IN);
    }

    public void hideBar() {
        this.setState(TABLE_BAR_STATE_HIDE);
    }

    /**
     * Marker events that carry no data; the handlers above post new instances, and listeners tell
     * them apart by class.
     */
    public static final class FavoriteCard {}

    public static final class ReplyCard {}

    public static final class DriftCard {}

    public static final class DeleteCard {}

    public static final class HideCard {}

    public static final class EditCard {}

    public static final class ShareCard {}

    public static final class SendStone {}

    public static final class ReportCard {}

    public static final class RecruitCard2 {}

    public static final class ExitCard {}

    public static final class HideRequest {}

}
