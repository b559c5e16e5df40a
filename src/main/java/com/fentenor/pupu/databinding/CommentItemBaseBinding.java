/*
 * Base holder for a comment row. Subclasses pass in an avatar image, a card, name and description
 * texts, a list, a tail image and four Space views. The constructor stores the avatar, card,
 * description, list, name and tail as public final fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class CommentItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrescoImageView avatar;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView tail;

  /**
   * Arguments must arrive in exactly this order, because the implementation's casts are matched to
   * it position by position.
   */
  protected CommentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrescoImageView avatar, CardView card, TextView description, RecyclerView list,
      TextView name, Space spaceBottom, Space spaceLeft, Space spaceRight, Space spaceTop,
      ImageView tail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.card = card;
    this.description = description;
    this.list = list;
    this.name = name;
    this.tail = tail;
  }
}
