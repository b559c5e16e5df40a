/*
 * Binds the CommonCardListActivity views and click handlers from a layout source into the target
 * activity. inject first runs the BaseCardListActivity binding. It then looks up each required
 * view by id, stores it in the target's field (cast where the field type needs it), and attaches a
 * DebouncingOnClickListener that forwards clicks to the matching target method. reset runs the
 * superclass reset and then nulls the five fields, so inject must run before those fields are read
 * and reset ends their use.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentenor.pupu.R;

// Generated code from Butter Knife. Do not modify!
public class CommonCardListActivity$$ViewInjector<T extends com.fentenor.pupu.ui.card.CommonCardListActivity> extends com.fentenor.pupu.ui.card.BaseCardListActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fly_page_action_bar, "field 'mActionBarFlyPage'");
    target.mActionBarFlyPage = view;
    // One lookup serves both the field and the onTextAlign click handler, so the same view is
    // stored and wired.
    view = finder.findRequiredView(source, R.id.fly_page_text_align_button, "field 'mFlyPageTextAlignButton' and method 'onTextAlign'");
    target.mFlyPageTextAlignButton = finder.castView(view, R.id.fly_page_text_align_button, "field 'mFlyPageTextAlignButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTextAlign();
        }
      });
    view = finder.findRequiredView(source, R.id.move_item_layout, "field 'mMoveItemLayout'");
    target.mMoveItemLayout = finder.castView(view, R.id.move_item_layout, "field 'mMoveItemLayout'");
    view = finder.findRequiredView(source, R.id.card_list_subscription_alert, "field 'mSubscriptionAlertView'");
    target.mSubscriptionAlertView = finder.castView(view, R.id.card_list_subscription_alert, "field 'mSubscriptionAlertView'");
    view = finder.findRequiredView(source, R.id.turn_down_layout, "field 'mTurnDownView'");
    target.mTurnDownView = view;
    view = finder.findRequiredView(source, R.id.fly_page_cancelbtn, "method 'onClearFocus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClearFocus();
        }
      });
    view = finder.findRequiredView(source, R.id.fly_page_submit_button, "method 'onSubmitClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSubmitClick();
        }
      });
    // This numeric id is the same one used in the activity's @OnClick on alertButton; it has only
    // a click binding and no field.
    view = finder.findRequiredView(source, 2131493005, "method 'alertButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.alertButton();
        }
      });
  }

  /**
   * Only field references are cleared here; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mActionBarFlyPage = null;
    target.mFlyPageTextAlignButton = null;
    target.mMoveItemLayout = null;
    target.mSubscriptionAlertView = null;
    target.mTurnDownView = null;
  }
}
