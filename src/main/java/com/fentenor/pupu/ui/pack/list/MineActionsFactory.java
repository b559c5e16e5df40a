/*
 * Builds the MineRefresher for the mine screen as a MineEventSubscriber that reads its view
 * through the given supplier.
 */
package com.fentenor.pupu.ui.pack.list;

import com.fentenor.pupu.util.function.ValueSupplier;

public final class MineActionsFactory {

    public static HomeMineFragment.MineRefresher createActions(ValueSupplier<HomeMineFragment.MineView> supplier) {
        return new MineEventSubscriber(supplier);
    }
}
