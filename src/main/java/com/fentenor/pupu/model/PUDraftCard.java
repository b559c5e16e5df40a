package com.fentenor.pupu.model;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.fentenor.pupu.R;
import com.fentenor.pupu.model.card.AbsOldCard;
import com.fentenor.pupu.model.card.AbsPassportCard;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.SoundCard;
import com.fentenor.pupu.model.card.common.CommonCard;
import com.fentenor.pupu.model.card.common.EntireImageCard;
import com.fentenor.pupu.model.card.common.TextCard;
import com.fentenor.pupu.model.card.passport.CommonPassportCard;
import com.fentenor.pupu.model.card.passport.EntireImagePassportCard;
import com.fentenor.pupu.model.card.passport.TextPassportCard;
import com.fentenor.pupu.model.card.poem.ImagePoemCard;
import com.fentenor.pupu.model.card.poem.TextPoemCard;

/**
 * The card being written, kept locally so an unfinished card survives leaving the editor. A
 * common draft is kept per user (load); a passport draft is found by the timestamp it was saved
 * with (findByTimestamp). When a published card is edited, copyFrom fills the draft from it and
 * cardId holds its id.
 */
@Table(name = "draft_cards", id = "_id")
public class PUDraftCard extends Model {

    public static final int STATUS_PRIVATE = 0;
    public static final int STATUS_PUBLIC = 1;

    public static final int CACHE_TYPE_COMMON = 1;
    public static final int CACHE_TYPE_PASSPORT = 2;

    /**
     * String resources of the divider icons of a text card, indexed by style, as TextCard's
     * icon_type. Styles cycle through 1..8.
     */
    private static final int[] STYLE_ICONS = {
            R.string.font_icon_index_divider_icon_egg,
            R.string.font_icon_index_divider_icon_egg,
            R.string.font_icon_index_divider_icon_hat,
            R.string.font_icon_index_divider_icon_meteor,
            R.string.font_icon_index_divider_icon_kid,
            R.string.font_icon_index_divider_icon_devil,
            R.string.font_icon_index_divider_icon_sun,
            R.string.font_icon_index_divider_icon_moon,
            R.string.font_icon_index_divider_icon_line,
    };

    @Column(name = "user_id", index = true)
    private long userId;

    @Column(name = "cache_type")
    private int cacheType = CACHE_TYPE_COMMON;

    @Column(name = "timestamp", index = true)
    private long timestamp;

    /** Id of the published card being edited; 0 for a new card. */
    @Column(name = "card_id")
    private long cardId;

    @Column(name = "card_cat")
    private int cardCat;

    @Column(name = "chapter_id")
    private long chapterId;

    @Column(name = "title")
    private String title;

    @Column(name = "content")
    private String content;

    /** Local file of a picked image, or the URL of the card's image when editing a card. */
    @Column(name = "image_path")
    private String imagePath;

    @Column(name = "cover_url")
    private String coverUrl;

    /** Poem theme, 1 to 4, as the poem editor cycles them; 0 would look as 1 does. */
    @Column(name = "theme")
    private int theme = 1;

    /**
     * The card editor's toolbar toggles these between 1 (white text, left) and 2 (black text,
     * centred), so a new draft starts at 2. A passport draft's toggle reads 0 as dark (see the
     * passport constructor).
     */
    @Column(name = "text_color_type")
    private int textColorType = 2;

    @Column(name = "title_align")
    private int titleAlign = 2;

    /** Alignment of the body text. */
    @Column(name = "content_align")
    private int contentAlign = 2;

    /** Divider icon of a text card. */
    @Column(name = "style")
    private int style = 1;

    /** Hex color, as sent in theme_color. */
    @Column(name = "background_color")
    private String backgroundColor;

    private boolean draft;

    private boolean editing;

    private BaseCard card;

    public PUDraftCard() {
        super();
    }

    public PUDraftCard(int cacheType) {
        super();
        this.cacheType = cacheType;
        textColorType = 0;
    }

    /**
     * The user's common draft, or null.
     */
    public static PUDraftCard load(long userId) {
        return new Select().from(PUDraftCard.class)
                .where("user_id=? AND cache_type=?", userId, CACHE_TYPE_COMMON)
                .executeSingle();
    }

    /**
     * The passport draft saved with this timestamp, or null.
     */
    public static PUDraftCard findByTimestamp(long timestamp) {
        return new Select().from(PUDraftCard.class)
                .where("timestamp=? AND cache_type=?", timestamp, CACHE_TYPE_PASSPORT)
                .executeSingle();
    }

    /**
     * Fills the draft from a published card, which it then edits.
     */
    public void copyFrom(BaseCard card) {
        this.card = card;
        cardId = card.getSid();
        cardCat = card.getCardCat();
        title = card.getTitle();
        if (card instanceof AbsOldCard) {
            coverUrl = ((AbsOldCard) card).getCoverUrl();
        }
        if (card instanceof CommonCard) {
            content = ((CommonCard) card).getDescription();
            contentAlign = ((CommonCard) card).getDescriptionAlign();
        } else if (card instanceof TextCard) {
            content = ((TextCard) card).getDescription();
            contentAlign = ((TextCard) card).getDescriptionAlign();
            style = ((TextCard) card).getIconType();
        } else if (card instanceof EntireImageCard) {
            // The entire-image editor keeps the card's title as content and its text as title.
            EntireImageCard imageCard = (EntireImageCard) card;
            content = imageCard.getTitle();
            title = imageCard.getDescription();
            titleAlign = imageCard.getDescriptionAlign();
            contentAlign = imageCard.getTitleAlign();
            textColorType = imageCard.getTextColorType();
            backgroundColor = imageCard.getThemeColor();
        } else if (card instanceof TextPoemCard) {
            content = ((TextPoemCard) card).getContent();
            theme = ((TextPoemCard) card).getTheme();
        } else if (card instanceof ImagePoemCard) {
            content = ((ImagePoemCard) card).getContent();
        } else if (card instanceof SoundCard) {
            coverUrl = ((SoundCard) card).getCoverUrl();
            backgroundColor = ((SoundCard) card).getThemeColor();
        } else if (card instanceof AbsPassportCard) {
            coverUrl = ((AbsPassportCard) card).getCoverUrl();
            if (card instanceof TextPassportCard) {
                content = ((TextPassportCard) card).getDescription();
            } else if (card instanceof CommonPassportCard) {
                content = ((CommonPassportCard) card).getDescription();
            } else if (card instanceof EntireImagePassportCard) {
                content = ((EntireImagePassportCard) card).getDescription();
                textColorType = ((EntireImagePassportCard) card).isLightText() ? 1 : 0;
            }
        }
        imagePath = coverUrl;
    }

    public boolean isNew() {
        return cardId <= 0;
    }

    public boolean isNewCard() {
        return isNew();
    }

    /**
     * True once an image other than the card's own (a local file) has been picked.
     */
    public boolean isImageChanged() {
        return !TextUtils.isEmpty(imagePath) && !imagePath.startsWith("http");
    }

    public boolean hasImageChanged() {
        return isImageChanged();
    }

    /** Passport card whose image fills the card. */
    public boolean isPictureCard() {
        return cardCat == BaseCard.CARD_CAT_PASSPORT_ENTIRE;
    }

    /** Passport card of text only. */
    public boolean isTextCard() {
        return cardCat == BaseCard.CARD_CAT_PASSPORT_TEXT;
    }

    /** Passport card with its image in a line cover above the text. */
    public boolean usesLineCover() {
        return cardCat == BaseCard.CARD_CAT_PASSPORT_COMMON;
    }

    public boolean isWithoutImage() {
        return cardCat == BaseCard.CARD_CAT_PASSPORT_TEXT || cardCat == BaseCard.CARD_CAT_TEXT
                || cardCat == BaseCard.CARD_CAT_POEM_TEXT;
    }

    /**
     * Switches between dark (0) and light (1) text and returns the new type.
     */
    public int toggleTextColorType() {
        textColorType = textColorType == 1 ? 0 : 1;
        return textColorType;
    }

    public int getStyle() {
        return style;
    }

    public int getStyleHtml() {
        return STYLE_ICONS[style >= 1 && style < STYLE_ICONS.length ? style : 1];
    }

    public int getStyleWord() {
        return TextCard.DIVIDER_WORDS[style >= 1 && style < STYLE_ICONS.length ? style : 1];
    }

    /**
     * Moves on to the next divider icon and returns it.
     */
    public int nextStyleHtml() {
        style = style >= 1 && style < STYLE_ICONS.length - 1 ? style + 1 : 1;
        return getStyleHtml();
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseCard> T getCard() {
        return (T) card;
    }

    public void setCard(BaseCard card) {
        this.card = card;
    }

    public long getCardId() {
        return cardId;
    }

    public int getCardCat() {
        return cardCat;
    }

    public void setCardCat(int cardCat) {
        this.cardCat = cardCat;
    }

    public int getCategory() {
        return cardCat;
    }

    public void setCategory(int category) {
        this.cardCat = category;
    }

    public int getEditType() {
        return cardCat;
    }

    public void setEditType(int editType) {
        this.cardCat = editType;
    }

    public int getType() {
        return cardCat;
    }

    public void setType(int type) {
        this.cardCat = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getTextColorType() {
        return textColorType;
    }

    public void setTextColorType(int textColorType) {
        this.textColorType = textColorType;
    }

    public int getTitleAlign() {
        return titleAlign;
    }

    public void setTitleAlign(int titleAlign) {
        this.titleAlign = titleAlign;
    }

    public int getContentAlign() {
        return contentAlign;
    }

    public void setContentAlign(int contentAlign) {
        this.contentAlign = contentAlign;
    }

    public int getAlign() {
        return contentAlign;
    }

    public void setAlign(int align) {
        this.contentAlign = align;
    }

    public int getAlignment() {
        return contentAlign;
    }

    public void setAlignment(int alignment) {
        this.contentAlign = alignment;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
