/*
 * Binds the owner card of a package, with an avatar, a description and a background picked by
 * isMe, premium status and gender. While KEY_GUIDE_DOSSIER is unset or true, isMe cards show the
 * topNew marker; tapping the divider clears it and posts an OwnerIdSupplier on the event bus. A
 * description at least as tall as its parent then scrolls up in an endless loop, and
 * RepeatingTranslationListener restarts each pass from below.
 */
package com.fentenor.pupu.packagebinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.PremiumHolder;
import com.fentenor.pupu.user.UserProfile;
import com.fentenor.pupu.databinding.InterceptLayoutBinding;
import com.fentenor.pupu.databinding.PackageViewBaseBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class ProfileCardBinder implements ViewBinder<PUPackage> {
  @Override
  public int getType() {
    return R.layout.adapter_package_profile;
  }

  @Override
  public void bind(View view, PUPackage pup) {
    Context context = view.getContext();

    UserProfile author = pup.owner;
    // Packages without an owner return before binding, so no views or listeners are set.
    if (author == null) {
      return;
    }

    PackageViewBaseBinding pkgBinding = (PackageViewBaseBinding) DataBindingUtil.bind(view);
    ObjectUtil.requireNonNullValue(pkgBinding);

    boolean isMe = ServiceHolder.getTimestamp() == pup.creatorId;

    SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(context);
    if (isMe && preferences.getBoolean("KEY_GUIDE_DOSSIER", true)) {
      pkgBinding.topNew.setVisibility(View.VISIBLE);
    } else {
      pkgBinding.topNew.setVisibility(View.GONE);
    }
    InterceptLayoutBinding binding = pkgBinding.packageViewProfile;

    binding.interceptImage.setImage(author.getAvatar());
    binding.interceptText.setText(author.getDescription());
    if (isMe) {
      binding.interceptRoot.setBackgroundResource(R.drawable.profile_card_bg2);
    } else {
      // Premium backgrounds apply only when the author is a PremiumHolder whose
      // getPremium().isPremium() is true; otherwise the plain male or female drawable is used.
      if (author instanceof PremiumHolder && ((PremiumHolder) author).getPremium().isPremium()) {
        binding.interceptRoot.setBackgroundResource(author.isMale()
            ? R.drawable.bg_profile_pg_item_premium_male
            : R.drawable.bg_profile_pg_item_premium_female);
      } else {
        binding.interceptRoot.setBackgroundResource(author.isMale()
            ? R.drawable.bg_profile_pg_item_male
            : R.drawable.bg_profile_pg_item_female);
      }
    }

    binding.interceptDivider.setOnClickListener(v -> {
      // Persisting false keeps the marker hidden on later binds of this card.
      preferences.edit().putBoolean("KEY_GUIDE_DOSSIER", false).apply();
      pkgBinding.topNew.setVisibility(View.GONE);
      ServiceFacade.eventBus().post(
          OwnerIdSuppliers.of(pup.creatorId, isMe));
    });
    // Posted so the heights are read after the view has been laid out.
    binding.interceptText.post(() -> {
      ViewGroup parent = (ViewGroup) binding.interceptText.getParent();
      int height = parent.getHeight();
      int textHeight = binding.interceptText.getHeight();

      // A rebind may find an earlier scroll still running. Detaching its listener, clearing it and
      // resetting translationY stops two loops from stacking.
      Animation previous = binding.interceptText.getAnimation();
      if (previous != null) {
        previous.setAnimationListener(null);
      }
      binding.interceptText.clearAnimation();
      binding.interceptText.setTranslationY(0);

      // Text shorter than its parent fits, so it stays still.
      if (textHeight < height) {
        return;
      }

      // The distance covers the parent plus the text: a height of 100 and a textHeight of 150 give
      // an offset of -250 and a duration of 15 * 250 = 3750 ms.
      float offset = -(height + textHeight);
      Animation translation = new TranslateAnimation(0, 0, 0, offset);
      translation.setDuration(15 * (int) Math.abs(offset));
      translation.setInterpolator(new LinearInterpolator());
      translation.setRepeatCount(Animation.INFINITE);
      // On each repeat the text is shifted down by the parent's height, so later passes run from
      // +100 to -150 in that example.
      translation.setAnimationListener(new RepeatingTranslationListener(this, binding, height));
      binding.interceptText.startAnimation(translation);
    });
  }

  @Override
  public ViewBinder withAction(PairConsumer listener) {
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }

  public interface OwnerIdSupplier {
    long get();
  }
}
