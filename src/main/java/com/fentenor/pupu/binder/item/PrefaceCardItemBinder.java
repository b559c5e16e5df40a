/*
 * Binds a PrefaceCard into the small preface layout. Non-empty content is shown as plain text or
 * HTML with left or centered alignment. Empty content hides the text and shows the
 * cocoaTeacherCard view instead. Tapping either view posts an OnPrefaceCardClickEvent, and the
 * item view is tagged with a DontSortData instance.
 */
package com.fentenor.pupu.binder.item;

import androidx.databinding.DataBindingUtil;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.databinding.SmallPrefaceCardBinding;
import com.fentenor.pupu.event.click.OnPrefaceCardClickEvent;
import com.fentenor.pupu.model.card.custom.PrefaceCard;
import com.fentenor.pupu.view.card.CardInfoView;
import com.fentenor.pupu.view.recyclerview.helper.SimpleItemTouchHelperCallback;
import com.fentenor.pupu.view.text.TouchFeedback;

import rx.functions.Action1;

public class PrefaceCardItemBinder implements CardItemViewBinder<PrefaceCard> {

  @Override
  public int getLayoutId() {
    return R.layout.card_small_preface_layout;
  }

  @Override
  public void bindView(final View itemView, final PrefaceCard model,
      final CardInfoView.CardInfoOptions option) {
    final SmallPrefaceCardBinding binding =
        DataBindingUtil.bind(itemView);

    // The anonymous Action1 is called once, right away, with the card content, and is not kept
    // afterwards.
    new Action1<String>() {

      @Override
      public void call(String prefaceText) {
        // An empty or null content switches the two views, so exactly one of them is visible.
        if (TextUtils.isEmpty(prefaceText)) {
          binding.prefaceContent.setVisibility(View.GONE);
          binding.cocoaTeacherCard.setVisibility(View.VISIBLE);
        } else {
          binding.prefaceContent.setVisibility(View.VISIBLE);
          binding.cocoaTeacherCard.setVisibility(View.GONE);

          // 2 表示 HTML 格式
          if (model.getTextFormat() == 2) {
            binding.prefaceContent.setText(Html.fromHtml(prefaceText));
          } else {
            binding.prefaceContent.setText(prefaceText);
          }
        }
      }
    }.call(model.getContent());

    int gravity;

    // Only alignment 2 centers the text; every other value falls back to left.
    if (model.getAlignment() == 2) {
      gravity = Gravity.CENTER;
    } else {
      gravity = Gravity.LEFT;
    }

    binding.prefaceContent.setGravity(gravity);

    // 无法选择文字内容
    binding.prefaceContent.setFocusable(false);
    binding.prefaceContent.setClickable(false);
    binding.prefaceContent.setOnTouchListener(null);
    binding.prefaceContent.setSelected(false);

    // Only runs below API 21, where the preface card gets extra vertical padding that is derived
    // from card_max_elevation.
    if (Build.VERSION.SDK_INT < 21) {
      int maxDistance = itemView.getResources()
          .getDimensionPixelSize(R.dimen.card_max_elevation);

      final float MIN_SCALE = 0.7f;
      // Example: with maxDistance 8 px, (1 - 0.7) * 6 + 8 * 1.5 = 13.8, which the int cast
      // truncates to 13 px, applied to both the top and the bottom.
      int padding = (int) ((1 - MIN_SCALE) * 6 + maxDistance * 1.5);
      binding.realPrefaceCard.setPadding(0, padding, 0, padding);
    }

    // One listener is shared, so the content text and the fallback card post the same event,
    // whichever of them is showing.
    final View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BusProvider.getInstance().getBus().post(new OnPrefaceCardClickEvent(model));
      }
    };

    TouchFeedback.attach(binding.prefaceContent, listener);
    binding.cocoaTeacherCard.setOnClickListener(listener);
    // A new tag is set on every bind, so a reused item view always carries it.
    itemView.setTag(new SimpleItemTouchHelperCallback.DontSortData());
  }

}
