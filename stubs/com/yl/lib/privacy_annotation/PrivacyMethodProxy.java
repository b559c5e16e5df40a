// Stand-in for com.yl.lib.privacy_annotation, which no registry serves here: names the platform
// method that the marked method stands in for (read by a build-time plugin).
package com.yl.lib.privacy_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface PrivacyMethodProxy {
  Class<?> originalClass();

  String originalMethod();

  int originalOpcode();
}
