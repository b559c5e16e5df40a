package com.fentenor.pupu.binder.item;

import com.fentenor.pupu.adapter.annotationAdapter.ViewBinder;
import com.fentenor.pupu.view.card.CardInfoView;

/**
 * Card binders all take CardInfoView.CardInfoOptions as the option type.
 */
interface CardItemViewBinder<Model>
    extends ViewBinder<Model, CardInfoView.CardInfoOptions> {

}
