// Stand-in for com.yl.lib.privacy_annotation, which no registry serves here: marks a class whose
// methods stand in for privacy-sensitive platform calls (read by a build-time plugin).
package com.yl.lib.privacy_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface PrivacyClassProxy {
}
