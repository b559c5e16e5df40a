package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

/**
 *	卡片列表的请求结果通知事件
 */
public class CardListEvent {

	/** 用户blockstatus */
	public int blackStatus;

	/** 是否有下一页*/
	public boolean hasNext;

	/** 卡片列表*/
	public List<BaseCard> cardList;

	/** 卡片所属pg*/
	public PUPackage puPackage;

	/** 卡片所属user*/
	public PUUser user;

	/** pgId*/
	public long packageId;

}
