/*
 * Assigns PackageCreateContainer's five view fields by id from the given source, and clears them
 * again on reset. Each required lookup throws if its id is missing or if its view is not of the
 * field's type. The quoted field name is used in that error message.
 */
package com.fentenor.pupu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentenor.pupu.R;

public class PackageCreateContainer$$ViewInjector<T extends PackageCreateContainer>
implements ButterKnife.Injector<T> {
    /**
     * Order does not matter because each lookup is independent.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.avatar = ((FrescoImageView) (finder.castView((View) finder.findRequiredView(source, R.id.avatar,
                "field 'avatar'"), R.id.avatar, "field 'avatar'")));
        target.pg = ((ImageView) (finder.castView((View) finder.findRequiredView(source, R.id.pg, "field 'pg'"),
                R.id.pg, "field 'pg'")));
        target.title = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.title,
                "field 'title'"), R.id.title, "field 'title'")));
        target.desTitle = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.des_title,
                "field 'desTitle'"), R.id.des_title, "field 'desTitle'")));
        target.desContent = ((TextView) (finder.castView((View) finder.findRequiredView(source,
                R.id.des_content, "field 'desContent'"), R.id.des_content,
                "field 'desContent'")));
    }

    /**
     * Drops the view references so the container no longer holds them after unbinding.
     */
    @Override
    public void reset(T target) {
        target.avatar = null;
        target.pg = null;
        target.title = null;
        target.desTitle = null;
        target.desContent = null;
    }
}
