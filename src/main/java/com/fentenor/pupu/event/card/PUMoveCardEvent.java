/*
 * Carries a card id, a package id and a message for a card move, all in public mutable fields.
 */
package com.fentenor.pupu.event.card;

/**
 * 卡相关操作成功事件
 */
public class PUMoveCardEvent {

    public long cardId;

    public long packageId;

    public String message;

    public PUMoveCardEvent(long cardId, long packageId, String message) {
        this.cardId = cardId;
        this.packageId = packageId;
        this.message = message;
    }
}
