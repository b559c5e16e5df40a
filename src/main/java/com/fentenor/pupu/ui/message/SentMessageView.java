/*
 * Renders one chat message as an avatar beside a text bubble. The layout is inflated in the
 * constructor and filled when bind is called. Subclasses change only the layout and the highlight
 * color, through two hook methods. bind stores the message and the viewer's id, which the click
 * handlers read later. The text may carry one <a>…</a> pair whose inner text is styled with the
 * hook color.
 */
package com.fentenor.pupu.ui.message;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUMessage;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.DeepLinkRouter;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.FrescoImageView;

public class SentMessageView extends LinearLayout {

    long currentUserId;
    PUMessage message;

    private FrescoImageView avatarView;
    private TextView contentView;
    private TextView userNameView;

    public SentMessageView(Context context) {
        super(context);
        String tag = getClass().getSimpleName();
        initView();
    }


    /**
     * Runs from the constructor, so getLayoutResId overrides are called before any subclass fields
     * are set and must not depend on them.
     */
    protected void initView() {

        final int topMargin = getResources().getDimensionPixelOffset(R.dimen
                .message_avatar_top);
        inflate(getContext(), getLayoutResId(), this);

        avatarView = findViewById(R.id.avatar);
        contentView = findViewById(R.id.text);
        userNameView = findViewById(R.id.user_name);


        // Tapping your own avatar does nothing; any other sender's avatar opens that user's
        // package list.
        avatarView.setOnClickListener(v -> {
            if (currentUserId == message.userId) {
                //user himself
                return;
            }
            getContext().startActivity(PUPackageListActivity.createIntent(getContext(),
                    message.userId));
        });
        contentView.setOnClickListener(v -> {

            // Taps that arrive before any message is bound are ignored.
            if (message == null) {
                return;
            }
            // Only messages carrying a non-empty scheme react to a tap, and the scheme is routed
            // as a deep link.
            if (!TextUtils.isEmpty(message.scheme)) {
                DeepLinkRouter.getInstance().handleUrl
                        (getContext(),message.scheme);
            }
        });

        // Long press copies the displayed text, styled span included, and returns true so the
        // event counts as consumed and no regular click follows.
        contentView.setOnLongClickListener(v -> {
            CharSequence textToBeCopied = contentView.getText();
            UiUtils.copyToClipboard(getContext(), textToBeCopied);
            return true;
        });

        // Aligns the avatar and the bubble to the bottom edge of the row.
        setGravity(Gravity.BOTTOM);
    }

    protected int getSpecialTextColorId() {
        return R.color.black;
    }

    protected int getLayoutResId() {
        return R.layout.message_sent_item;
    }

    public void bind(PUMessage message, long currentUserId) {
        this.message = message;
        this.currentUserId = currentUserId;

        // An empty or null avatar URL falls back to the bundled default picture.
        if (TextUtils.isEmpty(message.avatar)) {
            avatarView.setImageWithNoAlpha(R.drawable.user_default);
        } else {
            avatarView.setImageWithNoAlpha(message.avatar);
        }
        // The name is always hidden, and the avatar's top margin is forced to zero while the other
        // three margins stay as laid out.
        userNameView.setVisibility(GONE);
        ViewGroup.MarginLayoutParams layoutParams =
                (MarginLayoutParams) avatarView
                .getLayoutParams();
        layoutParams.setMargins(
                layoutParams.leftMargin,
                0,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
        );

        // message.text must not be null, since setContent calls indexOf on it.
        setContent(message.text);

        long cardOwnerId = message.cardOwnerId;

        contentView.requestLayout();
    }

    // The text between <a> and </a> is shown bold in the special color.
    private void setContent(String text) {
        int linkStartIndex = text.indexOf("<a>");
        if (linkStartIndex == -1) {
            contentView.setText(text);
            return;
        }
        contentView.setText(text.substring(0, linkStartIndex));
        // Skips the three characters of "<a>", so "Hi <a>Bob</a>!" first shows "Hi " and leaves
        // data as "Bob</a>!".
        linkStartIndex += 3;
        String data = text.substring(linkStartIndex);
        linkStartIndex = data.indexOf("</a>");
        String postFix = null;
        // With no closing tag, everything after "<a>" is styled. Otherwise the example gives
        // colorText "Bob" and postFix "!". Only the first pair is parsed, so any later tags stay
        // as literal text in postFix.
        if (linkStartIndex != -1) {
            String colorText = data.substring(0, linkStartIndex);
            linkStartIndex += 4;
            postFix = data.substring(linkStartIndex);
            data = colorText;
        }
        SpannableStringBuilder span = new SpannableStringBuilder(data);
        span.setSpan(new ForegroundColorSpan(getResources().getColor
                (getSpecialTextColorId())), 0, data.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, data.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.append(span);
        if (postFix != null) {
            contentView.append(postFix);
        }
        contentView.requestLayout();

    }
}
