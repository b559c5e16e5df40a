/*
 * Page item for the owner footer of a passport card. The constructor takes everything it needs
 * from the card up front, the owner's name and avatar, a formatted update time and one star count,
 * so bind only fills the views found by the ids it was given. Taps on the avatar and on the star
 * log post marker events on the app event bus instead of calling handlers, and measureHeight
 * reports the fixed height the builders use to decide whether the footer fits on a page.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.recycler.BaseViewHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.card.AbsPassportCard;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.util.FormatUtils;
import com.fentenor.pupu.view.FrescoImageView;

public class OwnerInfoItem extends PageItem {

    /**
     * Ids are protected so subclasses can reach the same views; DimmedOwnerInfoItem uses nameId
     * and timeId.
     */
    protected final int frameId;
    protected final int badgeId;
    protected final int avatarId;
    protected final int nameId;
    protected final int timeId;
    private final int height;
    private final String ownerName;
    private final String avatarUrl;
    private final String timeText;
    private final boolean received;
    private final int stoneCount;

    public OwnerInfoItem(int height, int frameId, int badgeId,
            int avatarId, int nameId, int timeId, AbsPassportCard card, boolean received) {
        this.height = height;
        this.frameId = frameId;
        this.badgeId = badgeId;
        this.avatarId = avatarId;
        this.nameId = nameId;
        this.timeId = timeId;

        BaseCard.Owner owner = card.getOwner();
        ownerName = owner.getName();
        avatarUrl = owner.getAvatarUrl();
        // The card stores seconds; multiplying by 1000L does the math in long, so e.g. 3,000,000 s
        // becomes 3,000,000,000 ms without int overflow.
        timeText = FormatUtils.formatDate(card.getUpdatedInt() * 1000L);
        this.received = received;
        // received picks which count is shown and, in bind, which format string describes it.
        stoneCount = received ? card.getReceivedStars() : card.getSendStars();
    }

    @Override
    public void bind(BaseViewHolder holder) {
        View frame = holder.findView(frameId);
        frame.setVisibility(View.VISIBLE);
        View badge = holder.findView(badgeId);
        badge.setVisibility(View.VISIBLE);
        FrescoImageView userImage = (FrescoImageView) holder.findView(avatarId);
        userImage.setVisibility(View.VISIBLE);
        // A null or empty avatar URL falls back to the bundled default drawable.
        if (TextUtils.isEmpty(avatarUrl)) {
            userImage.setImageWithNoAlpha(FrescoImageView.getResourceUri(holder.itemView.getContext(),
                    R.drawable.user_default));
        } else {
            userImage.setImageWithNoAlpha(avatarUrl);
        }
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new anonymous instance is posted on each tap; it carries no data, only its
                // type.
                ServiceFacade.eventBus().post(new AvatarClickable() { });
            }
        });
        
        TextView nameView = (TextView) holder.findView(nameId);
        nameView.setVisibility(View.VISIBLE);
        nameView.setText(ownerName);
        TextView timeView = (TextView) holder.findView(timeId);
        timeView.setVisibility(View.VISIBLE);
        timeView.setText(timeText);
        
        // The star log is filled only for a positive count; otherwise bind leaves that view as the
        // layout had it.
        if (stoneCount > 0) {
            // stone log
            TextView stoneView = (TextView) holder.findView(R.id.star_log);
            stoneView.setVisibility(View.VISIBLE);
            // The chosen format string takes the count as its argument, e.g. 3 yields the receive
            // or sent text with 3 filled in.
            String stoneText = String.format(holder.itemView.getResources().getString(received ?
                            R.string.stone_receive_number : R.string.stone_sent_number), stoneCount);
            stoneView.setText(stoneText);
            // OR-ing keeps the existing paint flags and adds the underline.
            stoneView.setPaintFlags(stoneView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            stoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceFacade.eventBus().post(new StarLogClickable() { });
                }
            });
        }
    }

    /**
     * Empty marker types; only the type of a posted instance tells a listener which part was
     * tapped.
     */
    public static interface StarLogClickable {
    }

    public static interface AvatarClickable {
    }

    /**
     * Returns the fixed height whatever space is offered; the flag is true only when the height is
     * strictly below maxHeight, so 120 with 120 available gives false. The builders check remain
     * >= height themselves before adding the footer.
     */
    public Measured measureHeight(int maxHeight) {
        int measured = height;
        return new Measured(measured, maxHeight - measured > 0);
    }
}
