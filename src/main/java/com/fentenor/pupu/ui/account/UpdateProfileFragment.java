/*
 * Lets the user edit a profile's avatar, name, description, gender and birthday. The fragment
 * fills its views from a PUUser and hands edits back through getters and hasChanges. Views are
 * bound in onCreateView and then filled by updateViews; setUser also calls updateViews, so the
 * views fill whichever of the two happens last. A picked birthday is written straight into
 * user.birthday. Gender toggles behind a rotation animation. Photo taps go to a host-supplied
 * OnPhotoClickListener, and the chosen image comes back through setAvatarUri.
 */
package com.fentenor.pupu.ui.account;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.analytics.report.ErrorReporter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.util.FormatUtils;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;
import com.fentenor.pupu.view.Tooltip;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Fragment for editing the user's avatar, name, description, gender and birthday.
 */
public class UpdateProfileFragment extends BaseFragment {

  /**
   * These stay null until onCreateView binds them, and the injector's reset nulls them again.
   */
  @InjectView(R.id.user_photo) FrescoImageView mUserPhotoImageView;
  @InjectView(R.id.user_name) EditText       mNameEditText;
  @InjectView(R.id.user_description) EditText mDescriptionEditText;
  @InjectView(R.id.user_birthday) TextView     mBirthdayTextView;
  @InjectView(R.id.profile_gender) TextViewFont mGenderTextViewFont;

  private OnPhotoClickListener photoClickListener;
  private PUUser user;
  /**
   * Holds a locally picked image; updateViews shows it in place of the user's avatar URL.
   */
  private Uri       avatarUri;

  /**
   * Baseline captured in setUser for the text comparison in hasChanges.
   */
  private String originalName;
  private String originalDescription;
  private final int MALE = 1;
  private final int FEMALE = 2;
  /**
   * Starts as FEMALE until updateViews copies user.gender in.
   */
  private int gender = FEMALE;
  /**
   * Set by avatar and birthday edits and by hasChanges; no shown code resets it, so once true it
   * stays true.
   */
  private boolean changed = false;
  /**
   * Blocks onClickGender while a rotation runs; the animator listener clears it when the animation
   * ends.
   */
  private boolean animating = false;


  public UpdateProfileFragment() {
    // Required empty public constructor
  }

  @Override public void onCreate (Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView (LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_update_profile, container, false);
    ButterKnife.inject(this, view);
    updateViews();
    return view;
  }

  private void updateViews() {
    // Both checks are needed because the user can arrive before the views are inflated, or the
    // views before the user.
    if(user != null && mUserPhotoImageView != null) {
      if(avatarUri != null) {
        mUserPhotoImageView.setImageURI(avatarUri);
      } else {
        if(TextUtils.isEmpty(user.avatarNormalUrl) || "profile@2x.png".equals(user.avatarNormalUrl)) {
          mUserPhotoImageView.setImageWithNoAlpha(R.drawable.user_black_big_default);
        } else {
          mUserPhotoImageView.setImageWithNoAlpha(user.avatarNormalUrl);
        }

      }
      // Any stored value other than MALE shows the female icon in updateGenderView.
      gender = user.gender;
      updateGenderView(gender);
      mDescriptionEditText.setText(user.description);
      mNameEditText.setText(user.name);
      updateBirthdayView(TextUtils.isEmpty(user.birthday) ? getString(R.string.birthday_lint) : user.birthday);
    }
  }

  @OnClick(R.id.user_birthday) public void onDatePick(View view) {
    final GregorianCalendar calendar = new GregorianCalendar();
    // Defaults to twenty years before today; if that falls before 1916, the current year is used
    // instead.
    int year = calendar.get(Calendar.YEAR) - 20;
    if(year < 1916) year += 20;
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    // A stored birthday with three dash-separated parts overrides the default. The month is
    // reduced by one because the picker's months are zero-based, so a month part "05" becomes
    // index 4.
    if(!TextUtils.isEmpty(user.birthday)) {
      String[] values = user.birthday.split("-");
      if(values.length == 3) {
        try {
          year = Integer.valueOf(values[0]);
          month = Integer.valueOf(values[1]) -  1;
          day = Integer.valueOf(values[2]);
        } catch(Exception e) {
          ErrorReporter.reportError(getActivity(), user.birthday);
        }

      }
    }
    DatePickerDialog dialog = new DatePickerDialog(getActivity(),
        new DatePickerDialog.OnDateSetListener() {
          @Override public void onDateSet (DatePicker datePicker, int i, int i2, int i3) {
            // Picking any date marks the profile changed, even when it matches the old one.
            changed = true;
            calendar.set(i, i2, i3);
            String birthday = FormatUtils.formatDate(calendar.getTimeInMillis());
            if(user != null) {
              user.birthday = birthday;
            }
            updateBirthdayView(birthday);
          }
    }, year, month, day);
    // Caps the picker at the current moment, so a future birthday cannot be chosen.
    dialog.getDatePicker().setMaxDate(new Date().getTime());
    dialog.show();
  }

  private void updateBirthdayView(String birthday) {
    if(mBirthdayTextView == null) {
      return;
    }
    // An empty value leaves the shown text as it was.
    if (!TextUtils.isEmpty(birthday)) {
      String[] values = birthday.split("-");
      StringBuilder builder = new StringBuilder();
      // Parts a, b and c are shown as a年b月c日; any other shape is shown unchanged.
      if (values.length == 3) {
        builder.append(values[0]).append("年").append(values[1]).append("月").append(values[2]).append("日");
      } else {
        builder.append(birthday);
      }
      mBirthdayTextView.setText(builder.toString());
    }
  }

  private void updateGenderView(int gender) {
    // MALE shows one icon-font glyph and every other value shows the other, both given as HTML
    // character references.
    if(mGenderTextViewFont != null)
      mGenderTextViewFont.setTextHtml(gender == MALE ? "&#xe912" : "&#xe917");
  }

  /**
   * MALE spins 225 degrees over 500 ms and anything else spins 135 degrees over 400 ms. The
   * listener swaps the glyph only at the end.
   */
  public void animateGender(int gender) {
    animating = true;
    if(gender == MALE) {
      ObjectAnimator duration = ObjectAnimator.ofFloat(mGenderTextViewFont, "rotation", 0, 225)
                                              .setDuration(500);
      duration.addListener(animatorListener);
      duration.start();
    } else {
      ObjectAnimator duration = ObjectAnimator.ofFloat(mGenderTextViewFont, "rotation", 0, 135)
                                              .setDuration(400);
      duration.addListener(animatorListener);
      duration.start();
    }
  }

  public interface OnPhotoClickListener {
    public void onPhotoClick();
  }

  @OnClick(R.id.user_photo) public void onClickPhotoImage(View view) {
    if (photoClickListener != null) {
      photoClickListener.onPhotoClick();
    }
  }


  @OnClick(R.id.profile_gender) public void onClickGender(View view) {
    // The gender is flipped before animating, so the animation, the tooltip and getGenderValue all
    // reflect the new value.
    if(animating) return;
    if(gender == MALE) gender = FEMALE;
    else gender = MALE;
    animateGender(gender);
    // The tooltip is raised by the small-padding dimension through the negative y offset.
    Tooltip.with(getActivity()).show(view,gender == MALE ? getString(R.string.male) : getString(R
        .string.female),0, -getResources().getDimensionPixelOffset(R.dimen.activity_padding_small));
  }

  public void setUser (PUUser user) {
    this.user = user;
    // A null user leaves the previous baseline and the views untouched.
    if (this.user != null) {
      originalName = this.user.name;
      originalDescription = this.user.description;
      updateViews();
    }
  }

  public void setAvatarUri (Uri fileUri) {
    changed = true;

    // Evicts the previously picked image from Fresco's cache before replacing it. The photo view
    // must already be bound, since it is used without a null check.
    if(this.avatarUri != null) {
      Fresco.getImagePipeline().evictFromCache(avatarUri);
    }
    avatarUri = fileUri;
    mUserPhotoImageView.setImageURI(avatarUri);
  }

  public void setPhotoClickListener (OnPhotoClickListener photoClickListener) {
    this.photoClickListener = photoClickListener;
  }

  /**
   * Reads the live field text, trimmed, so the views must already be bound.
   */
  public String getNameText(){
    return mNameEditText.getText().toString().trim();
  }

  /**
   * Returns "1" or "2" after a toggle; otherwise it returns whatever number user.gender held.
   */
  public String getGenderValue(){
    return String.valueOf(gender);
  }

  public String getDescriptionText() {
    return mDescriptionEditText.getText().toString().trim();
  }

  /**
   * Returns the value that onDateSet writes into user.
   */
  public String getBirthday() {
    return user.birthday;
  }

  /**
   * Compares the trimmed description, treating a null original as "", and then the trimmed name
   * against the values captured in setUser. originalName is used unguarded, so setUser must have
   * received a user first.
   */
  public boolean hasChanges(){
    if(!changed) {
      changed = !(originalDescription == null ? "" : originalDescription).equals(mDescriptionEditText.getText().toString().trim());
    }
    if(!changed) {
      changed = !originalName.equals(mNameEditText.getText().toString().trim());
    }
    return changed;
  }

  @Override public void onAttach (Context context) {
    super.onAttach(context);
  }

  @Override public void onDetach () {
    super.onDetach();
  }

  /**
   * At the end of a rotation this redraws the glyph for the current gender, clears animating, and
   * resets the rotation to 0, so the next spin starts upright.
   */
  private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
      updateGenderView(gender);
      animating = false;
      if(mGenderTextViewFont != null) mGenderTextViewFont.setRotation(0f);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
  };
}
