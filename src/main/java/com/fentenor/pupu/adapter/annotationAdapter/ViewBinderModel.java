/*
 * Runtime annotation placed on a type to list its Item entries, each pairing a tag string with the
 * CardBinder class used for that view type. It also holds two tag constants and a source-only
 * parameter marker.
 */
package com.fentenor.pupu.adapter.annotationAdapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists the {@link Item}s declared for the annotated type.
 *
 * @see Item
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewBinderModel {

  public static final String TAG_CARD_ITEM = "TAG_CARD_ITEM";
  public static final String TAG_CARD_DETAIL = "TAG_CARD_DETAIL";

  @Retention(RetentionPolicy.SOURCE)
  @Target({ElementType.PARAMETER})
  @interface Limit {
  }

  Item[] value();
}
