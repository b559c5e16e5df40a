/*
 * Implements the package view over a data binding. Card lists go into the BehaviorSubject that
 * feeds the list, and the toolbar buttons forward clicks to the action set. The title, the
 * background and the empty-state hint are set on bound views. getCurrentPosition uses the same
 * quarter-width, quarter-height probe as SalonPgActivity's scroll listener, so both agree on which
 * card counts as current.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.CardListBuilder;
import com.fentenor.pupu.databinding.EmptyStateLayoutBinding;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.util.UiUtils;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现
 */
final class SalonPgViewImpl implements SalonPgActivity.SalonPgView {

  final View rootView;
  final CardListBuilder.CardListController<BaseCard> cardLayout;
  final BehaviorSubject adapter;
  final EmptyStateLayoutBinding binding;

  SalonPgViewImpl(View view, EmptyStateLayoutBinding binding,
      BehaviorSubject adapter, CardListBuilder.CardListController<BaseCard> cardLayout) {
    this.rootView = view;
    this.binding = binding;
    this.adapter = adapter;
    this.cardLayout = cardLayout;
  }

  @Override
  public View getView() {
    return rootView;
  }

  @Override
  public void setCards(List<? extends BaseCard> cards) {
    // A BehaviorSubject keeps the latest list, so a subscriber that attaches later still receives
    // the current cards.
    adapter.onNext(cards);
  }

  @Override
  public void setTitle(String title) {
    binding.actionBarTitle.titleText.setText(title);
  }

  @Override
  public int getCurrentPosition() {
    RecyclerView list = binding.itemList;
    // The probe point lies a quarter of the list's width and height in, matching the scroll
    // listener, so the result is the card the background was chosen from.
    View childView = list.findChildViewUnder(list.getWidth() / 4,
            binding.itemList.getHeight() / 4);
    return list.getChildAdapterPosition(childView);
  }

  @Override
  public List<? extends BaseCard> filterCards(ArrayList<BaseCard> models) {
    // Applies the card list's own transformer, so the filtering matches what the keyed list built
    // in the factory expects.
    return cardLayout.getListTransformer().apply(models);
  }

  @Override
  public void setActionListener(SalonPgActions actions) {
    // Each of the four toolbar buttons forwards its click to the matching action. Calling this
    // again replaces the earlier listeners.
    binding.actionBarNavigation.backButton
        .setOnClickListener(view -> actions.onBack());

    binding.actionBarNavigation.catalogButton
        .setOnClickListener(view -> actions.onCatalog());

    binding.actionBarNavigation.shareButton
        .setOnClickListener(view -> actions.onShare());

    binding.actionBarNavigation.createCardButton
        .setOnClickListener(view -> actions.onAddCard());
  }

  @Override
  public void addScrollListener(RecyclerView.OnScrollListener listener) {
    binding.itemList.addOnScrollListener(listener);
  }

  @Override
  public void setActionsVisible(boolean visible) {
    // The share, catalog and add-card buttons share one visibility flag; the back button is not
    // touched here.
    UiUtils.setVisibleOrGone(binding.actionBarNavigation.createCardButton, visible);
    UiUtils.setVisibleOrGone(binding.actionBarNavigation.shareButton, visible);
    UiUtils.setVisibleOrGone(binding.actionBarNavigation.catalogButton, visible);
  }

  @Override
  public void showEmptyState(boolean isSelf) {
    // Replaces the background with a fixed drawable and shows the hint icon and text. The text
    // depends on whether the creator test in loadPackage passed.
    binding.bgImage.setImage(R.drawable.empty_salon_pg_bg);
    binding.emptyHintIcon.setVisibility(View.VISIBLE);
    binding.emptyHintText.setVisibility(View.VISIBLE);
    binding.emptyHintText.setText(isSelf
        ? R.string.salong_pg_empty_self
        : R.string.salong_pg_empty_other);
  }

  @Override
  public void setBackground(String backgroundUrl) {
    // Shows the given background image, either the first subject's at load time or a matched
    // subject's after scrolling.
    binding.bgImage.setImage(backgroundUrl);
  }
}
