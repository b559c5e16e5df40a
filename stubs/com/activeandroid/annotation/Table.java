// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves here: @Table marks a
// Model subclass as one SQLite table; id names its integer primary key column.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
  String DEFAULT_ID_NAME = "Id";

  String name();

  String id() default DEFAULT_ID_NAME;
}
