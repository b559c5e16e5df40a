/*
 * Static helpers that render epoch-millisecond times as date strings and apply simple length and
 * pattern checks to emails, phone numbers and passwords.
 */
package com.fentenor.pupu.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class FormatUtils {

    public static String formatDate(long dataTimeMills) {
        return formatDateWithPattern(dataTimeMills, "yyyy-MM-dd");
    }

    /**
     * Builds a new SimpleDateFormat on each call with the device's default locale and time zone,
     * so the same instant can print differently on different devices.
     */
    public static String formatDateWithPattern(long timeInMills, String pattern) {
        return new SimpleDateFormat(pattern,
                Locale.getDefault()).format(new Date(timeInMills));
    }

    public static String formatDateDots(long dataTimeMills) {
        return formatDateWithPattern(dataTimeMills, "yyyy.MM.dd");
    }

    public static boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        // Only the first @ is located; a second @ later in the string is not checked.
        int atIndex = email.indexOf("@");

        // Needs more than 3 characters, and the @ can't be the first or last character
        return email.length() > 3 && atIndex > 0 && atIndex < email.length() - 1;
    }

    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return false;
        }

        // Matches exactly eleven digits whose first digit is 1.
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        return pattern.matcher(phone).matches();
    }

    /**
     * Only length is checked: any content of four characters or more passes.
     */
    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 4;
    }

}
