/*
 * Renders a status card row and turns taps into events on ServiceFacade's event bus. The row can
 * show an end marker, a loading spinner, an error retry area, an empty message or a subscript
 * footer. bind first hides every part, then reveals only the part for the card's state. The nested
 * ReloadEvent and ShowStatusEvent classes are the events it posts.
 */
package com.fentenor.pupu.binder;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.annotationAdapter.CardBinder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.ProgressBinding;
import com.fentenor.pupu.model.card.custom.StatusCard;
import com.fentenor.pupu.view.card.CardInfoView;
import com.fentenor.pupu.view.recyclerview.helper.SimpleItemTouchHelperCallback;

public class StatusCardItemBinder implements CardBinder<StatusCard, CardInfoView.DashedLineChecker> {

    public StatusCardItemBinder() {
    }

    @Override
    public void bind(View view, final StatusCard statusCard, CardInfoView.DashedLineChecker dashedLineChecker) {
        final ProgressBinding binding = DataBindingUtil.bind(view);
        // Hiding all five parts first means a rebound view starts blank, and a card with no state
        // flag set shows nothing at all.
        binding.subtitle.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.container.setVisibility(View.GONE);
        binding.title.setVisibility(View.GONE);
        binding.footerContainer.setVisibility(View.GONE);
        // The checks run in a fixed order: end, loading, error, empty, subscript. A card that reports
        // several states shows only the first match.
        if (statusCard.isEnd()) {
            binding.subtitle.setVisibility(View.VISIBLE);
        } else if (statusCard.isLoading()) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else if (statusCard.isError()) {
            binding.container.setVisibility(View.VISIBLE);
            // Tapping the error area only posts a ReloadEvent. The binder itself reloads nothing
            // and leaves the response to subscribers.
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ServiceFacade.eventBus().post(new ReloadEvent());
                }
            });
        } else if (statusCard.isEmpty()) {
            // A null or empty message keeps the title's existing text rather than clearing it.
            if (!TextUtils.isEmpty(statusCard.getMessage())) {
                binding.title.setText(statusCard.getMessage());
            }
            binding.title.setVisibility(View.VISIBLE);
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ServiceFacade.eventBus().post(new ReloadEvent());
                }
            });
        } else if (statusCard.isSubscript()) {
            binding.footerContainer.setVisibility(View.VISIBLE);
            // The tap shows the progress bar and hides the footer before the event is posted, so
            // the row looks busy at once, whatever subscribers do next.
            binding.footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.footerContainer.setVisibility(View.GONE);
                    ServiceFacade.eventBus().post(new ShowStatusEvent());
                }
            });
        }

        // The tag is set after the state branches. Every status view therefore carries a
        // SimpleItemTouchHelperCallback.DontSortData marker, whatever its state.
        view.setTag(new SimpleItemTouchHelperCallback.DontSortData());
    }

    @Override
    public int getViewType() {
        return R.layout.card_small_status_layout;
    }

    /**
     * Marker event with no fields; subscribers react to the event type alone.
     */
    public static class ReloadEvent {
    }

    /**
     * Marker event with no fields, posted when the subscript footer is tapped.
     */
    public static class ShowStatusEvent {
    }
}
