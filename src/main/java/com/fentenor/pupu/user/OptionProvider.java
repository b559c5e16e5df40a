package com.fentenor.pupu.user;

/**
 * The date options a picker starts from, such as the birthday in the profile editor and the age
 * preference.
 */
public interface OptionProvider {

    interface OptionSource {
        int getYear();

        /**
         * Zero-based, as DatePickerDialog and Calendar count months.
         */
        int getMonth();

        int getDay();
    }
}
