/*
 * Abstract holder for the views of a profile editing screen. The subclass supplies fifteen views,
 * and ten of them are kept as public fields: the avatar, name, gender, description, birthday, tail
 * image, list, card and the back and save buttons. The superclass receives the binding component,
 * root and local-field count before any field is set.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class ProfileEditBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrescoImageView avatar;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditText des;

  @NonNull
  public final TextViewFont gender;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button save;

  @NonNull
  public final ImageView tail;

  /**
   * The parameter order is fixed and must match the subclass's casts exactly. Several parameters
   * share a type (two EditTexts, two Buttons, four Spaces), so a misordered call would compile and
   * silently swap views.
   */
  protected ProfileEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrescoImageView avatar, Button back, TextView birthday, View bottomBg, CardView card,
      EditText des, TextViewFont gender, RecyclerView list, EditText name, Button save,
      Space spaceBottom, Space spaceLeft, Space spaceRight, Space spaceTop, ImageView tail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.back = back;
    this.birthday = birthday;
    this.card = card;
    this.des = des;
    this.gender = gender;
    this.list = list;
    this.name = name;
    this.save = save;
    this.tail = tail;
  }
}
