/*
 * Package-private CardBinder with its options type fixed to CardInfoView.CardInfoOptions.
 */
package com.fentenor.pupu.binder.item;

import com.fentenor.pupu.adapter.annotationAdapter.CardBinder;
import com.fentenor.pupu.view.card.CardInfoView;

interface CardItemViewBinder<Model>
    extends CardBinder<Model, CardInfoView.CardInfoOptions> {

}
