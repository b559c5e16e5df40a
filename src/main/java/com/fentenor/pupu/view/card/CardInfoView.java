/*
 * Fills a card's info row with the owner's avatar and name, the creation time and a dashed
 * divider, all tinted by one color chosen from the card's category. Both bind overloads look up
 * child views by id; the options overload first runs the checker overload, then overrides the
 * owner and time visibility. Tapping the avatar or the name opens the owner's package list. The
 * time view is optional in the layout, while the other child views are used without checks.
 */
package com.fentenor.pupu.view.card;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.common.EntireImageCard;
import com.fentenor.pupu.model.card.passport.EntireImagePassportCard;
import com.fentenor.pupu.model.card.poem.TextPoemCard;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.FrescoImageView;

/**
 * <br> ClassName: com.fentenor.pupu.view.card.CardInfoView
 * <br> Description: 卡片信息展示View，包括有创建者信息和时间信息等
 */
public class CardInfoView extends RelativeLayout {

    public CardInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts the card to the subclass its category implies, so the category and the class must
     * agree. A passport card with light text gets white, otherwise black_BB000000. Any category
     * not listed falls back to gray_4a4a4a.
     */
    private static int getTextColor(Context context, BaseCard card) {
        switch (card.getCardCat()) {
            case BaseCard.CARD_CAT_ENTIRE_IMAGE:
                EntireImageCard imageCard = (EntireImageCard) card;
                return imageCard.getTextColor(context);
            case BaseCard.CARD_CAT_DOSSIER_CARD:
                return UiUtils.getColorCompat(context, R.color.gray_a7a7a7);
            case BaseCard.CARD_CAT_POEM_TEXT:
                TextPoemCard poemCard = (TextPoemCard) card;
                return TextPoemCard.getThemeHandler().getTextColor(poemCard.getTheme());
            case BaseCard.CARD_CAT_RECRUIT_CARD:
                return UiUtils.getColorCompat(context, R.color.while_ccffffff);
            case BaseCard.CARD_CAT_POEM_IMAGE:
                return UiUtils.getColorCompat(context, R.color.white);
            case BaseCard.CARD_CAT_PASSPORT_ENTIRE:
                EntireImagePassportCard passportcard = (EntireImagePassportCard) card;
                return passportcard.isLightText() ? Color.WHITE : UiUtils.getColorCompat(context, R.color.black_BB000000);
            case BaseCard.CARD_CAT_SOUND:
                return UiUtils.getColorCompat(context, R.color.white);
            default:
                return UiUtils.getColorCompat(context, R.color.gray_4a4a4a);
        }
    }

    public void bind(final BaseCard card, DashedLineChecker checker) {
        FrescoImageView photo = findViewById(R.id.card_created_by_photo);
        TextView ownerName = findViewById(R.id.owner_name);
        TextView time = findViewById(R.id.time);
        View cardDashedlineView = findViewById(R.id.cardDashedlineView);
        View line_left = findViewById(R.id.line_left);
        TextView text = findViewById(R.id.text);
        View line_right = findViewById(R.id.line_right);

        // One color is computed per bind and reused for the name, the time, the side lines and the
        // text.
        int textColor = getTextColor(getContext(), card);

        ownerName.setTextColor(textColor);

        // Expects the card to have an owner; its name and avatar are read directly.
        BaseCard.Owner owner = card.getOwner();
        ownerName.setText(owner.getName());
        photo.setImage(owner.getAvatarUrl());
        // Forced visible, so a row that the options overload hid on an earlier bind shows again.
        photo.setVisibility(VISIBLE);
        ownerName.setVisibility(VISIBLE);

        // The time view may be missing from the layout, so it is only filled when present.
        NullableValue.of(time).ifPresent(textview -> {
            textview.setTextColor(textColor);
            textview.setText(card.getCreateDate());
            textview.setVisibility(VISIBLE);
        });

        // The owner id is read when the view is clicked, not when it is bound.
        OnClickListener listener = v -> v.getContext()
                .startActivity(PUPackageListActivity.createIntent(v.getContext(), card.getOwner().getId()));

        photo.setOnClickListener(listener);
        ownerName.setOnClickListener(listener);

        // The checker decides per bind whether the dashed line is shown or fully removed from
        // layout.
        cardDashedlineView.setVisibility(checker.shouldShowDashedLine() ? View.VISIBLE : View.GONE);
        line_left.setBackgroundColor(textColor);
        text.setTextColor(textColor);
        line_right.setBackgroundColor(textColor);


    }


    /**
     * Supplies a single decision: whether the dashed line appears.
     */
    public interface DashedLineChecker {
        boolean shouldShowDashedLine();
    }

    /**
     * What a card's info row shows: the owner, the time, the likes and the more line.
     */
    public interface CardInfoOptions {
        boolean showOwner();

        int getStyle();

        boolean showTime();

        boolean showLikes();

        boolean showMore();
    }

    /**
     * Binds the row as bind(card, checker) does, with the dashed line shown for showMore, then
     * hides the owner and the time when the options leave them out.
     */
    public void bind(final BaseCard card, CardInfoOptions options) {
        // The cast selects the checker overload and turns showMore into the dashed-line decision.
        // This must run first, because it sets the owner views to VISIBLE and the lines below then
        // override that.
        bind(card, (DashedLineChecker) options::showMore);
        int ownerVisibility = options.showOwner() ? VISIBLE : GONE;
        findViewById(R.id.card_created_by_photo).setVisibility(ownerVisibility);
        findViewById(R.id.owner_name).setVisibility(ownerVisibility);
        // The cast to View types the optional wrapper, and showTime is only consulted when the
        // time view exists.
        NullableValue.of((View) findViewById(R.id.time))
                .ifPresent(view -> view.setVisibility(options.showTime() ? VISIBLE : GONE));
    }
}
