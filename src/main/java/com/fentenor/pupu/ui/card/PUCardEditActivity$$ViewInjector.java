package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds PUCardEditActivity's view fields and click listeners. Each id must match one in
 * adt_card_edit.
 */
public class PUCardEditActivity$$ViewInjector<T extends com.fentenor.pupu.ui.card.PUCardEditActivity> implements Injector<T>  {

  @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
    
      // findRequiredView throws if the id is absent, so every bound view is mandatory in the
      // layout.
      view = finder.findRequiredView(source, 2131230836, "field 'saveButton' and method 'onSave'");
      target.saveButton = finder.castView(view, 2131230836, "field 'saveButton'");
      view.setOnClickListener(new PUCardEditActivity$$ViewInjector$1(this, target));
    
      view = finder.findRequiredView(source, 2131230837, "field 'postButton' and method 'onSave'");
      target.postButton = finder.castView(view, 2131230837, "field 'postButton'");
      view.setOnClickListener(new PUCardEditActivity$$ViewInjector$2(this, target));
    
      target.mask = finder.castView(finder.findRequiredView(source, 2131230827, "field 'mask'"), 2131230827, "field 'mask'");
      target.packageTitle = finder.castView(finder.findRequiredView(source, 2131230829, "field 'packageTitle'"), 2131230829, "field 'packageTitle'");
      view = finder.findRequiredView(source, 2131230821, "method 'onBack'");
      view.setOnClickListener(new PUCardEditActivity$$ViewInjector$3(this, target));
    
      // Same id as the @OnClick on hideOperation, so the two must change together.
      view = finder.findRequiredView(source, 2131230828, "method 'hideOperation'");
      view.setOnClickListener(new PUCardEditActivity$$ViewInjector$4(this, target));
    
    
  }

  /**
   * Only fields are cleared. Listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
      
      target.saveButton = null;
    
      
      target.postButton = null;
    
      
      target.mask = null;
      target.packageTitle = null;
    
  }
}
