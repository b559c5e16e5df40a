/*
 * Binds the star-sending dialog's views into TalkingPopUpHandler with ButterKnife. All lookups are
 * optional, so a view missing from the dialog leaves its field null rather than failing. When the
 * count wrapper is present, its click calls onCount. reset nulls the six view fields; the handler
 * calls it from dismiss, so the fields are valid only between inject and that reset.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class PUCardDetailActivity$TalkingPopUpHandler$$ViewInjector<T extends PUCardDetailActivity.TalkingPopUpHandler> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131230962, null);
    target.talkingAvatar = finder.castView(view, 2131230962, "field 'talkingAvatar'");
    view = finder.findOptionalView(source, 2131230950, null);
    target.nearImage = finder.castView(view, 2131230950, "field 'nearImage'");
    view = finder.findOptionalView(source, 2131230963, null);
    target.talkingName = finder.castView(view, 2131230963, "field 'talkingName'");
    view = finder.findOptionalView(source, 2131230967, null);
    target.talkingHead = finder.castView(view, 2131230967, "field 'talkingHead'");
    view = finder.findOptionalView(source, 2131230966, null);
    target.talkingCount = finder.castView(view, 2131230966, "field 'talkingCount'");
    view = finder.findOptionalView(source, 2131230968, null);
    target.talkingInput = finder.castView(view, 2131230968, "field 'talkingInput'");
    // The wrapper has no field; only its click is bound.
    view = finder.findOptionalView(source, 2131230961, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onCount();
          }
        });
    }
  }
  @Override public void reset(T target) {
    target.talkingAvatar = null;
    target.nearImage = null;
    target.talkingName = null;
    target.talkingHead = null;
    target.talkingCount = null;
    target.talkingInput = null;
  }
}
