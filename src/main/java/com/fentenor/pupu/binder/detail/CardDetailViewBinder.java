/*
 * Fixes CardBinder's second type to DashedLineChecker, so detail binders declare only their card
 * model type.
 */
package com.fentenor.pupu.binder.detail;

import com.fentenor.pupu.adapter.annotationAdapter.CardBinder;
import com.fentenor.pupu.view.card.CardInfoView;

public interface CardDetailViewBinder<Model> extends CardBinder<Model, CardInfoView.DashedLineChecker> {
}
