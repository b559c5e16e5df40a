/*
 * Shows a card in an embedded web page and, when a current user exists, lets them share it to
 * WeChat or Weibo. The card arrives as JSON in the intent. The link and image buttons open a
 * pop-up whose handler reads shareType to choose a path. Link shares load the cover with Picasso
 * into a target that calls the share client. Image shares ask the page for the card size, then
 * onEventMainThread crops the web view's drawing cache and shares that bitmap.
 */
package com.fentenor.pupu.ui.card;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonSyntaxException;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.wechat.WechatShareClient;
import com.fentenor.pupu.api.weibo.WeiboShareClient;
import com.fentenor.pupu.app.AppServices;
import com.fentenor.pupu.event.JsEvent;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.base.PUWebView;
import com.fentenor.pupu.ui.base.PUWebViewFragment;
import com.squareup.picasso.Picasso;

public class PUCardShareActivity extends BaseActivity {

  PUCard card;
  PUWebViewFragment webFragment;
  WeiboShareClient weiboShareClient;
  PUCardShareActivity$PopUpHandler popUpHandler = new PUCardShareActivity$PopUpHandler(this);
  /**
   * Set to 0 for a link share and 1 for an image share by showSharePopUp, and read by the pop-up
   * handler when a menu item is tapped.
   */
  int shareType;
  // Holds the WeChat target while its image loads, since Picasso only keeps targets weakly.
  PUCardShareActivity$WechatShareTarget wechatShareTarget;

  // Lets the pop-up handler reach the private link share
  static void accessShareCardToWechat(PUCardShareActivity activity, int scene) {
    activity.shareCardToWechat(scene);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without a current user nothing is set up, not even the content view.
    if (getCurrentUser() != null) {
      String json = getIntent().getStringExtra("card_json");
      if (json != null) {
        try {
          card = AppServices.getInstance().getGson().fromJson(json, PUCard.class);
        } catch (JsonSyntaxException e) {
          card = null;
        }
      }
      // Covers both a missing extra and bad JSON, since the catch above resets card to null.
      if (card == null) {
        Log.e(TAG, "Invalid card");
        finish();
      } else {
        setContentView(2130903068);
        ButterKnife.inject(this);

        webFragment = (PUWebViewFragment) getFragmentManager().findFragmentById(R.id.fragment_webview);
        webFragment.getWebView().setScrollEnabled(false);
        webFragment.loadPage("card_detail_share");
        webFragment.callJs("onCardDetail", card);
      }
    }
  }

  @OnClick(R.id.back)
  public void onBack() {
    finish();
  }

  @OnClick(R.id.share_link)
  public void onShareLink() {
    showSharePopUp(0);
  }

  @OnClick(R.id.share_image)
  public void onShareImage() {
    showSharePopUp(1);
  }

  private void showSharePopUp(int type) {
    shareType = type;
    getPopUpDialog(2130903112, popUpHandler).show();
  }

  private void shareCardToWechat(int scene) {
    if (!checkWechatAvailable()) {
      return;
    }
    PUCardShareActivity$WechatShareTarget shareTask = new PUCardShareActivity$WechatShareTarget(this, scene);
    wechatShareTarget = shareTask;

    showProgress(null);
    // A blank or whitespace-only cover URL falls back to the bundled drawable. Only the remote
    // cover is cropped to 120 by 120.
    if (card.coverUrl != null && !card.coverUrl.trim().isEmpty()) {
      Picasso.with(this).load(card.coverUrl).resize(120, 120).centerCrop().into(shareTask);
    } else {
      Picasso.with(this).load(2130837601).into(shareTask);
    }
  }

  final void shareCardToWeibo() {
    if (!checkWeiboAvailable()) {
      return;
    }
    PUCardShareActivity$WeiboShareTarget shareTask = new PUCardShareActivity$WeiboShareTarget(this);

    showProgress(null);
    if (card.coverUrl != null && !card.coverUrl.trim().isEmpty()) {
      Picasso.with(this).load(card.coverUrl).into(shareTask);
    } else {
      Picasso.with(this).load(2130837601).into(shareTask);
    }
  }

  final void requestCardSizeForWechat(int scene) {
    if (!checkWechatAvailable()) {
      return;
    }
    showProgress(null);
    webFragment.callJs("getCardSize", new PUCardShareActivity$BackPayload(0, scene));
  }

  final void requestCardSizeForWeibo() {
    if (!checkWeiboAvailable()) {
      return;
    }
    showProgress(null);
    webFragment.callJs("getCardSize", new PUCardShareActivity$BackPayload(1, 0));
  }

  @Override
  public void onEventMainThread(JsEvent event) {
    super.onEventMainThread(event);
    String name = event.name;
    if (name.equals("nf_returnCardSize")) {
      Bitmap bm;
      int width = 0;
      int height = 0;
      int scene = 0;
      int source = 0;
      try {
        // Sizes from the page are treated as dp and scaled by screen density to pixels; for
        // example, width 300 at density 2 gives 600.
        width = (int) (Integer.parseInt(event.params.get("width")) * displayMetrics.density);
        height = (int) (Integer.parseInt(event.params.get("height")) * displayMetrics.density);
        scene = Integer.parseInt(event.params.get("scene"));
        source = Integer.parseInt(event.params.get("source"));
      } catch (NumberFormatException nfe) {
        Log.d(TAG, "Unknown card size");
      }
      // Crop the rendered card out of the web view and share it as an image
      PUWebView webView = webFragment.getWebView();
      webView.setDrawingCacheEnabled(true);
      if (width != 0 && height != 0) {
        // The crop is centered horizontally and starts at the top. For a view 1080 pixels wide and
        // a width of 600, it takes columns 240 to 839.
        bm = Bitmap.createBitmap(webView.getDrawingCache(), (webView.getWidth() - width) / 2, 0, width, height);
      } else {
        bm = Bitmap.createBitmap(webView.getDrawingCache());
      }
      webView.setDrawingCacheEnabled(false);

      hideProgress();
      // Source 0 shares to WeChat in the given scene; any other value goes to Weibo with the card
      // description.
      if (source == 0) {
        if (WechatShareClient.getInstance().shareImage(bm, scene)) {
          finish();
        } else {
          showMessage(getString(2131361898));
        }
      } else {
        if (weiboShareClient.shareImage(card.description, bm)) {
          finish();
        } else {
          showMessage(getString(2131361898));
        }
      }
    }
  }

  /**
   * When WeChat is unavailable, a dialog is shown and the caller returns before any progress
   * indicator appears.
   */
  private boolean checkWechatAvailable() {
    if (WechatShareClient.getInstance().isAvailable()) {
      return true;
    }

    new MaterialDialog.Builder(this).title(2131361919).positiveText(2131361866).show();
    return false;
  }

  private boolean checkWeiboAvailable() {
    if (weiboShareClient == null) {
      weiboShareClient = WeiboShareClient.getInstance(this);
    }
    if (weiboShareClient.isAvailable()) {
      return true;
    }
    new MaterialDialog.Builder(this).title(2131361924).positiveText(2131361866).show();
    return false;
  }
}
