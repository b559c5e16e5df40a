package com.fentenor.pupu;

/**
 * The attribute sets that the app's custom views read, each in the index order its view reads
 * (the declare-styleables of res/values/attrs.xml).
 */
public final class StyleableAttrs {

    public static final int[] BgView = R.styleable.BgView;
    public static final int[] Cover = R.styleable.Cover;
    public static final int[] EarthView = R.styleable.EarthView;
    public static final int[] HomePackageBgView = R.styleable.HomePackageBgView;
    public static final int[] PagerIndicator = R.styleable.PagerIndicator;
    public static final int[] PatternBgView = R.styleable.PatternBgView;
    public static final int[] RatioView = R.styleable.RatioView;
    public static final int[] SiriWaveView = R.styleable.SiriWaveView;
    public static final int[] VerticalTextView = R.styleable.VerticalTextView;

    private StyleableAttrs() {
    }
}
