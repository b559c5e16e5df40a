// Stand-in for Reductor (com.yheriatovych.reductor), which no registry serves here: marks a
// reducer written for its annotation processor (the app carries the generated *Impl classes).
package com.yheriatovych.reductor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface AutoReducer {
  @Target(ElementType.METHOD)
  @Retention(RetentionPolicy.CLASS)
  @interface InitialState {
  }

  @Target(ElementType.METHOD)
  @Retention(RetentionPolicy.CLASS)
  @interface Action {
    String value();

    boolean generateActionCreator() default false;
  }
}
