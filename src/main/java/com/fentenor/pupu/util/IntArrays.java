package com.fentenor.pupu.util;

public class IntArrays {
    /**
     * Example: for {5, 7, 9}, index -2 gives 5 and index 10 gives 9; a null or empty array gives
     * -1.
     */
    public static int getClampedValue(int[] arr, int index) {
        if (arr == null || arr.length == 0) {
            return -1;
        }

        if (index < 0) {
            return arr[0];
        }

        if (index >= arr.length) {
            return arr[arr.length - 1];
        }

        return arr[index];
    }
}
