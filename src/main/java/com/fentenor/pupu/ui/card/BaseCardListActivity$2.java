package com.fentenor.pupu.ui.card;

import com.fentenor.pupu.util.ShareListener;

/**
 * Share result callback; success and failure are both ignored here.
 */
class BaseCardListActivity$2
  implements ShareListener
{
  final BaseCardListActivity activity;

  BaseCardListActivity$2(BaseCardListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String message)
  {
  }

  @Override
  public void onFailure(String message)
  {
  }
}
