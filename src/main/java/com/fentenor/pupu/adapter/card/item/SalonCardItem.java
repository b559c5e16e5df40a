/*
 * Titles a row with the card's salon section. A tap starts SalonEventActivity with that section's
 * id. A missing salon is handled through NullableValue fallbacks instead of direct calls.
 */
package com.fentenor.pupu.adapter.card.item;

import android.widget.ImageView;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.detail.CardDetailViewHolder;
import com.fentenor.pupu.code.Section;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.ui.pack.SalonEventActivity;
import com.fentenor.pupu.util.NullableValue;

public class SalonCardItem extends SimpleCardItem {

    public SalonCardItem(BaseCard card) {
        super(card);
    }

    @Override
    public int getViewType() {
        // -3 lets this row share recycled holders with the other icon and title rows.
        return -3;
    }

    @Override
    public void bind(CardDetailViewHolder holder, int adapterPosition) {
        onBindCommon(holder.itemView);

        ImageView icon = holder.findView(R.id.icon);
        TextView name = holder.findView(R.id.title);
        // Read once per bind and captured by the click lambda below, so a tap uses the salon seen
        // at this bind.
        Section salon = card.getSalon();

        // The title goes through NullableValue with "" as the orElse fallback, so getTitle is
        // never called directly on salon.
        name.setText(
                String.format(
                        holder.itemView.getResources()
                                .getString(R.string.card_salon_name),
                        NullableValue
                                .of(salon)
                                .map(Section::getTitle)
                                .orElse("")));
        icon.setImageResource(R.drawable.card_salon_icon);
        // A new lambda is set on each bind; the section id passed to newIntent falls back to 0L
        // through orElse.
        holder.itemView.setOnClickListener(v ->
                        v.getContext().startActivity(
                                SalonEventActivity
                                        .newIntent(
                                                v.getContext(),
                                                NullableValue.of(salon)
                                                        .map(Section::getSectionId)
                                                        .orElse(0L))));
    }
}
