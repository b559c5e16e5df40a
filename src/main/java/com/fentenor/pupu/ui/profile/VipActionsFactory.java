/*
 * Bundles three Runnable actions into a VipListenerImpl that serves as the VIP view's listener.
 */
package com.fentenor.pupu.ui.profile;

public final class VipActionsFactory {
	public static VipActivity.VipView.VipViewListener create(Runnable infoAction, Runnable buyAction, Runnable backAction) {
		return new VipListenerImpl(infoAction, buyAction, backAction);
	}
}
