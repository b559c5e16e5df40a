/*
 * A pager page that shows one card's detail rows in a vertical RecyclerView. As the list scrolls,
 * the page lets an enclosing ScrollExitFrameLayout exit only while the list is at its top. It also
 * posts ReplyCard or ShareCard events for the action bar, based on the scroll direction and
 * whether the end is reached. The adapter is created with the fragment, so setCard may be called
 * before the view exists.
 */
package com.fentenor.pupu.adapter.detail;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.ScrollListBaseBinding;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.view.CardActionBar;
import com.fentenor.pupu.view.ScrollExitFrameLayout;

public class CardDetailFragment extends BaseFragment {

  private CardDetailAdapter adapter = new CardDetailAdapter();
  private ScrollExitFrameLayout.ExitListener exitListener;
  ScrollListBaseBinding binding;

  private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      if (recyclerView.getParent() instanceof ScrollExitFrameLayout) {
        ScrollExitFrameLayout scrollExitFrameLayout =
            (ScrollExitFrameLayout) recyclerView.getParent();
        // The parent is only known at runtime, so the exit listener is set on it again on every
        // scroll callback.
        scrollExitFrameLayout.setExitListener(exitListener);
        // canScrollVertically(-1) is false only at the top, which is the only state in which exit
        // is permitted.
        scrollExitFrameLayout.setPermit(!recyclerView.canScrollVertically(-1));
      }
      // At the bottom ReplyCard is always posted. Otherwise, scrolling toward the end (dy > 0)
      // posts ShareCard, and dy of 0 or less posts ReplyCard.
      if (!recyclerView.canScrollVertically(1)) {
        ServiceFacade.eventBus().post(new CardActionBar.ReplyCard());
      } else {
        if (dy > 0) {
          ServiceFacade.eventBus().post(new CardActionBar.ShareCard());
        } else {
          ServiceFacade.eventBus().post(new CardActionBar.ReplyCard());
        }
      }
    }
  };

  private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int position = parent.getChildLayoutPosition(view);
      // Only the last row matches; for example, with 5 items only position 4 gets the extra bottom
      // space of the bottom bar height plus the horizontal margin. The other rows keep their zero
      // offsets.
      if (state.getItemCount() - 1 == position) {
        outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height) +
            getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
      }
    }
  };

  public void setCard(BaseCard baseCard, boolean detailMode) {
    adapter.setCardWithMode(baseCard, detailMode);
  }

  public void updateCard(BaseCard baseCard) {
    adapter.setCard(baseCard);
  }

  public void setExitListener(ScrollExitFrameLayout.ExitListener l) {
    exitListener = l;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    // Inflated with no parent, so the root view is not attached here.
    View contentView = inflater.inflate(R.layout.fragment_card_detail_item, null /*not attach*/);
    binding = (ScrollListBaseBinding) androidx.databinding.DataBindingUtil.bind(contentView);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    binding.list.setLayoutManager(layoutManager);
    binding.list.setNestedScrollingEnabled(false);
    binding.list.setAdapter(adapter);
    binding.list.addItemDecoration(itemDecoration);
    binding.list.addOnScrollListener(scrollListener);
    return contentView;
  }
}
