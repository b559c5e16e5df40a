/*
 * Splits a text-only passport card into pages of the given size: each page shows the card
 * background, then as much of the title and the description as fits, then the owner footer once it
 * fits whole. The inflated layout is only measured, never shown, and each page is a list of
 * PageItems that binds into a real view later. Title and description are consumed as pages fill,
 * and the loop stops once both are empty and the footer is placed.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ArrowItemBaseBinding;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;
import com.fentenor.pupu.model.card.passport.TextPassportCard;

import java.util.ArrayList;
import java.util.List;

public class TextPassportCardBuilder extends CatalogPage {

    private boolean received;

    public TextPassportCardBuilder(int width, int height, Catalog catalog, Chapter chapter,
            boolean received) {
        super(width, height, catalog, chapter);
        this.received = received;
    }

    protected int getLayoutId() {
        return R.layout.passport_card_text;
    }

    @Override
    public List<PassportPage> paginate(Context context) {
        ArrowItemBaseBinding binding = DataBindingUtil
                .bind(LayoutInflater.from(context).inflate(getLayoutId(), null));

        // Padding is read once and applied to both sides: e.g. width 1080 with left padding 48
        // gives 984 px of text width, and height 1600 with top padding 40 gives 1520 px per page.
        int paddingTop = binding.container.getPaddingTop();
        int paddingLeft = binding.container.getPaddingLeft();
        int measureWidth = width - paddingLeft * 2;
        int contentHeight = height - paddingTop * 2;
        // this.card must be a TextPassportCard here, or the cast throws ClassCastException.
        TextPassportCard card = (TextPassportCard) this.card;
        String title = card.getTitle();
        String description = card.getDescription();
        List<PassportPage> passportPages = new ArrayList<>();

        int page = 0;
        boolean ownerInfo = true;

        // Each pass builds one page, starting with the card background.
        while (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(description) || ownerInfo) {
            // There is no first-page image, so every page starts from the same content height.
            int remain = contentHeight;
            ArrayList<PageItem> items = new ArrayList<>();
            PassportPage passportPage = new PassportPage(getLayoutId(), catalog, chapter,
                    items);
            passportPage.setCount(page++);
            passportPages.add(passportPage);

            // card bg
            items.add(new VisibleItem(R.id.content_container));

            // title layout height
            if (!TextUtils.isEmpty(title)) {
                // The title is measured with the subtitle view's paint, and that view's top and
                // bottom margins are held back from the height given to the fit.
                int maxHeight = ChapterRelatedItem.getTopMargin(binding.subtitle) +
                        ChapterRelatedItem.getBottomMargin(binding.subtitle);

                TextFitItem item = new TextFitItem(binding.subtitle, title, measureWidth);
                TextFitItem.TextFitResult result = item.fitToHeight(remain - maxHeight);
                items.add(item);
                // When overflows is false the title shrinks to its remainder and continue closes
                // the page, leaving description and footer for later pages.
                if (!result.overflows) {
                    title = result.remainder;
                    continue;
                }
                // Otherwise the fitted height and margins come off remain and the title is done,
                // e.g. 1520 less a 40 px margin less 300 px of text leaves 1180.
                remain = remain - maxHeight - result.height;
                title = null;
            }

            // description layout height
            if (!TextUtils.isEmpty(description)) {
                // The description is measured with the title view's paint and margins and follows
                // the same fit, carry and charge steps.
                int maxHeight = ChapterRelatedItem.getTopMargin(binding.title) +
                        ChapterRelatedItem.getBottomMargin(binding.title);

                TextFitItem item = new TextFitItem(binding.title, description, measureWidth);
                TextFitItem.TextFitResult result = item.fitToHeight(remain - maxHeight);
                items.add(item);
                if (!result.overflows) {
                    description = result.remainder;
                    continue;
                }
                remain = remain - maxHeight - result.height;
                description = null;
            }

            // owner
            int ownerInfoHeight = binding.shareInclude.getRoot().getLayoutParams().height;

            // When the footer does not fit, the next pass builds a page holding only the card
            // background and the footer.
            if (ownerInfo && remain >= ownerInfoHeight) {
                OwnerInfoItem ownerInfoItem = new OwnerInfoItem(ownerInfoHeight,
                        binding.shareInclude.getRoot().getId(), binding.shareInclude.rootLayout.getId(),
                        binding.shareInclude.imageView.getId(), binding.shareInclude.titleText.getId(),
                        binding.shareInclude.subtitleText.getId(), card, received);
                remain -= ownerInfoItem.measureHeight(remain).height;
                ownerInfo = false;
                items.add(ownerInfoItem);
            }
        }
        return passportPages;
    }

}
