/*
 * Inflates the first registration guide layout and hands its root and its left, middle and right
 * views to Guide1ViewImpl.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

public final class Guide1ViewFactory {

  public static Guide1Fragment.Guide1View create(Context context) {
    View rootView = UiUtils.inflateLayout(context, R.layout.activity_register_guide1);
    View leftView = rootView.findViewById(R.id.left);
    View middleView = rootView.findViewById(R.id.mid);
    View rightView = rootView.findViewById(R.id.right);
    // The constructor takes left, right, then middle, so middleView is passed last.
    return new Guide1ViewImpl(rootView, leftView, rightView, middleView);
  }
}
