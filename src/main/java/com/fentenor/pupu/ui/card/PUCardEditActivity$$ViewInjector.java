/*
 * Binds the card edit screen's views to fields of a PUCardEditActivity and sends their clicks to
 * its methods. inject finds each view by numeric id in the given source, casts it into the
 * target's field and attaches a debouncing listener that calls the matching activity method; reset
 * clears those fields again. inject must run before the activity reads saveButton, postButton,
 * mask or packageTitle, because the fields stay null until then.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class PUCardEditActivity$$ViewInjector<T extends com.fentenor.pupu.ui.card.PUCardEditActivity> implements Injector<T>  {

  /**
   * Each lookup passes a label naming the field and method that use the id, so ButterKnife can say
   * which binding lacks its view.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
    
      view = finder.findRequiredView(source, 2131230836, "field 'saveButton' and method 'onSave'");
      target.saveButton = finder.castView(view, 2131230836, "field 'saveButton'");
      // The save and post buttons use separate listener classes, but both end in onSave, so either
      // button starts the same publish flow.
      view.setOnClickListener(new SaveClickListener(this, target));
    
      view = finder.findRequiredView(source, 2131230837, "field 'postButton' and method 'onSave'");
      target.postButton = finder.castView(view, 2131230837, "field 'postButton'");
      view.setOnClickListener(new PostClickListener(this, target));
    
      target.mask = finder.castView(finder.findRequiredView(source, 2131230827, "field 'mask'"), 2131230827, "field 'mask'");
      target.packageTitle = finder.castView(finder.findRequiredView(source, 2131230829, "field 'packageTitle'"), 2131230829, "field 'packageTitle'");
      // The back view and the view with the id used by hideOperation are bound only to methods, so
      // the activity keeps no field for them.
      view = finder.findRequiredView(source, 2131230821, "method 'onBack'");
      view.setOnClickListener(new BackClickListener(this, target));
    
      view = finder.findRequiredView(source, 2131230828, "method 'hideOperation'");
      view.setOnClickListener(new HideOperationClickListener(this, target));
    
    
  }

  /**
   * Only the four view fields are cleared; the click listeners stay on their views and still hold
   * the target.
   */
  @Override public void reset(T target) {
      
      target.saveButton = null;
    
      
      target.postButton = null;
    
      
      target.mask = null;
      target.packageTitle = null;
    
  }

  /**
   * The debouncing base class calls doClick only for clicks it does not treat as rapid repeats, so
   * a double tap does not run onSave twice.
   */
  static class SaveClickListener extends DebouncingOnClickListener {
    final PUCardEditActivity$$ViewInjector injector;
    final PUCardEditActivity activity;

    SaveClickListener(PUCardEditActivity$$ViewInjector injector, PUCardEditActivity activity) {
      this.injector = injector;
      this.activity = activity;
    }

    @Override public void doClick(View view) {
          activity.onSave();

    }
  }

  static class PostClickListener extends DebouncingOnClickListener {
    final PUCardEditActivity$$ViewInjector injector;
    final PUCardEditActivity activity;

    PostClickListener(PUCardEditActivity$$ViewInjector injector, PUCardEditActivity activity) {
      this.injector = injector;
      this.activity = activity;
    }

    @Override public void doClick(View view) {
          activity.onSave();

    }
  }

  static class BackClickListener extends DebouncingOnClickListener {
    final PUCardEditActivity$$ViewInjector injector;
    final PUCardEditActivity activity;

    BackClickListener(PUCardEditActivity$$ViewInjector injector, PUCardEditActivity activity) {
      this.injector = injector;
      this.activity = activity;
    }

    @Override public void doClick(View view) {
          activity.onBack();

    }
  }

  static class HideOperationClickListener extends DebouncingOnClickListener {
    final PUCardEditActivity$$ViewInjector injector;
    final PUCardEditActivity activity;

    HideOperationClickListener(PUCardEditActivity$$ViewInjector injector, PUCardEditActivity activity) {
      this.injector = injector;
      this.activity = activity;
    }

    @Override public void doClick(View view) {
          activity.hideOperation();

    }
  }
}
