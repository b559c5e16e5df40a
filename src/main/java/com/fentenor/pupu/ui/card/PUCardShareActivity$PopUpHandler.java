/*
 * Handles taps on the share pop-up's menu items for the activity. Each action first cancels the
 * pop-up dialog and then branches on the activity's shareType. A value of 0 shares the card as a
 * link directly. A value of 1 asks the page for the card size so the card can be captured as an
 * image. Any other value only closes the dialog.
 */
package com.fentenor.pupu.ui.card;

import butterknife.OnClick;
import butterknife.Optional;

class PUCardShareActivity$PopUpHandler
{
  final PUCardShareActivity activity;
  
  PUCardShareActivity$PopUpHandler(PUCardShareActivity activity)
  {
    this.activity = activity;
  }
  
  @Optional
  @OnClick({2131230952})
  public void onCancel()
  {
    // Uses the same layout id that showSharePopUp opened the dialog with.
    this.activity.getPopUpDialog(2130903112, null).cancel();
  }
  
  @Optional
  @OnClick({2131230871})
  public void onWeibo()
  {
    this.activity.getPopUpDialog(2130903112, null).cancel();
    // Link shares go straight to Weibo. Image shares wait for the page's size reply, and that
    // reply handler does the Weibo post.
    switch (this.activity.shareType)
    {
    case 0: 
      this.activity.shareCardToWeibo();
      break;
    case 1: 
      this.activity.requestCardSizeForWeibo();
      break;
    default: 
      break;
    }
  }
  
  @Optional
  @OnClick({2131230960})
  public void onWechatFavorite()
  {
    this.activity.getPopUpDialog(2130903112, null).cancel();
    switch (this.activity.shareType)
    {
    case 0: 
      // Scene 2 here, like 0 for session and 1 for timeline, is the scene value handed on toward
      // the WeChat client.
      PUCardShareActivity.accessShareCardToWechat(this.activity, 2);
      break;
    case 1: 
      this.activity.requestCardSizeForWechat(2);
      break;
    default: 
      break;
    }
  }
  
  @Optional
  @OnClick({2131230958})
  public void onWechatSession()
  {
    this.activity.getPopUpDialog(2130903112, null).cancel();
    switch (this.activity.shareType)
    {
    case 0: 
      PUCardShareActivity.accessShareCardToWechat(this.activity, 0);
      break;
    case 1: 
      this.activity.requestCardSizeForWechat(0);
      break;
    default: 
      break;
    }
  }
  
  @Optional
  @OnClick({2131230959})
  public void onWechatTimeline()
  {
    this.activity.getPopUpDialog(2130903112, null).cancel();
    switch (this.activity.shareType)
    {
    case 0: 
      PUCardShareActivity.accessShareCardToWechat(this.activity, 1);
      break;
    case 1: 
      this.activity.requestCardSizeForWechat(1);
      break;
    default: 
      break;
    }
  }
}
