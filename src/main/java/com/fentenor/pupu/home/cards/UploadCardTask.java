/*
 * Updates an existing card by id through updateCard, sending new parameters and cover and sound
 * file parts. It then posts an IdHolder with the card id and the server message.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.IdHolder;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.util.FilePartFactory;

public class UploadCardTask extends BaseTask {

  /**
   * This id is both the target of updateCard and the id in the posted IdHolder, since the plain
   * BaseResponse returned carries no card id here.
   */
  private final long cardId;

  private final CardParam params;

  private final String coverPath;

  private final String soundPath;

  public UploadCardTask(long cardId, CardParam params, String coverPath, String soundPath) {
    this.cardId = cardId;
    this.params = params;
    this.coverPath = coverPath;
    this.soundPath = soundPath;
  }

  @Override
  public void execute() {

    // The paths become parts named cover and sound, as in PublishCardTask.
    BaseResponse response =
        ServiceFacade.getInstance()
            .getApiService()
            .updateCard(
                cardId,
                params.getParams(),
                FilePartFactory.createImagePart("cover", coverPath),
                FilePartFactory.createAudioPart("sound", soundPath));

    response.checkSuccess();

    ServiceFacade.eventBus()
        .post(new IdHolder(cardId, response.getMessage()));
  }

  /**
   * Declares no fields of its own; execute reads the result as a plain BaseResponse.
   */
  public static class UploadCardResponse extends BaseResponse {

  }
}
