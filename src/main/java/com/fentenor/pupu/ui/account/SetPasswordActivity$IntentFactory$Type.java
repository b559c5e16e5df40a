/*
 * Marker annotation with no members, kept only in source.
 */
package com.fentenor.pupu.ui.account;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SetPasswordActivity$IntentFactory$Type {
}
