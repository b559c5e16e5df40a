/*
 * A RelativeLayout showing an avatar, an image, a title and two description texts. Its view
 * injector assigns the five fields, and each setter forwards to one of them, so a setter called
 * before injection throws a NullPointerException.
 */
package com.fentenor.pupu.view;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fentenor.pupu.R;

public class PackageCreateContainer extends RelativeLayout {
    /**
     * Package-private so the injector in the same package can assign them.
     */
    @InjectView(R.id.avatar)
    FrescoImageView avatar;
    @InjectView(R.id.pg)
    ImageView pg;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.des_title)
    TextView desTitle;
    @InjectView(R.id.des_content)
    TextView desContent;

    protected PackageCreateContainer() {
        super(null);
    }

    public PackageCreateContainer(Context context) {
        super(context);
    }

    public PackageCreateContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(String url) {
        avatar.setImageWithNoAlpha(url);
    }

    public void setPg(@DrawableRes int resId) {
        pg.setImageResource(resId);
    }

    /**
     * The title and both description setters take string resource ids, not text.
     */
    public void setTitle(@StringRes int resId) {
        title.setText(resId);
    }

    public void setDesTitle(@StringRes int resId) {
        desTitle.setText(resId);
    }

    public void setDesContent(@StringRes int resId) {
        desContent.setText(resId);
    }
}
