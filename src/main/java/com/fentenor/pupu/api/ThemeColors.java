/*
 * Constant tables of colour ints: twenty-four gradient rows of four values each, plus four accent
 * and four tint values. As interface fields they are implicitly public, static and final. That
 * fixes only the array references, so a write into any element would be seen by every reader.
 */
package com.fentenor.pupu.api;

public interface ThemeColors {

    /**
     * Every row has four entries, so gradientColors[i][j] is valid for i from 0 to 23 and j from 0
     * to 3. A literal such as 0xff5ccfc4 is legal as an int because hex literals may set the sign
     * bit, so it is stored as a negative number. Compare these values bitwise, not by sign or
     * size.
     */
    int[][] gradientColors = {
            new int[] {
                    0xff5ccfc4, 0xffbaffef, 0xffa6f1ea, 0xffffffff
            },
            new int[] {
                    0xff6784ff, 0xffa7d5ff, 0xffffc9dc, 0xffffffff
            },
            new int[] {
                    0xff613000, 0xff8a4501, 0xffb95c01, 0xffdb6d01
            },
            new int[] {
                    0xff614900, 0xff856400, 0xffbb8d00, 0xffaabb00
            },
            new int[] {
                    0xff6b6b6b, 0xff8e8e8e, 0xffb2b2b2, 0xffead337
            },
            new int[] {
                    0xff8a4501, 0xffb95c01, 0xff93cd01, 0xff52b901
            },
            new int[] {
                    0xff0b5aa6, 0xff004146, 0xff008793, 0xff01aab9
            },
            new int[] {
                    0xff8a4501, 0xffead337, 0xff27bb00, 0xff007984
            },
            new int[] {
                    0xff043b00, 0xff076300, 0xff0a8800, 0xff0db100
            },
            new int[] {
                    0xff0a8800, 0xff0db100, 0xffaca100, 0xffffe000
            },
            new int[] {
                    0xff23ba00, 0xffcbbf02, 0xffc36100, 0xfff77a00
            },
            new int[] {
                    0xff076300, 0xff0a8800, 0xff076300, 0xfff03700
            },
            new int[] {
                    0xfff03700, 0xffffb000, 0xff7c0d02, 0xffd90505
            },
            new int[] {
                    0xffb50300, 0xff7c0d02, 0xffc51301, 0xfffc1800
            },
            new int[] {
                    0xff0a8800, 0xffd42320, 0xffead337, 0xffffeb00
            },
            new int[] {
                    0xffae6823, 0xffffeb00, 0xffc8b010, 0xffead337
            },
            new int[] {
                    0xffc6ad04, 0xfff4f4f4, 0xffffe000, 0xffffed14
            },
            new int[] {
                    0xffb65d0a, 0xffe17d1a, 0xffead337, 0xffffeb00
            },
            new int[] {
                    0xffffeb00, 0xff009e98, 0xff00b4ae, 0xff00b4ae
            },
            new int[] {
                    0xffffe117, 0xff007b95, 0xff0095b4, 0xffcaf4ff
            },
            new int[] {
                    0xffc6ac00, 0xffead337, 0xffb5b5b5, 0xffe4e4e4
            },
            new int[] {
                    0xffe4e4e4, 0xffb5b5b5, 0xffa3deee, 0xfff4f4f4
            },
            new int[] {
                    0xffb5b5b5, 0xffffffff, 0xff35a8ff, 0xffffffff
            },
            new int[] {
                    0xff6e6e6e, 0xffc42d2d, 0xffb5b5b5, 0xffffffff
            },
    };

    /**
     * Four entries, indexes 0 to 3. Index 4 or higher throws ArrayIndexOutOfBoundsException.
     */
    int[] accentColors = {
            0xffdff0f1,
            0xffecefe1,
            0xfff5ac42,
            0xff152539
    };

    /**
     * Also four entries, indexes 0 to 3, separate from accentColors.
     */
    int[] tintColors = {
            0xfff5b637,
            0xffffd21c,
            0xffe17c21,
            0xfffcf2cc
    };
}
