/*
 * Binds the update-profile fragment's layout views onto its fields and wires three of them to its
 * click handlers. inject looks up each view by id through the finder and casts it into the
 * target's field. For the photo, birthday and gender views it also attaches a
 * DebouncingOnClickListener that forwards the click to the matching fragment method. reset sets
 * the same five fields back to null. inject must run before the fragment reads any of these
 * fields.
 */
package com.fentenor.pupu.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public class UpdateProfileFragment$$ViewInjector<T extends com.fentenor.pupu
    .ui.account.UpdateProfileFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder,
                               final T target, Object source) {
    View view;
    // The description names both the field and the method, so the finder's error for a missing
    // required view points at both users of this id.
    view = (View) finder.findRequiredView(source, R.id.user_photo, "field 'mUserPhotoImageView' " +
        "and method 'onClickPhotoImage'");
    target.mUserPhotoImageView = (FrescoImageView) finder.castView(view, R.id.user_photo, "field " +
        "'mUserPhotoImageView'");
    // The click is routed through ButterKnife's debouncing listener, which drops rapid repeated
    // clicks, before reaching onClickPhotoImage.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPhotoImage(p0);
      }
    });
    // Name and description have no click handler, so lookup and cast are chained inline instead of
    // reusing view.
    target.mNameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field " +
        "'mNameEditText'"), R.id.user_name, "field 'mNameEditText'");
    target.mDescriptionEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.user_description, "field " +
        "'mDescriptionEditText'"), R.id.user_description, "field " +
        "'mDescriptionEditText'");
    view = (View) finder.findRequiredView(source, R.id.user_birthday, "field 'mBirthdayTextView' " +
        "and method 'onDatePick'");
    target.mBirthdayTextView = (TextView) finder.castView(view, R.id.user_birthday, "field " +
        "'mBirthdayTextView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDatePick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.profile_gender, "field 'mGenderTextViewFont' " +
        "and method 'onClickGender'");
    target.mGenderTextViewFont = (TextViewFont) finder.castView(view, R.id.profile_gender, "field " +
        "'mGenderTextViewFont'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGender(p0);
      }
    });
  }

  /**
   * Clears every field set in inject, so the fragment keeps no references to the unbound views.
   */
  @Override public void reset(final T target) {
    target.mUserPhotoImageView = null;
    target.mNameEditText = null;
    target.mDescriptionEditText = null;
    target.mBirthdayTextView = null;
    target.mGenderTextViewFont = null;
  }
}
