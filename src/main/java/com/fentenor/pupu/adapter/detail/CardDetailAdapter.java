/*
 * Turns one card into a flat list of CardItem rows. The binder row comes first, then, when
 * present, the package name, the salon, one row per event package, favorites, and a stars row
 * followed by its talk logs while expanded. Each row reports its own view type and binds itself.
 * onCreateViewHolder treats that view type as a layout resource id, except for -4 and -3. A card
 * must be set before any bind or toggle, since buildItems reads from it.
 */
package com.fentenor.pupu.adapter.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.card.item.BinderCardItem;
import com.fentenor.pupu.adapter.card.item.CardItem;
import com.fentenor.pupu.adapter.card.item.FavoriteCardItem;
import com.fentenor.pupu.adapter.card.item.PackageInfoCardItem;
import com.fentenor.pupu.adapter.card.item.PackageNameCardItem;
import com.fentenor.pupu.adapter.card.item.SalonCardItem;
import com.fentenor.pupu.adapter.card.item.StoneCardItem;
import com.fentenor.pupu.adapter.card.item.TalkLogCardItem;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.primitive.BooleanValue;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUStarLog;
import com.fentenor.pupu.model.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

public class CardDetailAdapter extends RecyclerView.Adapter<CardDetailViewHolder> {

  /**
   * This list object is never replaced; it is cleared and refilled on every build.
   */
  private List<CardItem> items = new ArrayList<>();
  private BaseCard card;
  /**
   * Decides whether the stars row counts received stars (true) or sent stars (false).
   */
  private boolean detailMode = false;
  private boolean expanded = false;

  private View.OnClickListener toggleListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      // Flips the state, rebuilds the rows and refreshes the list, then posts the new expanded
      // value on the event bus.
      expanded = !expanded;
      buildItems();
      notifyDataSetChanged();
      ServiceFacade.eventBus().post(new BooleanValue(expanded));
    }
  };

  private void buildItems() {
    BinderCardItem item = new BinderCardItem(card, detailMode);
    items.clear();
    items.add(item);

    // Cards in a special category show only the binder row.
    if (card.isSpecialCat()) return;

    if (card.getOwnerPackage() != null
        && !TextUtils.isEmpty(card.getOwnerPackage().getName())) {
      items.add(new PackageNameCardItem(card));
    }

    if (card.getSalon() != null
        && !TextUtils.isEmpty(card.getSalon().getTitle())) {
      items.add(new SalonCardItem(card));
    }

    List<PUPackage> packageInfos = card.getEventPgList();
    if (packageInfos != null) {
      for (int i = 0; i < packageInfos.size(); i++) {
        items.add(new PackageInfoCardItem(card, packageInfos.get(i)));
      }
    }

    if (card.getFavNumber() > 0) {
      items.add(new FavoriteCardItem(card));
    }

    // Example: with detailMode true and 3 received stars, the stars row is added. If expanded is
    // true and the card has 2 star logs, two talk-log rows follow, and only the first is flagged
    // with i == 0.
    if ((detailMode ? card.getReceivedStars() : card.getSendStars()) > 0) {
      items.add(new StoneCardItem(card, detailMode, toggleListener, expanded));
      List<PUStarLog> talkLogDTOs = card.getStarsLogItemList();
      if (expanded && talkLogDTOs != null && talkLogDTOs.size() > 0) {
        int size = talkLogDTOs.size();
        for (int i = 0; i < size; i++) {
          items.add(new TalkLogCardItem(card, talkLogDTOs.get(i), i == 0));
        }
      }
    }
  }

  @Override public void onBindViewHolder(@NonNull CardDetailViewHolder holder, int position) {
    int adapterPosition = holder.getAdapterPosition();
    // Uses the holder's adapter position, not the position argument, to pick the row.
    items.get(adapterPosition).bind(holder, adapterPosition);
  }

  @NonNull @Override
  public CardDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Any other value is already a layout resource id and is inflated as it is.
    switch (viewType) {
      case -4:
        viewType = R.layout.talk_log_layout;
        break;
      case -3:
        viewType = R.layout.card_append_info_item;
        break;
    }
    View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    return new CardDetailViewHolder(view);
  }

  public void setCard(BaseCard card) {
    // Keeps the current mode; expanded is not reset when the card changes.
    setCardWithMode(card, detailMode);
  }

  public void setCardWithMode(BaseCard baseCard, boolean detailModel) {
    card = baseCard;
    detailMode = detailModel;
    buildItems();
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public int getItemViewType(int position) {
    return items.get(position).getViewType();
  }
}
