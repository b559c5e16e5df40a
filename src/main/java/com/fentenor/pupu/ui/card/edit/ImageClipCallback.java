/*
 * When the clipper delivers its result, hands the clipped bitmap and the owner's model to the
 * owner's view to apply a cover color.
 */
package com.fentenor.pupu.ui.card.edit;

import app.zoom.clip.BitmapClipper;
import app.zoom.clip.ClipResult;

class ImageClipCallback extends BitmapClipper.ClipListenerAdapter {

  final SoundCardEditFragment owner;

  ImageClipCallback(SoundCardEditFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClipped(ClipResult result) {
    owner.view.applyCoverColor(owner.model, result.getBitmap());
  }

}
