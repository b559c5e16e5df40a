package com.fentenor.pupu.service.user;

/**
 * The current user's birthday, which the profile editor shows and edits.
 */
public interface MediaServiceOptionProvider {
    String getBirthday();
}
