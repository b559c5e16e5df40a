/*
 * Declares a private passport card field that nothing here sets.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.card.AbsPassportCard;

/*
 * 点击护照卡
 */
public class OnPassportCardClickEvent {
    private AbsPassportCard mCard;

}
