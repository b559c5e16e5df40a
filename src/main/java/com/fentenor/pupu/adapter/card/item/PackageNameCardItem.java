/*
 * Shows the name of the card's owner package. A tap builds a DetailInfo from the card, its owner
 * and its package and posts it on the ServiceFacade event bus. When the package or its name is
 * missing, bind falls back to an empty name.
 */
package com.fentenor.pupu.adapter.card.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.detail.CardDetailViewHolder;
import com.fentenor.pupu.data.detail.DetailInfo;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.view.TextViewFont;

public class PackageNameCardItem extends SimpleCardItem {

    /**
     * card is the protected field from CardItem and is read when the tap happens.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without an owner the tap is ignored, so getOwner().getId() below is never called on
            // null.
            if (card.getOwner() == null) {
                return;
            }
            // DetailInfo is built from the card's sid, category, package category, owner id,
            // package id and package name.
            ServiceFacade.eventBus().post(
                    new DetailInfo(
                            card.getSid(),
                            card.getCardCat(),
                            card.getOwnerPackage().getCategory(),
                            card.getOwner().getId(),
                            card.getOwnerPackage().getId(),
                            card.getOwnerPackage().getName()));
        }
    };

    public PackageNameCardItem(BaseCard card) {
        super(card);
    }

    @Override
    public int getViewType() {
        // Same view type as the other icon and title rows, so these rows share recycled holders.
        return -3;
    }

    @Override
    public void bind(CardDetailViewHolder holder, int adapterPosition) {
        onBindCommon(holder.itemView);

        TextViewFont arrow = holder.findView(R.id.arrow);
        ImageView icon = holder.findView(R.id.icon);
        TextView name = holder.findView(R.id.title);

        arrow.setTextHtml(R.string.font_icon_card_arrow_right);
        // Example: a card with no owner package, or one whose getName returns null, gives pkgName
        // "", and the title becomes the card_package_name pattern formatted with an empty string.
        String pkgName =
                card.getOwnerPackage() != null &&
                                card.getOwnerPackage().getName() != null
                        ? card.getOwnerPackage().getName() : "";
        name.setText(
                String.format(
                        holder.itemView.getResources()
                                .getString(R.string.card_package_name),
                        pkgName));
        icon.setImageResource(R.drawable.card_package_icon);
        // Replaces any listener a recycled holder carried.
        holder.itemView.setOnClickListener(clickListener);
    }
}
