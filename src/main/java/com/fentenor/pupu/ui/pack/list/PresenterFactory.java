/*
 * Creates the mine page presenter as a MinePresenter, passing the arguments in its constructor's
 * order: view supplier, fragment, navigator.
 */
package com.fentenor.pupu.ui.pack.list;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.util.function.ValueSupplier;

public final class PresenterFactory {

  public static MineContract.Presenter create(Fragment fragment, MineContract.Navigator navigator,
      ValueSupplier<MineContract.View> provider) {
    return new MinePresenter(provider, fragment, navigator);
  }
}
