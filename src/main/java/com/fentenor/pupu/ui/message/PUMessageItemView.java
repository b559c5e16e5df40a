/*
 * Renders one chat message as a row: an avatar, the message text and a user-name label that bind
 * hides. The constructor inflates the layout and injects the views. bind then fills them from a
 * PUMessage and stores the message and both user ids that the click handlers read later.
 * Subclasses can supply a different layout and highlight colour through the two protected hooks,
 * which init calls during construction. The text may hold one <a>…</a> span that is shown bold and
 * coloured.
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUMessage;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.DimenUtils;
import com.fentenor.pupu.util.SchemeRouter;
import com.fentenor.pupu.view.FrescoImageView;

public class PUMessageItemView extends LinearLayout {

    @InjectView(R.id.avatar) FrescoImageView avatar;
    @InjectView(R.id.text) TextView text;
    @InjectView(R.id.user_name) TextView userName;

    PUMessage message;
    long cardOwnerId, currentUserId;

    private String className = getClass().getSimpleName();

    public PUMessageItemView(Context context) {
        super(context);
        init();
    }

    /**
     * Overridable layout hook; init calls it from the constructor, before any subclass fields are
     * set.
     */
    protected int getLayoutResId() {
        return R.layout.message_sent_item;
    }

    /**
     * Colour for the <a> span; subclasses override it to style that span differently.
     */
    protected int getSpecialTextColorId() {
        return R.color.black;
    }

    private int avatarTopMargin;

    /**
     * The view must be inflated before ButterKnife.inject, or the required views would not be
     * found.
     */
    protected void init() {
        avatarTopMargin = getResources()
                .getDimensionPixelOffset(R.dimen.message_avatar_top);
        inflate(getContext(), getLayoutResId(), this);
        ButterKnife.inject(this, this);
        // Aligns children to the bottom of the row.
        setGravity(Gravity.BOTTOM);
    }

    public void bind(final PUMessage m, long currentUserId) {
        message = m;
        this.currentUserId = currentUserId;

        // Messages without an avatar URL fall back to the default user picture.
        if (TextUtils.isEmpty(m.avatar)) {
            avatar.setImageWithNoAlpha(R.drawable.user_default);
        } else {
            avatar.setImageWithNoAlpha(m.avatar);
        }
        userName.setVisibility(View.GONE);
        MarginLayoutParams p = (MarginLayoutParams) avatar.getLayoutParams();
        // Zeroes only the top margin, keeping the other three margins from the layout.
        p.setMargins(p.leftMargin, 0, p.rightMargin, p.bottomMargin);

        setContent(m.text);
        cardOwnerId = m.cardOwnerId;
        text.requestLayout();
    }

    // The part between <a> and </a> is shown highlighted and bold.
    private void setContent(String content) {
        // Trace for "Hi <a>Bob</a>!": i is 3, "Hi " is set, the rest becomes "Bob</a>!", the close
        // tag is found at 3, temp is "!", and "Bob" is styled. Only the first <a> pair is handled.
        int i = content.indexOf("<a>");
        if (i == -1) {
            text.setText(content);
            return;
        }

        text.setText(content.substring(0, i));

        content = content.substring(i + 3);
        i = content.indexOf("</a>");
        String temp = null;
        // Without a closing tag, everything after <a> is highlighted to the end.
        if (i != -1) {
            temp = content.substring(i + 4);
            content = content.substring(0, i);
        }

        SpannableStringBuilder s;
        s = new SpannableStringBuilder(content);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                getResources().getColor(getSpecialTextColorId()));
        s.setSpan(colorSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appending keeps the plain prefix already set and adds the styled span after it.
        text.append(s);
        if (temp != null) {
            text.append(temp);
        }
        text.requestLayout();

    }

    @OnClick(R.id.avatar)
    public void onAvatar() {
        // Tapping your own avatar does nothing; other users' avatars open that user's package
        // list.
        if (currentUserId != message.userId) {
            getContext().startActivity(
                    PUPackageListActivity.createIntent(getContext(), message.userId));
        }
    }

    @OnClick(R.id.text)
    public void onText() {
        // Taps that arrive before bind has set a message are ignored.
        if (message == null) {
            return;
        }
        if (!TextUtils.isEmpty(message.scheme)) {
            SchemeRouter.getInstance().route(getContext(), message.scheme);
        }
    }

    @OnLongClick(R.id.text)
    public boolean onTextLong() {
        // Copies the displayed text, including any highlighted part, without its styling markup.
        DimenUtils.copyText(getContext(), text.getText());
        return true;
    }
}
