/*
 * Pairs a card id with a list of PUStarLog entries. Both are set once in the constructor, and the
 * getter returns the list itself, so callers share that instance.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.PUStarLog;

import java.util.ArrayList;

/*
 * 评论列表事件
 */
public class CommentEvent {

    private long cardId;
    private ArrayList<PUStarLog> list;

    public CommentEvent(long cardId, ArrayList<PUStarLog> list) {
        this.cardId = cardId;
        this.list = list;
    }

    public long getCardId() {
        return cardId;
    }

    public ArrayList<PUStarLog> getList() {
        return list;
    }
}
