/*
 * Models a sound card whose payload (title, date, cover, sound URL, color string, duration) lives
 * in a nested Data object, with getters that read it through getData(). It also builds two-layer
 * backgrounds from a color string: a rounded solid base with a gradient drawn over it, rounded
 * either at the top (dark) or at the bottom (light). The nested PlayEvent, PauseEvent, SeekEvent
 * and BackEvent interfaces describe playback requests, and the factory classes in this package
 * create their instances.
 */
package com.fentenor.pupu.model.card;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.R;
import com.fentenor.pupu.model.card.abs.AbsSoundCard;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.ColorUtils;
import com.fentenor.pupu.util.function.ValueConsumer;

import com.facebook.drawee.drawable.ArrayDrawable;
import com.facebook.drawee.drawable.RoundedColorDrawable;

public class SoundCard extends AbsGenericCard<SoundCard.Data> implements AbsSoundCard{

    /**
     * Top-rounded background whose radius is four times the corners dimension; for example, 8 px
     * corners give a 32 px radius.
     */
    public static Drawable createDarkDrawable(Resources resources, String color) {
        int radius;
        radius = resources.getDimensionPixelSize(R.dimen.corners) * 4;

        int baseColor = ColorUtils.parseColor(color);

        // Eight values, in x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the two top corners are rounded here.
        float[] radii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};

        return createDrawable(baseColor, darkColorTop, colorBottom, radii);
    }

    /**
     * Bottom-rounded background whose radius is one corners dimension; it differs from the dark
     * version only in top color, radius and which corners are rounded.
     */
    public static Drawable createLightDrawable(Resources resources, String color) {
        int radius = resources.getDimensionPixelSize(R.dimen.corners);
        int baseColor = ColorUtils.parseColor(color);

        // The first four zeros leave the top corners square, and the last four values round the
        // bottom corners.
        float[] radii = new float[]{0, 0, 0, 0, radius, radius, radius, radius};

        return createDrawable(baseColor, lightColorTop, colorBottom, radii);
    }

    @NonNull
    private static Drawable createDrawable(int baseColor, int topColor, int bottomColor, float[] radii) {
        Drawable[] layers = new Drawable[2];
        layers[0] = new RoundedColorDrawable(radii, baseColor);
        GradientDrawable gradient = new GradientDrawable();
        ObjectUtil.also(gradient, gd -> {
            gd.setCornerRadii(radii);
            // The gradient runs from topColor to bottomColor in GradientDrawable's default
            // top-to-bottom orientation.
            gd.setColors(new int[]{topColor, bottomColor});
        });
        layers[1] = gradient;
        return new ArrayDrawable(layers);
    }

    /**
     * ARGB ints; the dark and light variants share colorBottom and differ only in their top color.
     */
    private static final int darkColorTop = 0x800C0101;
    private static final int lightColorTop = 0x4C0C0101;
    private static final int colorBottom = 0x80000000;

    /**
     * JSON payload of a sound card, read by the outer getters.
     */
    public static class Data extends AbsGenericCard.Data {

        @SerializedName("title")
        private String mTitle;
        @SerializedName("created_date")
        private String mCreatedDate;
        @SerializedName("cover_url")
        private String mCoverUrl;
        @SerializedName("sound_url")
        private String mSoundUrl;
        @SerializedName("theme_color")
        private String mThemeColor;
        @SerializedName("sound_duration")
        private long mSoundDuration;

        public Data() {
        }

        /**
         * Six fields follow the superclass data, in an order the Parcel constructor below must
         * match.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.mTitle);
            dest.writeString(this.mCreatedDate);
            dest.writeString(this.mCoverUrl);
            dest.writeString(this.mSoundUrl);
            dest.writeString(this.mThemeColor);
            dest.writeLong(this.mSoundDuration);
        }

        protected Data(Parcel in) {
            super(in);
            this.mTitle = in.readString();
            this.mCreatedDate = in.readString();
            this.mCoverUrl = in.readString();
            this.mSoundUrl = in.readString();
            this.mThemeColor = in.readString();
            this.mSoundDuration = in.readLong();
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public SoundCard() {
    }

    /**
     * These getters dereference getData() directly, so the card must have its Data set before they
     * are called.
     */
    @Override
    public String getSoundUrl() {
        return getData().mSoundUrl;
    }

    @Override
    public long getSoundDuration() {
        return getData().mSoundDuration;
    }

    @Override
    public String getThemeColor() {
        return getData().mThemeColor;
    }

    @Override
    public String getCoverUrl() {
        return getData().mCoverUrl;
    }

    @Override
    public String getTitle() {
        return getData().mTitle;
    }

    @Override
    public String getCreateDate() {
        return getData().mCreatedDate;
    }

    /**
     * Adds nothing to the superclass write; the Data fields are parceled by Data.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SoundCard(Parcel in) {
        super(in);
    }

    public static final Creator<SoundCard> CREATOR = new Creator<SoundCard>() {
        @Override
        public SoundCard createFromParcel(Parcel source) {
            return new SoundCard(source);
        }

        @Override
        public SoundCard[] newArray(int size) {
            return new SoundCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Request to play a sound: the URL to play, the view it belongs to, a listener for Float
     * progress values and a callback run on completion.
     */
    public interface PlayEvent {
        String getSoundUrl();

        ValueConsumer<Float> getProgressListener();

        View getView();

        Runnable getCompletionListener();
    }

    /**
     * Marker with no members; PauseEventFactory creates its instances, and the same holds for
     * SeekEvent and BackEvent with their factories.
     */
    public interface PauseEvent {

    }

    public interface SeekEvent {
    }

    public interface BackEvent {
    }
}
