/*
 * Pairs a card type code with its edit fragment; the picker turns the code into each item's
 * layout.
 */
package com.fentenor.pupu.ui.card.edit;

public class CardTypeItem {

  private int type;

  private CardEditBaseFragment fragment;

  CardTypeItem(int type, CardEditBaseFragment fragment) {
    this.type = type;
    this.fragment = fragment;
  }

  public CardEditBaseFragment getFragment() {
    return fragment;
  }

  public int getType() {
    return type;
  }
}
