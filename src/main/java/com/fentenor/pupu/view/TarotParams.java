/*
 * Immutable holder for the tarot layout settings, namely screen size, circle centre and radius,
 * card size, count, angle step, scale and card-back bitmap, exposed through
 * TarotView.TarotConfig's getters. equals and hashCode compare field by field, so instances with
 * equal settings compare equal and hash alike.
 */
package com.fentenor.pupu.view;

import android.graphics.Bitmap;
import android.graphics.PointF;

final class TarotParams extends TarotView.TarotConfig {
    private final float screenWidth;
    private final float screenHeight;
    private final PointF centerPoint;
    private final float circleR;
    private final float cardWidth;
    private final float cardHeight;
    private final int cardCount;
    private final float itemAngle;
    private final float scale;
    private final Bitmap backBitmap;

    /*package*/ TarotParams(float screenWidth, float screenHeight,
                        PointF centerPoint, float circleR, float cardWidth,
                        float cardHeight, int cardCount, float itemAngle,
                        float scale, Bitmap backBitmap) {
        // Only centerPoint and backBitmap need null checks, since the rest are primitives. The
        // PointF is stored as the caller's own object, so changing its x or y later changes this
        // config's equals and hashCode.
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        if (centerPoint == null) {
            throw new NullPointerException("Null centerPoint");
        }
        this.centerPoint = centerPoint;
        this.circleR = circleR;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.cardCount = cardCount;
        this.itemAngle = itemAngle;
        this.scale = scale;
        if (backBitmap == null) {
            throw new NullPointerException("Null backBitmap");
        }
        this.backBitmap = backBitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return backBitmap;
    }

    @Override
    public int getCount() {
        return cardCount;
    }

    @Override
    public float getItemHeight() {
        return cardHeight;
    }

    @Override
    public float getItemWidth() {
        return cardWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TarotConfig, not only TarotParams, and reads the other side through its
        // getters, so another implementation with equal values compares equal.
        if (o instanceof TarotView.TarotConfig) {
            TarotView.TarotConfig that = (TarotView.TarotConfig) o;
            // Floats are compared by bit pattern, as Float.equals does: NaN equals NaN here, while
            // 0.0f and -0.0f differ.
            return (Float.floatToIntBits(this.screenWidth) == Float.floatToIntBits(that.getWidth()))
                    && (Float.floatToIntBits(this.screenHeight) == Float.floatToIntBits(that.getHeight()))
                    && (this.centerPoint.equals(that.getCenterPoint()))
                    && (Float.floatToIntBits(this.circleR) == Float.floatToIntBits(that.getCircleR()))
                    && (Float.floatToIntBits(this.cardWidth) == Float.floatToIntBits(that.getItemWidth()))
                    && (Float.floatToIntBits(this.cardHeight) == Float.floatToIntBits(that.getItemHeight()))
                    && (this.cardCount == that.getCount())
                    && (Float.floatToIntBits(this.itemAngle) == Float.floatToIntBits(that.getItemAngle()))
                    && (Float.floatToIntBits(this.scale) == Float.floatToIntBits(that.getScale()))
                    && (this.backBitmap.equals(that.getBitmap()));
        }
        return false;
    }

    @Override
    public PointF getCenterPoint() {
        return centerPoint;
    }

    @Override
    public float getCircleR() {
        return this.circleR;
    }

    @Override
    public float getItemAngle() {
        return this.itemAngle;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field, in the same order equals
        // checks them, and int overflow simply wraps. Example: with screenWidth 0f its bits are 0,
        // so after the first XOR h is still 1000003.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(screenWidth);
        h *= 1000003;
        h ^= Float.floatToIntBits(screenHeight);
        h *= 1000003;
        h ^= centerPoint.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(circleR);
        h *= 1000003;
        h ^= Float.floatToIntBits(cardWidth);
        h *= 1000003;
        h ^= Float.floatToIntBits(cardHeight);
        h *= 1000003;
        h ^= cardCount;
        h *= 1000003;
        h ^= Float.floatToIntBits(itemAngle);
        h *= 1000003;
        h ^= Float.floatToIntBits(scale);
        h *= 1000003;
        h ^= backBitmap.hashCode();
        return h;
    }

    @Override
    public float getScale() {
        return this.scale;
    }

    /**
     * getWidth and getHeight report the screen size passed in; the card size comes from
     * getItemWidth and getItemHeight.
     */
    @Override
    public float getHeight() {
        return this.screenHeight;
    }

    @Override
    public float getWidth() {
        return this.screenWidth;
    }

    @Override
    public String toString() {
        return "Param{"
                + "screenWidth=" + screenWidth + ", "
                + "screenHeight=" + screenHeight + ", "
                + "centerPoint=" + centerPoint + ", "
                + "circleR=" + circleR + ", "
                + "cardWidth=" + cardWidth + ", "
                + "cardHeight=" + cardHeight + ", "
                + "cardCount=" + cardCount + ", "
                + "itemAngle=" + itemAngle + ", "
                + "scale=" + scale + ", "
                + "backBitmap=" + backBitmap
                + "}";
    }

}
