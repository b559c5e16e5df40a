package com.fentenor.pupu.model;

import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.fentenor.pupu.model.card.recruit.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * Static ActiveAndroid queries over the local message, conversation, draft and question tables.
 */
public class PUDataHelper {
  /**
   * Empties the four tables below. Each delete runs on its own, not in one transaction.
   */
  public static void clearAll() {
    clearTable(PUMessage.class);
    clearTable(PUConversation.class);
    clearTable(PUDraftCard.class);
    clearTable(Question.class);
  }

  public static <T extends Model> void clearTable(Class<T> tClass) {
    new Delete().from(tClass).execute();
  }

  public static void clearConversations() {
    clearTable(PUConversation.class);
  }

  /**
   * Non-top conversations, newest first; _id breaks ties between equal update times.
   */
  public static List<PUConversation> getNormalConversations() {
    return new Select().from(PUConversation.class)
        .where("is_top=0")
        .orderBy("updated_at DESC, _id DESC")
        .execute();
  }

  public static List<PUConversation> getTopConversations() {
    return new Select().from(PUConversation.class)
        .where("is_top=1")
        .orderBy("updated_at DESC, _id DESC")
        .execute();
  }

  /**
   * message_id is unique, so at most one row matches. Returns null when none does.
   */
  public static PUMessage findMessageById(long messageId) {
    return new Select().from(PUMessage.class)
        .where("message_id=?", messageId)
        .executeSingle();
  }

  /**
   * sid is unique, so at most one row matches. Returns null when none does.
   */
  public static PUEvent getEvent(long sid) {
    return new Select().from(PUEvent.class)
        .where("sid=?", sid)
        .executeSingle();
  }

  public static PUConversation findConversationBySid(long sid) {
    return new Select().from(PUConversation.class)
        .where("sid =?", sid)
        .executeSingle();
  }

  public static void deleteConversationBySid(long covId) {
    new Delete().from(PUConversation.class)
        .where("sid=?", covId)
        .execute();
  }

  public static void deleteMessagesByTargetId(long targetId) {
    new Delete().from(PUMessage.class)
        .where("target_id=?", targetId)
        .execute();
  }

  /**
   * Oldest first, ordered by the time column.
   */
  public static List<PUMessage> getMessagesByTargetId(long targetId) {
    return new Select().from(PUMessage.class)
        .where("target_id=?", targetId)
        .orderBy("time ASC")
        .execute();
  }

  /**
   * The saved talking draft for a target sid, or null.
   */
  public static DraftMessage getDraftMessage(long sid) {
    return new Select().from(DraftMessage.class)
        .where("sid=?", sid)
        .executeSingle();
  }

  public static List<Question> getQuestionsByCardCat(int cardCat) {
    return new Select().from(Question.class)
        .where("card_cat=? ", cardCat)
        .execute();
  }

  public static void deleteQuestionsByCardCat(int cardCat) {
    new Delete().from(Question.class)
        .where("card_cat=? ", cardCat)
        .execute();
  }

  /**
   * The stored user with this server sid, or null.
   */
  public static PUUser getUser(long sid) {
    return new Select().from(PUUser.class)
        .where("sid=?", sid)
        .executeSingle();
  }

  /**
   * The stored card with this server sid, or null.
   */
  public static PUCard getCard(long sid) {
    return new Select().from(PUCard.class)
        .where("sid=?", sid)
        .executeSingle();
  }

  public static void clearStarLogsOfCard(PUCard card) {
    new Delete().from(PUStarLog.class)
        .where("card=?", card)
        .execute();
  }

  /**
   * The card's star logs in their original list order; saveUnique stores them last to first.
   */
  public static List<PUStarLog> loadStarLogsOfCard(PUCard card) {
    return new Select().from(PUStarLog.class)
        .where("card=?", card)
        .orderBy("_id DESC")
        .execute();
  }

  /**
   * Replaces the card's event links with the given events, saving each event by its sid first.
   * A null list only removes the old links.
   */
  public static void setCardEvents(PUCard card, List<PUEvent> events) {
    new Delete().from(PUCardEvent.class)
        .where("card=?", card)
        .execute();
    if (events == null) {
      return;
    }
    for (PUEvent event : events) {
      PUCardEvent cardEvent = new PUCardEvent();
      cardEvent.card = card;
      cardEvent.event = event.saveUnique(0);
      cardEvent.save();
    }
  }

  /**
   * The events linked to the card, in the order they were linked.
   */
  public static List<PUEvent> getCardEvents(PUCard card) {
    List<PUCardEvent> cardEvents = new Select().from(PUCardEvent.class)
        .where("card=?", card)
        .orderBy("_id ASC")
        .execute();
    List<PUEvent> events = new ArrayList<>();
    for (PUCardEvent cardEvent : cardEvents) {
      if (cardEvent.event != null) {
        events.add(cardEvent.event);
      }
    }
    return events;
  }
}
