/*
 * Fills the five view fields of a PUMessageListItemView (avatar, unread ring, time, name and
 * content) with required lookups on source and attaches no click handling. reset nulls each field.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;

import butterknife.ButterKnife;

public class PUMessageListItemView$$ViewInjector<T extends com.fentenor.pupu.ui.profile.PUMessageListItemView> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427618, "field 'avatar'");
    target.avatar = finder.castView(view, 2131427618, "field 'avatar'");
    view = finder.findRequiredView(source, 2131427652, "field 'ring'");
    target.ring = finder.castView(view, 2131427652, "field 'ring'");
    view = finder.findRequiredView(source, 2131427653, "field 'time'");
    target.time = finder.castView(view, 2131427653, "field 'time'");
    view = finder.findRequiredView(source, 2131427513, "field 'name'");
    target.name = finder.castView(view, 2131427513, "field 'name'");
    // This id is the same numeric literal that the content field's annotation uses in the view
    // class.
    view = finder.findRequiredView(source, 2131427635, "field 'content'");
    target.content = finder.castView(view, 2131427635, "field 'content'");
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.ring = null;
    target.time = null;
    target.name = null;
    target.content = null;
  }
}
