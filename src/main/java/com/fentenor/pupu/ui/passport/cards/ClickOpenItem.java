/*
 * Page item that reveals a view and makes each tap on it post one fixed object on the app event
 * bus, so the page itself holds no click handling.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.view.View;

import com.fentenor.pupu.adapter.recycler.BaseViewHolder;
import com.fentenor.pupu.api.ServiceFacade;

public class ClickOpenItem extends PageItem {

    private final int viewId;
    private final Object target;

    public ClickOpenItem(int viewId, Object eventBusTarget) {
        this.viewId = viewId;
        this.target = eventBusTarget;
    }

    @Override
    public void bind(BaseViewHolder holder) {
        View view = holder.findView(viewId);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same target instance is posted on every click; unlike OwnerInfoItem's
                // events, nothing is created per tap.
                ServiceFacade.eventBus().post(target);
            }
        });
    }
}
