/*
 * Renders one user's profile card. bind loads the avatar with Picasso, shows or hides a same-city
 * marker, sets the description text and records whether avatar clicks may open the profile screen.
 * The constructor inflates the layout and injects the views, so bind can be called right after
 * construction.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.profile.PUProfileActivity;
import com.makeramen.RoundedImageView;
import com.squareup.picasso.Picasso;

public class PUPackageProfileView extends FrameLayout {

  @InjectView(R.id.avatar) RoundedImageView avatar;
  @InjectView(R.id.near_image) ImageView nearImage;
  @InjectView(R.id.description) TextView description;

  PUUser user;
  boolean clickable;

  public PUPackageProfileView(Context context) {
    super(context);

    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.v_pack_profile, this);
    ButterKnife.inject(this, this);

    // Lets child views draw outside this frame's bounds instead of being clipped.
    setClipChildren(false);
  }

  public void bind(PUUser user, boolean clickable) {
    this.user = user;
    this.clickable = clickable;

    if (user.avatarNormalUrl == null
        || user.avatarNormalUrl.trim().isEmpty()
        || user.avatarNormalUrl.toLowerCase().contains("profile@2x.png")) {
      Picasso.with(getContext())
          .load(R.drawable.btn_avatar_now)
          .into(avatar);
    } else {
      Picasso.with(getContext())
          .load(user.avatarNormalUrl)
          .placeholder(R.drawable.btn_avatar_now)
          .into(avatar);
    }

    // sameCity is boxed, so it is checked for null before it is unboxed, and only the exact value
    // 1 shows the marker.
    if (user.sameCity != null && user.sameCity == 1) {
      nearImage.setImageResource(R.drawable.pack_near);
      nearImage.setVisibility(VISIBLE);
    } else {
      nearImage.setImageResource(0);
      nearImage.setVisibility(GONE);
    }

    description.setText(user.description);
  }

  @OnClick(R.id.avatar) public void onAvatar() {
    if (clickable) {
      Intent intent = new Intent(getContext(), PUProfileActivity.class);
      intent.putExtra("key_tab", 2);
      getContext().startActivity(intent);
    }
  }
}
