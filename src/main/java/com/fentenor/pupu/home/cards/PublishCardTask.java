/*
 * Publishes a new card with its parameters plus cover image and sound file parts. It then posts a
 * PublishCardEvent for the created card and clears the PUDraftCard table. Because the steps run in
 * that order, the draft table is cleared only after the server has accepted the card and the event
 * is out.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.PublishCardEvent;
import com.fentenor.pupu.model.CardInfo;
import com.fentenor.pupu.model.PUDataHelper;
import com.fentenor.pupu.model.PUDraftCard;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.response.card.CardInfoResponse;
import com.fentenor.pupu.util.FilePartFactory;

import org.greenrobot.eventbus.EventBus;

public class PublishCardTask extends BaseTask {

  private final CardParam params;

  private final String coverPath;

  private final String soundPath;

  public PublishCardTask(CardParam params, String coverPath, String soundPath) {
    this.params = params;
    this.coverPath = coverPath;
    this.soundPath = soundPath;
  }

  @Override
  public void execute() {
    // FilePartFactory turns each file path into a part named cover or sound.
    CardInfoResponse response =
        ServiceFacade.getInstance()
            .getApiService()
            .publishCard(
                params.getParams(),
                FilePartFactory.createImagePart("cover", coverPath),
                FilePartFactory.createAudioPart("sound", soundPath));

    response.checkSuccess();

    EventBus eventBus = ServiceFacade.eventBus();

    // cardInfo supplies the new card's id and owner id for the event.
    CardInfo cardInfo = response.cardInfo;
    eventBus.post(
        PublishCardEvent.create(
            cardInfo.cardId,
            cardInfo.cardOwnerId,
            51,
            response.getMessage()));

    // If checkSuccess or the post throws, this line is not reached and the drafts stay.
    PUDataHelper.clearTable(PUDraftCard.class);
  }
}
