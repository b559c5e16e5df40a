/*
 * Adds only key names to BaseAPIParam; unlike CardParam's keys, these are not wrapped in
 * card[...], and IMAGE_PATH has the value "upload".
 */
package com.fentenor.pupu.model.param;

public class PassportEditParam extends BaseAPIParam {

    public static final String CHAPTER_ID = "chapter_id";
    public static final String CARD_CAT = "card_cat";
    public static final String TEXT_COLOR_TYPE = "text_color_type";
    public static final String THEME_COLOR = "theme_color";
    public static final String IMAGE_PATH = "upload";
    public static final String DESCRIPTION = "description";
}
