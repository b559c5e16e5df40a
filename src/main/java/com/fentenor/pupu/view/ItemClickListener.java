package com.fentenor.pupu.view;

import android.view.View;

/**
 * Told which item of a list was tapped, with its view and adapter position.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);
}
