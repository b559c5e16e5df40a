/*
 * Mutable set of public fields with no constructor; each starts at the Java default of null, false
 * or 0 until a caller assigns it.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

public class FeedState {
  public PUPackage eventPackage;
  public boolean hasMore;
  public List<BaseCard> cardList;
  public PUUser user;
  public int position;
}
