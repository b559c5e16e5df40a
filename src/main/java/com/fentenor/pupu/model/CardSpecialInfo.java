package com.fentenor.pupu.model;

/**
 * Holds the category, owner ID and ID that identify one card.
 */
public class CardSpecialInfo {

  /**
   * 卡片分类
   */
  private int cardCat;

  /**
   * 卡片owner 的ID
   */
  private long cardOwnerId;

  /**
   * 卡片ID
   */
  private long cardId;
}
