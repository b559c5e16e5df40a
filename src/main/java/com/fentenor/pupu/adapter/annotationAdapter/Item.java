package com.fentenor.pupu.adapter.annotationAdapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One view type: its tag and the {@link CardBinder} that binds its views.
 *
 * @see ViewBinderModel
 */
@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Item {
  // Tag that identifies this view type.
  String tag();

  // CardBinder that supplies the layout and binds views for models of this tag.
  Class<? extends CardBinder> binder();
}
