/*
 * Lets code outside this package create a CodeLoginPresenter, whose constructor is
 * package-private, typed only as CodePresenter.
 */
package com.fentenor.pupu.ui.account;

import androidx.fragment.app.FragmentActivity;

public final class CodeLoginPresenterFactory {
    public static CodeLoginActivity.CodePresenter create(
            FragmentActivity fragment,
            CodeLoginActivity.CodeLoginView view
    ) {
        return new CodeLoginPresenter(fragment, view);
    }
}
