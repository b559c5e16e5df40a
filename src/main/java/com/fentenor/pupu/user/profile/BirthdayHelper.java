/*
 * Holds a birthday as year, one-based month and day, parsed from or formatted to the server's
 * yyyy-MM-dd text. It hands the date to pickers through OptionSource with a zero-based month.
 * parse falls back to 1 January 1990 for any text that doesn't split into three integers. No range
 * check is made, so a month such as 13 passes through.
 */
package com.fentenor.pupu.user.profile;

import android.text.TextUtils;

import com.fentenor.pupu.user.OptionProvider;

import java.util.Locale;

/**
 * A birthday as the server keeps it, "yyyy-MM-dd".
 */
public final class BirthdayHelper implements OptionProvider.OptionSource {

    private static final int DEFAULT_YEAR = 1990;

    private final int year;
    /** One-based. */
    private final int month;
    private final int day;

    private BirthdayHelper(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Month is one-based: of(1990, 3, 5) is 5 March 1990.
     */
    public static BirthdayHelper of(int year, int month, int day) {
        return new BirthdayHelper(year, month, day);
    }

    /**
     * An empty or malformed text gives 1 January 1990.
     */
    public static BirthdayHelper parse(String birthday) {
        if (!TextUtils.isEmpty(birthday)) {
            // The text is trimmed first, so " 1990-03-05 " parses. "1990-03" splits into only two
            // parts and falls back to the default.
            String[] parts = birthday.trim().split("-");
            if (parts.length == 3) {
                try {
                    // "1990-03-05" gives of(1990, 3, 5); a non-numeric part, as in "1990-Mar-05",
                    // throws and falls back to the default.
                    return of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                            Integer.parseInt(parts[2]));
                } catch (NumberFormatException ignored) {
                    // falls through to the default
                }
            }
        }
        return of(DEFAULT_YEAR, 1, 1);
    }

    public String format() {
        // Each field is zero-padded to a fixed width, so of(1990, 3, 5) formats as 1990-03-05.
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public int getMonth() {
        // The stored one-based month is converted: March, stored as 3, returns 2.
        return month - 1;
    }

    @Override
    public int getDay() {
        return day;
    }
}
