/*
 * Sets the feedback layout as the screen content, then looks up its inputs, buttons and image. It
 * wires the three click callbacks and wraps the widgets in FeedbackViewImpl.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;
import android.widget.EditText;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.view.FrescoImageView;

public final class FeedbackViewFactory {

  public static FeedbackActivity.FeedbackView create(AmuletDetailScreen context,
      Runnable onAddClick, Runnable onRemoveClick, Runnable onImageClick) {
    // This must come before the findViewById calls below; until the layout is set, those lookups
    // find nothing.
    context.setContentView(R.layout.activity_feedback);
    EditText contactInput = ((EditText) context.findViewById(R.id.contact));
    View contactDivider = context.findViewById(R.id.contact_divider);
    EditText contentInput = ((EditText) context.findViewById(R.id.feedback_content));
    View addButton = context.findViewById(R.id.feedback_add_button);
    View removeButton = context.findViewById(R.id.feedback_remove_button);
    FrescoImageView imageView = ((FrescoImageView) context.findViewById(R.id.feedback_image));
    addButton.setOnClickListener(v -> onAddClick.run());
    removeButton.setOnClickListener(v -> onRemoveClick.run());
    imageView.setOnClickListener(v -> onImageClick.run());
    // Clicks are wired here, so the returned view only reads and toggles these widgets.
    return new FeedbackViewImpl(contentInput, context, imageView, addButton,
            removeButton, contactInput, contactDivider);
  }
}
