package com.fentenor.pupu.model.card.abs;

/**
 * 带标题、封面、音频和主题色的卡片
 */
public interface AbsSoundCard extends WithTitle, WithCoverUrl, WithSound, WithThemeColor {

}
