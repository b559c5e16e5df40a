// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves here: @Column maps a
// Model field to a column of its table, with the constraints the app's models use.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
  enum ConflictAction {
    FAIL, REPLACE
  }

  enum ForeignKeyAction {
    NO_ACTION, CASCADE
  }

  String name() default "";

  boolean unique() default false;

  ConflictAction onUniqueConflict() default ConflictAction.FAIL;

  boolean index() default false;

  ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;
}
