package com.fentenor.pupu.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentenor.pupu.R;
import com.makeramen.RoundedImageView;

/**
 * Binds six fields and seven click targets of PUProfileFragment to views in its inflated layout.
 */
public class PUProfileFragment$$ViewInjector<T extends PUProfileFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T fragment, Object obj) {
        // findRequiredView throws when an id is missing and castView throws on a wrong view type;
        // the text names the field in that error.
        fragment.avatar = ((RoundedImageView) finder.castView(finder.findRequiredView(obj, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'"));
        fragment.name = ((TextView) finder.castView(finder.findRequiredView(obj, R.id.name, "field 'name'"), R.id.name, "field 'name'"));
        fragment.description = ((TextView) finder.castView(finder.findRequiredView(obj, R.id.description, "field 'description'"), R.id.description, "field 'description'"));
        fragment.wechatState = ((TextView) finder.castView(finder.findRequiredView(obj, R.id.wechat_state, "field 'wechatState'"), R.id.wechat_state, "field 'wechatState'"));
        fragment.versionText = ((TextView) finder.castView(finder.findRequiredView(obj, R.id.version_text, "field 'versionText'"), R.id.version_text, "field 'versionText'"));
        fragment.settingWording = ((TextView) finder.castView(finder.findRequiredView(obj, R.id.setting_wording, "field 'settingWording'"), R.id.setting_wording, "field 'settingWording'"));
        // Click targets only need to exist; they are not kept as fields, so reset cannot detach
        // them.
        finder.<View>findRequiredView(obj, R.id.right, "method 'onEdit'").setOnClickListener(new PUProfileFragment$$ViewInjector$1(this, fragment));
        finder.<View>findRequiredView(obj, R.id.wechat, "method 'onWechat'").setOnClickListener(new PUProfileFragment$$ViewInjector$2(this, fragment));
        finder.<View>findRequiredView(obj, R.id.guide, "method 'onGuide'").setOnClickListener(new PUProfileFragment$$ViewInjector$3(this, fragment));
        finder.<View>findRequiredView(obj, R.id.feedback, "method 'onFeedback'").setOnClickListener(new PUProfileFragment$$ViewInjector$4(this, fragment));
        finder.<View>findRequiredView(obj, R.id.logout, "method 'onLogout'").setOnClickListener(new PUProfileFragment$$ViewInjector$5(this, fragment));
        finder.<View>findRequiredView(obj, R.id.more_like, "method 'onMoreLike'").setOnClickListener(new PUProfileFragment$$ViewInjector$6(this, fragment));
        finder.<View>findRequiredView(obj, R.id.clean, "method 'clean'").setOnClickListener(new PUProfileFragment$$ViewInjector$7(this, fragment));
    }

    @Override
    public void reset(T fragment) {
        fragment.avatar = null;
        fragment.name = null;
        fragment.description = null;
        fragment.wechatState = null;
        fragment.versionText = null;
        fragment.settingWording = null;
    }
}
