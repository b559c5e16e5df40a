// Stand-in for Reductor (com.yheriatovych.reductor), which no registry serves here: marks a state
// combined from several reducers (the app carries the generated combining reducers).
package com.yheriatovych.reductor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface CombinedState {
}
