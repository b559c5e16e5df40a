/*
 * Gathers a card's answers for publishing, tied to a card id and a recruit card struct id.
 */
package com.fentenor.pupu.model.card.recruit.publish;

import java.util.ArrayList;
import java.util.List;

public class Publish {
    private int recruitCardStructId;

    private long cardId;

    private List<PublishQuestion> data = new ArrayList<>();


    /**
     * Appends without checking for duplicates, so adding the same id twice keeps two entries.
     */
    public void addQuestion(int id, String answer) {
        data.add(new PublishQuestion(id, answer));
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setRecruitCardStructId(int recruitCardStructId) {
        this.recruitCardStructId = recruitCardStructId;
    }
}
