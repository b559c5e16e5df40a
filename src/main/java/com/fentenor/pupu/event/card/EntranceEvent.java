/*
 * Event holding EntranceInfo entries, an int isAction and a current position index.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.event.BaseEvent;
import com.fentenor.pupu.model.EntranceInfo;

import java.util.List;

public class EntranceEvent extends BaseEvent {
    public List<EntranceInfo> list;
    public int isAction;
    public int currentPosition;
}
