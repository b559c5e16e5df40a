/*
 * Holds a card list and an int status in public fields set after the no-argument constructor.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

/*
 * 查看冒险宝藏详情
 */
public class TreasureEvent {

    public List<BaseCard> cardList;
    public int status;

    public TreasureEvent() {
    }

}
