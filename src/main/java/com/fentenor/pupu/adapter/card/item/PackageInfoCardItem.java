/*
 * Shows a package's name with the event icon. A tap posts a PackageHolder wrapping that package on
 * the ServiceFacade event bus, but only when the card has an owner.
 */
package com.fentenor.pupu.adapter.card.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.detail.CardDetailViewHolder;
import com.fentenor.pupu.data.pkg.PackageHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.view.TextViewFont;

public class PackageInfoCardItem extends SimpleCardItem {

    /**
     * Set once in the constructor; bind reads its pgName with no null check.
     */
    private PUPackage packageInfo;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When the card has no owner the tap does nothing, even though the row still shows the
            // package name.
            if (card.getOwner() == null) {
                return;
            }
            ServiceFacade.eventBus().post(new PackageHolder(packageInfo));
        }
    };

    public PackageInfoCardItem(BaseCard card, PUPackage packageInfo) {
        super(card);
        this.packageInfo = packageInfo;
    }

    @Override
    public int getViewType() {
        return -3;
    }

    @Override
    public void bind(CardDetailViewHolder holder, int adapterPosition) {
        onBindCommon(holder.itemView);
        TextViewFont arrow = holder.findView(R.id.arrow);
        ImageView icon = holder.findView(R.id.icon);
        TextView name = holder.findView(R.id.title);
        arrow.setTextHtml(R.string.font_icon_card_arrow_right);
        // The title comes from the packageInfo passed in, not from the card's owner package.
        name.setText(packageInfo.pgName);
        icon.setImageResource(R.drawable.card_event_icon);
        // Replaces any listener left on a recycled holder.
        holder.itemView.setOnClickListener(clickListener);
    }
}
