/*
 * Binds a PrefaceCard into an editor layout used for display only. It shows the preface text, or
 * the body container when there is none, sets the alignment, and turns off the input field's
 * focus, click and touch handling. On devices below API 21 it also pads the top container. A
 * single tap on the text or a tap on the body container posts a PrefaceSource on the event bus,
 * and the view is tagged with a DontSortData marker.
 */
package com.fentenor.pupu.binder.card;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.databinding.EditorLayoutBinding;
import com.fentenor.pupu.model.card.custom.PrefaceCard;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.view.gesture.GestureClickHelper;
import com.fentenor.pupu.view.recyclerview.helper.SimpleItemTouchHelperCallback;

public class PrefaceBinder implements ViewBinder<PrefaceCard> {
    @Override
    public int getType() {
        return R.layout.card_small_preface_layout;
    }

    @Override
    public void bind(View view, PrefaceCard data) {
        EditorLayoutBinding binding = DataBindingUtil.bind(view);
        // A null or empty preface shows bodyContainer instead of the text.
        ValueConsumer<String> previewer = preface -> {
            if (TextUtils.isEmpty(preface)) {
                binding.inputField.setVisibility(View.GONE);
                binding.bodyContainer.setVisibility(View.VISIBLE);
            } else {
                binding.inputField.setVisibility(View.VISIBLE);
                binding.bodyContainer.setVisibility(View.GONE);
                // Package type 2 renders the preface as HTML through Html.fromHtml. Every other
                // type shows the raw string.
                if (data.getPackageType() == 2) {
                    binding.inputField.setText(Html.fromHtml(preface));
                } else {
                    binding.inputField.setText(preface);
                }
            }
        };
        previewer.accept(data.getPreface());
        // Align value 2 centers the text, and every other value aligns it left.
        if (data.getAlign() == 2) {
            binding.inputField.setGravity(Gravity.CENTER);
        } else {
            binding.inputField.setGravity(Gravity.LEFT);
        }
        // These calls, plus the null touch listener, make the field display-only, so taps reach
        // the gesture helper rather than starting an edit.
        binding.inputField.setFocusable(false);
        binding.inputField.setClickable(false);
        binding.inputField.setOnTouchListener(null);
        binding.inputField.setSelected(false);
        // The padding is dp6 × 1.5 + 1.8, truncated to an int. For example, if the dimension
        // resolves to 12 px, the padding is 18 + 1.8 = 19.8, which becomes 19 px on both top and
        // bottom.
        if (Build.VERSION.SDK_INT < 21) {
            int dp6 = view.getResources().getDimensionPixelSize(R.dimen.card_max_elevation);
            int padding = (int) (dp6 * 1.5 + 0.3f * 6);
            binding.topContainer.setPadding(0, padding, 0, padding);
        }
        // The same listener goes to the input field through GestureClickHelper's single-tap
        // detection and to bodyContainer as a plain click listener.
        View.OnClickListener listener = v -> ServiceFacade.eventBus().post(PrefaceActionFactory.createPrefaceSource(data));
        GestureClickHelper.setSingleTapListener(binding.inputField, listener);
        binding.bodyContainer.setOnClickListener(listener);
        // The tag is a DontSortData instance meant for SimpleItemTouchHelperCallback.
        view.setTag(new SimpleItemTouchHelperCallback.DontSortData());
    }

    @Override
    public ViewBinder withAction(PairConsumer onPop) {
        return ViewBinderExtensions.withListener(this, onPop);
    }

    @Override
    public ViewBinder withFilter(ValueConsumer onLongPress) {
        return ViewBinderExtensions.withLongClickListener(this, onLongPress);
    }

    /**
     * This is the event-bus payload built by PrefaceActionFactory, and getCard returns the bound
     * preface card.
     */
    public interface PrefaceSource {
        PrefaceCard getCard();
    }
}
