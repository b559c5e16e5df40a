/*
 * Splits an image passport card into pages of the given size. The first page carries the cover
 * image and a fixed gap below it; then every page gets the theme background and the content
 * layout, as much of the title and then of the description as fits, and the owner footer once it
 * fits whole. The inflated layout is only measured: its views lend ids, paddings, margins, heights
 * and text paints, while the returned pages hold PageItems that bind into real views later. Title
 * and description are consumed as pages fill, and the loop runs until image, both texts and footer
 * are all placed.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.SheetBinding;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;
import com.fentenor.pupu.model.card.passport.EntireImagePassportCard;
import com.fentenor.pupu.util.ColorUtils;
import com.fentenor.pupu.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagePassportCardBuilder extends CatalogPage {

    private boolean received;

    public ImagePassportCardBuilder(int width, int height, Catalog catalog, Chapter chapter,
            boolean received) {
        super(width, height, catalog, chapter);
        this.received = received;
    }

    protected int getLayoutId() {
        return R.layout.passport_card_image;
    }

    @Override
    public List<PassportPage> paginate(Context context) {
        // Inflated with no parent and never attached; it serves only as a source of view ids and
        // sizes.
        SheetBinding binding = DataBindingUtil
                .bind(LayoutInflater.from(context).inflate(getLayoutId(), null));

        // this.card must be an EntireImagePassportCard here, or the cast throws
        // ClassCastException.
        EntireImagePassportCard card = (EntireImagePassportCard) this.card;
        int titleColor = ColorUtils
                .getTitleColor(context, card.isLightText());
        // These colors go onto the template views whose paints the text items below keep for
        // measuring; text color does not change measured size.
        binding.countText.setTextColor(0xFFFFFFFF);
        binding.nameText.setTextColor(titleColor);
        String title = card.getTitle();
        String description = card.getDescription();
        List<PassportPage> passportPages = new ArrayList<>();

        // Nonzero until the cover image is placed, which happens on the first page only.
        int wholePhotoPageIndex = 1;
        int page = 0;
        // True until the owner footer has been placed on some page.
        boolean ownerInfo = true;

        // Each pass builds one page; the loop ends once the image is placed, title and description
        // are empty and the footer is placed.
        while (wholePhotoPageIndex != 0 || !TextUtils.isEmpty(title)
                || !TextUtils.isEmpty(description) || ownerInfo) {
            // Every page starts from the full height; only the first page also loses the image
            // gap.
            int remain = height;
            ArrayList<PageItem> items = new ArrayList<>();
            PassportPage passportPage = new PassportPage(getLayoutId(), catalog, chapter, items);
            // Pages are numbered 0, 1, 2 in creation order, and items is filled after the page is
            // created and listed.
            passportPage.setCount(page++);
            passportPages.add(passportPage);
            // sheet bg
            String themeColor = card.getThemeColor();
            if (!TextUtils.isEmpty(themeColor)) {
                items.add(new BackgroundColorItem(binding.actionLayout.getId(),
                        UiUtils.parseHexColor(themeColor)));
            }

            // entire image
            if (wholePhotoPageIndex != 0) {
                items.add(new ImageUrlItem(
                        binding.avatarImage.getLayoutParams().height,
                        binding.avatarImage.getId(), card.getCoverUrl()));
                wholePhotoPageIndex = 0;
                TopMarginItem item = new TopMarginItem(binding.countText.getId(),
                        UiUtils.dpToPx(context, 256));
                items.add(item);
                // The TopMarginItem pushes the text 256 dp below the top; measureHeight returns
                // that margin, e.g. 768 px at density 3, and it comes off remain.
                remain -= item.measureHeight(remain).height;
            }
            // Content padding is charged on every page: e.g. height 1600, a 768 px gap and padding
            // 24 at top and bottom leave 784 px for text and footer.
            remain = remain - binding.contentLayout.getPaddingTop() -
                    binding.contentLayout.getPaddingBottom();
            items.add(new VisibleItem(binding.contentLayout.getId()));

            // title
            if (!TextUtils.isEmpty(title)) {
                // The title view's top and bottom margins are held back from the height given to
                // the fit.
                int maxHeight = ChapterRelatedItem.getTopMargin(binding.countText) +
                        ChapterRelatedItem.getBottomMargin(binding.countText);
                // Text width is the page width less the content's left padding taken twice.
                TextFitItem item = new StyledTextItem(binding.countText, title, width -
                        binding.contentLayout.getPaddingLeft() * 2, card.isLightText());

                TextFitItem.TextFitResult result = item.fitToHeight(remain - maxHeight);
                items.add(item);
                // When overflows is false the title becomes its remainder and continue closes this
                // page, so description and footer wait for the next page, which starts with full
                // height and no image.
                if (!result.overflows) {
                    title = result.remainder;
                    continue;
                }
                // Otherwise the fitted title and its margins are charged to remain and the title
                // is finished.
                remain = remain - maxHeight - result.height;
                title = null;
            }

            // description
            if (!TextUtils.isEmpty(description)) {
                // The description follows the same fit, carry and charge steps as the title, with
                // nameText's margins and paint.
                int maxHeight = ChapterRelatedItem.getTopMargin(binding.nameText) +
                        ChapterRelatedItem.getBottomMargin(binding.nameText);

                TextFitItem item = new StyledTextItem(binding.nameText, description, width -
                        binding.contentLayout.getPaddingLeft() * 2, card.isLightText());
                TextFitItem.TextFitResult result = item.fitToHeight(remain - maxHeight);
                items.add(item);
                if (!result.overflows) {
                    description = result.remainder;
                    continue;
                }
                remain = remain - maxHeight - result.height;
                description = null;
            }

            // The footer height is the fixed layout height of the included footer layout.
            int ownerInfoHeight = binding.footerInclude.getRoot().getLayoutParams().height;

            // The footer goes in only where its whole height fits; if it does not, the next pass
            // builds a page holding just the background, content layout and footer.
            if (ownerInfo && remain >= ownerInfoHeight) {
                OwnerInfoItem ownerInfoItem = new DimmedOwnerInfoItem(ownerInfoHeight,
                        binding.footerInclude.getRoot().getId(), binding.footerInclude.rootLayout.getId(),
                        binding.footerInclude.imageView.getId(), binding.footerInclude.titleText.getId(),
                        binding.footerInclude.subtitleText.getId(), card, card.isLightText(), received);
                remain -= ownerInfoItem.measureHeight(remain).height;
                ownerInfo = false;
                items.add(ownerInfoItem);
            }
        }
        return passportPages;
    }

}
