/*
 * Builds the sound card edit view. It runs endInject before anything else, then creates
 * SoundCardEditViewImpl from the fragment's activity, the play bar binding and the fragment, so
 * the fragment must already be attached.
 */
package com.fentenor.pupu.ui.card.edit;

import android.app.Activity;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.PlayBarBinding;

public final class PoemEditorFactory {

  public static SoundCardEditFragment.SoundCardEditView create(Runnable endInject,
      SoundCardEditFragment fragment,
      PlayBarBinding playerBinding) {
    endInject.run();
    Activity activity = fragment.getActivity();
    activity.getResources()
        .getDimensionPixelSize(R.dimen.corners);
    // Finally, init the view
    return new SoundCardEditViewImpl(activity, playerBinding, fragment);
  }
}
