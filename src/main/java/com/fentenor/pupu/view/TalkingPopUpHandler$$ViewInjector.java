/*
 * Binds the five optional views of a TalkingPopUpHandler from a source, such as the dialog, by id.
 * It also routes a debounced click on the simple_talking view to onCount, and reset clears the
 * bound fields again.
 */
package com.fentenor.pupu.view;

import android.view.View;

import com.fentenor.pupu.R;

public class TalkingPopUpHandler$$ViewInjector<T extends com.fentenor.pupu.view.TalkingPopUpHandler> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null when the id is absent, so any of the five fields may end up
    // null instead of binding failing.
    view = finder.findOptionalView(source, R.id.talking_avatar, null);
    target.talkingAvatar = finder.castView(view, R.id.talking_avatar, "field 'talkingAvatar'");
    view = finder.findOptionalView(source, R.id.talking_name, null);
    target.talkingName = finder.castView(view, R.id.talking_name, "field 'talkingName'");
    view = finder.findOptionalView(source, R.id.talking_head, null);
    target.talkingHead = finder.castView(view, R.id.talking_head, "field 'talkingHead'");
    view = finder.findOptionalView(source, R.id.talking_count, null);
    target.talkingCount = finder.castView(view, R.id.talking_count, "field 'talkingCount'");
    view = finder.findOptionalView(source, R.id.talking_input, null);
    target.talkingInput = finder.castView(view, R.id.talking_input, "field 'talkingInput'");
    view = finder.findOptionalView(source, R.id.simple_talking, null);
    // The click listener is attached only when the view exists, and DebouncingOnClickListener
    // drops rapid repeat clicks.
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onCount();
        }
      });
    }
  }

  /**
   * reset clears only the fields, and the click listener stays on its view.
   */
  @Override public void reset(T target) {
    target.talkingAvatar = null;
    target.talkingName = null;
    target.talkingHead = null;
    target.talkingCount = null;
    target.talkingInput = null;
  }
}
