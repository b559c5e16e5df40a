/*
 * Reports a collect result as a card id, package id, direction flag and message.
 */
package com.fentenor.pupu.event.card;

/**
 * 	卡相关操作成功事件
 */
public class PUCollectCardEvent {

	public long cardId;

    public long packageId;

    public boolean toCollect;

    public String message;

	/**
	 * The flag comes first in the argument list, unlike in the field order, so check positions
	 * when calling.
	 */
	public PUCollectCardEvent(boolean toCollect, long cardId, long packageId, String message) {
        this.toCollect = toCollect;
        this.cardId = cardId;
        this.packageId = packageId;
		this.message = message;
	}
}
