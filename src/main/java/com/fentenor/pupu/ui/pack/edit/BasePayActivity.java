/*
 * Runs a purchase screen. onCreate sets the layout, wires the two payment-method toggles and calls
 * the subclass hook onPayStart, and from then on EventBus events drive the flow. A PriceList event
 * fills the price list, and onPayClick asks ServiceFacade to create an order for the chosen price
 * and channel. The PaymentResponse then either sends a WeChat request or runs the Alipay SDK, and
 * the result comes back as an Alipay status or as a sticky WeChat PayResult. Successes are
 * reported through recordAndPay, while an EmptyResponse ends the flow through the subclass's
 * onPayCancel.
 */
package com.fentenor.pupu.ui.pack.edit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.recycler.BaseListAdapter;
import com.fentenor.pupu.adapter.recycler.BaseViewHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.task.profile.BuyItemTask;
import com.fentenor.pupu.task.profile.UpdateFieldTask;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.data.pkg.PriceList;
import com.fentenor.pupu.databinding.PayModeLayoutBinding;
import com.fentenor.pupu.model.PriceItem;
import com.fentenor.pupu.response.catalog.EmptyResponse;
import com.fentenor.pupu.response.catalog.PaymentResponse;
import com.fentenor.pupu.wechat.PayEventHandler;
import com.fentenor.pupu.wechat.WxApiManager;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.util.DeepLinkRouter;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.CroutonHelper;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePayActivity extends BaseActivity {

  protected PayModeLayoutBinding binding;
  private int selectedPriceIndex = 0; // 记录从价格列表中选中的订单

  private PaymentResponse pendingWechatOrder; // 保存创建的微信订单用于之后的事件记录

  /**
   * 0 means Alipay and 1 means WeChat; the value also indexes modeViews in onCreate.
   */
  private int payMethodIndex = 0; // 记录选中的支付方式

  /**
   * Reads from the adapter that onEvent(PriceList) sets, so it expects the price list to have
   * arrived. selectedPriceIndex stays 0 until a row is tapped.
   */
  private long getSelectedPriceId() {
    PriceAdapter adapter = (PriceAdapter) binding.itemList.getAdapter();
    return adapter.getItems().get(selectedPriceIndex).getItemId();
  }

  /**
   * Index 0 maps to Alipay and any other value maps to WeChat.
   */
  private BuyItemTask.PayChannel getSelectedPayMethod() {
    return payMethodIndex == 0 ? BuyItemTask.PayChannel.ali : BuyItemTask.PayChannel.wechat;
  }

  /**
   * Shows loading, counts the payment in analytics, then queues a server report of a finished
   * payment. The Alipay path passes an empty order number and its raw result; the WeChat path
   * passes the stored order number and null.
   */
  private void recordAndPay(String orderSn, String result, int channel) {
    showLoading();
    com.umeng.analytics.MobclickAgent.onEvent(this, "pay_times");
    ServiceFacade.getInstance().enqueueEventReport(orderSn, channel, result);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);

    // The line is 1dp converted to pixels, for example 3px on a density-3 screen.
    binding.itemList.addItemDecoration(new DividerDecoration( // 设置分割线
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
            getResources().getDisplayMetrics()),
        UiUtils.getColorCompat(this, R.color.pu_list_divider)));

    // Positions match payMethodIndex, and only the view of the selected method is shown.
    final View[] modeViews = new View[]{binding.payModeText1, binding.payModeText2};
    modeViews[payMethodIndex].setVisibility(View.VISIBLE);

    final View.OnClickListener payModeListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only payModeLayout2 and payModeLayout3 use this listener: a tap on layout2 selects 0
        // (Alipay), and a tap on layout3 selects 1 (WeChat).
        int newWhich = v.getId() == binding.payModeLayout2.getId() ? 0 : 1;
        if (newWhich == payMethodIndex) {
          return;
        }
        modeViews[newWhich].setVisibility(View.VISIBLE);
        // The old view is hidden before payMethodIndex is overwritten, because that index is what
        // locates it.
        modeViews[payMethodIndex].setVisibility(View.GONE);

        payMethodIndex = newWhich;
      }
    };

    binding.payModeLayout2.setOnClickListener(payModeListener);
    binding.payModeLayout3.setOnClickListener(payModeListener);

    // Loading stays visible until onEvent(PriceList) hides it; onPayStart is where the subclass
    // requests its data.
    showLoading(); // 展示加载动画
    onPayStart();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PriceList priceList) {
    hideLoading(); // 关闭加载动画
    // Each price list replaces the adapter, while the divider decoration added in onCreate stays.
    binding.itemList.setAdapter(new PriceAdapter(priceList.getPrices()));
  }

  public void onPayClick(View view) {
    showLoading();
    ServiceFacade.getInstance().createOrder(getSelectedPriceId(), getSelectedPayMethod());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PaymentResponse response) {
    hideLoading();

    // Empty pay data is taken as a WeChat order. The response is kept so that the later WeChat
    // result can be reported with its order number.
    if (response.isPayDataEmpty()) {
      // 微信支付
      pendingWechatOrder = response;
      WxApiManager.getInstance().getReqSender().send(this, response.getPayInfo());
    } else {
      // 支付宝支付
      io.reactivex.rxjava3.core.Observable.just(response).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
          .map(res -> {
            // The order string is the data, then "&sign=", then the signature, e.g.
            // "a=1&b=2&sign=XYZ".
            final Map<String, String> rawResult = new PayTask(BasePayActivity.this)
                .payV2(res.getPayInfo().getData() + "&sign=" + res.getPayInfo().getSign(), true);
            return new PayResult(rawResult);
          })
          .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
          .doOnNext(payResult -> {
            String resultStatus = payResult.getResultStatus(); // 判断resultStatus 为“9000”则代表支付成功
            // Only status 9000 leads to a server report. Status 8000 shows a pending notice
            // without a report, and any other status counts as a failure.
            if (TextUtils.equals(resultStatus, "9000")) {
              // 支付成功
              com.umeng.analytics.MobclickAgent.onEvent(this, "ali_pay");
              recordAndPay("", payResult.getResult(), BuyItemTask.PayChannel.ali.getValue());
            } else if (TextUtils.equals(resultStatus, "8000")) {
              // 支付结果确认中
              CroutonHelper.showMessage(this, "支付结果确认中");
              com.umeng.analytics.MobclickAgent.onEvent(this, "ali_pay");
            } else { // 支付失败 只简单提示失败 未做失败码处理
              com.umeng.analytics.MobclickAgent.reportError(this, "ali_pay_error");
              CroutonHelper.showText(this, R.string.pay_jump_error);
            }
          })
          .subscribe();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PayEventHandler.PayResult payResult) {
    hideLoading();
    // The PayResult is sticky, so it is removed here; otherwise it would be delivered again to the
    // next subscriber, such as a reopened pay screen.
    ServiceFacade.eventBus().removeStickyEvent(payResult);
    if (payResult.isSuccess()) {
      if (pendingWechatOrder == null) {
        // A stale sticky result with no WeChat order made on this screen: nothing to report.
        return;
      }
      com.umeng.analytics.MobclickAgent.onEvent(this, "wechat_pay");
      recordAndPay(pendingWechatOrder.getOrder().orderSn,
          null, BuyItemTask.PayChannel.wechat.getValue());
      // Clearing the order makes a repeated success event stop at the null check above.
      pendingWechatOrder = null;
    } else {
      com.umeng.analytics.MobclickAgent.reportError(this, "wechat_pay_error");
      CroutonHelper.showText(this, R.string.pay_error);
    }

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EmptyResponse empty) {
    hideLoading();
    onPayCancel();
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventFailed event) {
    // BaseActivity handles the failure first. For an UpdateFieldTask failure, this screen then
    // finishes the activities of its task affinity and opens the home screen.
    super.onEvent(event);
    if (event.getJob() instanceof UpdateFieldTask) {
      showToast("请稍后刷新界面");
      finishAffinity();
      DeepLinkRouter.launchActivity(this, PUHomeActivity.class);
    }
  }

  // 进入支付页面执行的方法
  protected abstract void onPayStart();

  protected abstract void onPayCancel();

  /**
   * Copies only the resultStatus, result and memo keys from the SDK map and ignores other keys; a
   * null map leaves all three fields null.
   */
  private static class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    private String getResultStatus() {
      return resultStatus;
    }

    public String getResult() {
      return result;
    }

    @Override
    public String toString() {
      return "resultStatus={" + resultStatus + "};memo={"
          + memo + "};result={" + result + "}";
    }

    private PayResult(Map<String, String> rawResult) {
      if (rawResult == null) {
        return;
      }

      for (String key : rawResult.keySet()) {
        if (TextUtils.equals(key, "resultStatus")) {
          resultStatus = rawResult.get(key);
        } else if (TextUtils.equals(key, "result")) {
          result = rawResult.get(key);
        } else if (TextUtils.equals(key, "memo")) {
          memo = rawResult.get(key);
        }
      }
    }
  }

  private class PriceAdapter extends BaseListAdapter<PriceItem> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
      // The position read here is captured by the click listener below.
      final int index = holder.getAdapterPosition();
      TextView title = (TextView) holder.findView(R.id.title);
      PriceItem item = items.get(index);
      title.setText(item.getPriceText());

      holder.findView(R.id.icon_selected)
          .setVisibility(index == selectedPriceIndex ? View.VISIBLE : View.GONE);

      // The brief is hidden first because holders are recycled, and it is shown again only when
      // the item has a brief.
      holder.findView(R.id.brief).setVisibility(View.GONE);
      NullableValue.of(item.getBrief())
          .ifPresent(sis -> {
            TextView brief = (TextView) holder.findView(R.id.brief);
            brief.setVisibility(View.VISIBLE);
            brief.setText(sis);
          });

      // 设定点击事件:
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Example: moving the selection from 0 to 2 rebinds rows 0 and 2, so the tick moves from
          // one to the other.
          final int oldIndex = selectedPriceIndex;
          if (index == oldIndex) {return;}

          selectedPriceIndex = index;
          notifyItemChanged(oldIndex);
          notifyItemChanged(selectedPriceIndex);
        }
      });
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
      return R.layout.adapter_price_item;
    }

    private PriceAdapter(List<PriceItem> items) {
      this.items = items;
    }
  }

  /**
   * Draws over the rows: a full-width line at the top of the first row, a full-width line at the
   * bottom of the last row, and under every other row a line inset from the left by 16
   * thicknesses, e.g. 48px for a 3px line.
   */
  private static class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final Paint paint;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
      super.onDrawOver(c, parent, state);

      final int childCount = parent.getChildCount();
      if (childCount == 0) {return;}

      // This is the adapter's full count, so the last-row line is drawn only when the last row is
      // on screen.
      final int itemCount = (parent.getAdapter()).getItemCount();

      for (int i = 0; i < childCount; i++) {
        View child = parent.getChildAt(i);
        // Children are only the rows on screen, so their adapter position, not their child index,
        // decides which line is drawn.
        int position = parent.getChildAdapterPosition(child);

        int left = child.getLeft();
        int top = child.getTop();
        int right = child.getRight();
        int bottom = child.getBottom();

        if (position == 0) {
          c.drawRect(left, top, right, top + spacing, paint);
        }
        if (position == itemCount - 1) {
          c.drawRect(left, bottom - spacing, right, bottom, paint);
        } else {
          c.drawRect(left + 16 * spacing, bottom - spacing, right, bottom, paint);
        }
      }

    }

    private DividerDecoration(int thickness, @ColorInt int color) {
      spacing = thickness;
      // Only the colour is set, so the paint keeps its default fill style for drawRect.
      paint = new Paint() {{
        setColor(color);

      }};
    }
  }
}
