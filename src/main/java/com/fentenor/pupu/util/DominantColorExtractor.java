/*
 * Picks a representative color for a bitmap: the most frequent pixel color along its bottom row.
 * The work happens once, in the constructor, and getColor returns the stored result. Any failure
 * there is printed and leaves the color at its default of 0.
 */
package com.fentenor.pupu.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DominantColorExtractor {

    private int color;

    /**
     * Map from an ARGB color to the number of pixels that had it; increment starts an unseen color
     * at 1.
     */
    private static class ColorCounter extends HashMap<Integer, Integer>{

        public void increment(Integer key) {
            if (get(key) == null) {
                put(key, 1);
            } else {
                put(key, get(key) + 1);
            }
        }
    }

    /**
     * Orders color tallies by count, ascending, so after sorting the most frequent color sits
     * last.
     */
    private static class ColorCount implements Comparable<ColorCount>{

        private final int color;
        private final int count;

        public ColorCount(int color, int count) {
            this.color = color;
            this.count = count;
        }

        @Override
        public int compareTo(ColorCount another) {
            return count < another.getCount() ? -1 : (count == another.getCount() ? 0 : 1);
        }

        public int getColor() {
            return color;
        }

        public int getCount() {
            return count;
        }
    }

    public DominantColorExtractor(Bitmap bitmap) {
        try {
            color = extractColor(bitmap);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private int extractColor(Bitmap bitmap) throws Throwable{
        if (bitmap == null) {
            throw new Throwable("bitmap is null or recycled");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A bitmap with no pixels has no row to sample, so black is returned.
        if (width == 0 || height == 0) {
            return Color.BLACK;
        }
        new ColorCounter();
        // count the colors of the bottom row of the bitmap
        ColorCounter mainCounter = new ColorCounter();
        // Example: a bottom row of four pixels A, B, A, C yields A=2, B=1 and C=1, and A is
        // chosen.
        for (int x = 0; x < width; x++) {
            mainCounter.increment(bitmap.getPixel(x, height - 1));
        }
        int extractWidth = Math.min(width, height);
        ArrayList<ColorCount> counts = new ArrayList<>();
        for(Map.Entry<Integer, Integer> entry : mainCounter.entrySet()) {
            int color = entry.getKey();
            int count = entry.getValue();
            ColorCount colorCount = new ColorCount(color, count);
            counts.add(colorCount);
        }
        // Collections.sort is stable, but the input order comes from HashMap iteration, so which
        // of several equally frequent colors wins is not defined.
        Collections.sort(counts);
        return counts.size() == 0 ? Color.BLACK : counts.get(counts.size() - 1).getColor();
    }

    public int getColor() {
        return color;
    }
}
