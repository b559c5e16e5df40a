/*
 * Builds the package guide page's view: inflates the guide layout, turns its list into a card grid
 * over an empty package, and passes the root view, the grid's adapter and the grid's subject to
 * PackageGuideBinder.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.adapter2.CardListBuilder;
import com.fentenor.pupu.code.EmptyPackage;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.home.ModelAdapter;
import com.fentenor.pupu.util.UiUtils;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class PackageGuideViewFactory {

    public static PackageGuidePage.PackageGuideView createView(Context context) {
        View rootView = UiUtils.inflateLayout(context, R.layout.activity_register_guide5);
        RecyclerView list = rootView.findViewById(R.id.list);

        // The same subject goes to the grid builder and to the binder, so both share it.
        BehaviorSubject subject = BehaviorSubject.create();

        CardListBuilder.buildCardList(list, EmptyPackage.getInstance(),
                BinderRegistry.categorySelector(), subject, PUPackage::isSamePackage, null);


        // The cast holds only if buildCardList set a ModelAdapter on the list.
        ModelAdapter adapter = (ModelAdapter) list.getAdapter();
        return new PackageGuideBinder(rootView, adapter, subject);
    }

}
