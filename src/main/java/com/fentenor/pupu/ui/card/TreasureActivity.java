/*
 * Shows the cards of an opened treasure entry. onCreate reads the EntranceInfo extra and finds the
 * list fragment. The first onStart with that info shows a loading view and asks CardService to
 * open it; without the extra, onStart finishes the screen. The TreasureEvent handler sets result
 * 101 with an isRemove flag and passes the cards to the fragment, keeping the loading view up for
 * at least two seconds.
 */
package com.fentenor.pupu.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.b.CardService;
import com.fentenor.pupu.event.card.TreasureEvent;
import com.fentenor.pupu.model.EntranceInfo;
import com.fentenor.pupu.util.CardAdapter;

public class TreasureActivity extends BaseCardListActivity {

  TreasureFragment treasureFragment;

  private EntranceInfo entranceInfo;

  private boolean loaded;
  private long startTime;
  private long delayMillis;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    entranceInfo = getIntent().getParcelableExtra("intentEntranceInfo");
    if (entranceInfo != null) {
      treasureFragment =
          (TreasureFragment) getFragmentManager().findFragmentById(R.id.list_fragment);
      // Type 6 returns here, so its title is never set.
      if (entranceInfo.getType() == 6) {
        Intent intent = new Intent();
        return;
      }
      if (!TextUtils.isEmpty(entranceInfo.getTitle())) {
        setPackageTitle(entranceInfo.getTitle());
      }
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (entranceInfo == null) {
      finish();
    } else {
      // loaded stops later onStart calls, such as on returning from another screen, from loading
      // again.
      if (!loaded) {
        initViews();
      }
      loaded = true;
    }
  }

  @Override
  protected CardAdapter getShareContent() {
    return null;
  }

  @Override
  protected void addCard() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_treasure;
  }


  @OnClick(R.id.back)
  public void onBackClick() {
    this.finish();
  }

  private void initViews() {
    showLoading(getResources().getString(R.string.loading));
    startTime = System.currentTimeMillis();
    CardService.getInstance().openTreasure(entranceInfo.act);
  }

  public void onEventMainThread(final TreasureEvent event) {
    Intent intent = new Intent();
    // Any nonzero status reports isRemove as true in the result.
    intent.putExtra("isRemove", event.status != 0);
    setResult(101, intent);
    // 距开始加载不足两秒时延迟显示结果
    delayMillis = 2000 - (System.currentTimeMillis() - startTime);
    if (delayMillis > 0)
      new Handler(getMainLooper()).postDelayed(new Runnable() {
        @Override
        public void run() {
          hideLoading();
          treasureFragment.setCards(event.cardList);
        }
      }, delayMillis);
    else {
      hideLoading();
      treasureFragment.setCards(event.cardList);
    }
  }

}
