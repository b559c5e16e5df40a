/*
 * Implements the salon event view on top of the data binding. Card lists go into the
 * BehaviorSubject that the list built in SalonEventBinder reads, strings go to bound views, and
 * the header buttons forward their clicks to the presenter's EventActions.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import com.fentenor.pupu.databinding.ImageListBinding;
import com.fentenor.pupu.model.card.BaseCard;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

final class SalonEventViewImpl implements SalonEventActivity.SalonEventView {
  final View view;
  final ImageListBinding binding;
  final BehaviorSubject adapter;

  SalonEventViewImpl(View view, ImageListBinding binding, BehaviorSubject adapter) {
    this.view = view;
    this.binding = binding;
    this.adapter = adapter;
  }

  @Override
  public View getView() {
    return view;
  }

  @Override
  public void setCards(List<BaseCard> cards) {
    // Each call replaces the shown list, and the subject keeps the latest list for any later
    // subscriber.
    adapter.onNext(cards);
  }

  @Override
  public void setTitle(String title) {
    binding.pageIndicator.titleText.setText(title);
  }

  @Override
  public void setActions(SalonEventActivity.SalonEventView.EventActions salonEventPresenter) {
    // The listeners are only set here, so back and settings do nothing until setActions has run.
    binding.header.backButton.setOnClickListener(v -> salonEventPresenter.onBackClick());
    binding.header.settingsButton.setOnClickListener(v -> salonEventPresenter.onEditClick());
  }

  @Override
  public void showEditButton() {
    // The settings button is only made visible here, and it reacts to clicks only after
    // setActions.
    binding.header.settingsButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void setSubtitle(String subtitle) {
    binding.coverImage.setImage(subtitle);
  }
}
