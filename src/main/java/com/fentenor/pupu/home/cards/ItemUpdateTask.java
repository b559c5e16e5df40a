/*
 * Reads or writes one addon store value by item id. The one-argument constructor sets up a read
 * that posts a NameHolder with the value and the id. The two-argument constructor sets up a write
 * through setAddonStore that posts nothing.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.NameHolder;
import com.fentenor.pupu.response.card.ValueResponse;

public class ItemUpdateTask extends BaseTask {

  private final String itemId;

  private final String newName;

  /**
   * This flag picks the branch, not whether newName is null, so passing null as the new name still
   * performs a write.
   */
  private final boolean hasNewName;

  public ItemUpdateTask(String itemId) {
    this.itemId = itemId;
    newName = null;
    hasNewName = false;
  }

  public ItemUpdateTask(String itemId, String newName) {
    this.itemId = itemId;
    this.newName = newName;
    hasNewName = true;
  }

  @Override
  public void execute() {

    if (hasNewName) {
      ServiceFacade.getInstance()
          .getApiService()
          .setAddonStore(itemId, newName)
          .checkSuccess();
    } else {
      ValueResponse response =
          ServiceFacade.getInstance().getApiService().getAddonStore(itemId);

      response.checkSuccess();
      ServiceFacade.eventBus()
          .post(new NameHolder(response.getValue(), itemId));
    }
  }
}
