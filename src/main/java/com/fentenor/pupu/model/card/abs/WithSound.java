package com.fentenor.pupu.model.card.abs;

/**
 * Cards that carry playable audio expose its address and duration here.
 */
public interface WithSound {

    /**
     * @return 音频资源地址
     */
    String getSoundUrl();

    /**
     * @return 音频时长
     */
    long getSoundDuration();
}
