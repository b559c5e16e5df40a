/*
 * Shows one image per recruit data entry, hiding the image when its URL is empty. Row clicks are
 * reported with their position to an optional ItemClickListener. The position is stored in the
 * row's tag at bind time, so one shared click listener serves every row.
 */
package com.fentenor.pupu.adapter.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.card.recruit.RecruitCard;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.ItemClickListener;
import com.fentenor.pupu.view.TextViewFont;

import java.util.ArrayList;
import java.util.List;

public class RecruitImageAdapter extends RecyclerView.Adapter<RecruitImageAdapter.ImageViewHolder> {

  private List<RecruitCard.Data> data = new ArrayList<>();

  private ItemClickListener clickListener;

  private View.OnClickListener onItemClick = new View.OnClickListener() {
    @Override public void onClick(View v) {
      if (clickListener != null) {
        // The tag holds the Integer set during bind, so the position is the one from the row's
        // last bind.
        int position = (int) v.getTag();
        clickListener.onItemClick(v, position);
      }
    }
  };

  @Override public void onBindViewHolder(ImageViewHolder holder, int position) {
    String url = data.get(position).getPhotoTypeUrl();
    if (!TextUtils.isEmpty(url)) {
      holder.image.setVisibility(View.VISIBLE);
      holder.image.setImage(url);
    } else {
      // INVISIBLE rather than GONE keeps the image's space, so empty rows keep the same size.
      holder.image.setVisibility(View.INVISIBLE);
    }
    holder.itemView.setTag(position);
    holder.itemView.setOnClickListener(onItemClick);
  }

  @Override public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with a null root, so the layout's root params are not applied.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recruit_card_struct,
        null);
    return new ImageViewHolder(view);
  }

  @Override public int getItemCount() {
    return data.size();
  }

  public void setClickListener(ItemClickListener l) {
    clickListener = l;
  }

  /**
   * The entries are copied into this adapter's own list. No notify happens here, so the caller
   * must refresh the view.
   */
  public void setData(List<RecruitCard.Data> l) {
    data.clear();
    data.addAll(l);
  }

  public static class ImageViewHolder extends RecyclerView.ViewHolder {

    public FrescoImageView image;

    public ImageViewHolder(View itemView) {
      super(itemView);
      image = itemView.findViewById(R.id.image);
      TextViewFont dotView = itemView.findViewById(R.id.dotView);
    }
  }
}
