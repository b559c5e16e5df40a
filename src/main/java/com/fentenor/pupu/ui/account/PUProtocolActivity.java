/*
 * Shows the protocol page: onCreate takes the PUWebViewFragment declared in the layout and asks it
 * to show "protocol", and the title's left image closes the screen.
 */
package com.fentenor.pupu.ui.account;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.PUWebViewFragment;
import com.fentenor.pupu.ui.base.PUBaseActivity;

public class PUProtocolActivity extends PUBaseActivity{

    private PUWebViewFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_protocol);
        ButterKnife.inject(this);

        // The fragment must be declared in activity_protocol under web_fragment_container; if
        // findFragmentById returns null, the next call throws a NullPointerException.
        webFragment = (PUWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.web_fragment_container);
        webFragment.showPage("protocol");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        webFragment = null;
    }

    @OnClick(R.id.title_left_image)
    public void onBack() {
        finish();
    }
}
