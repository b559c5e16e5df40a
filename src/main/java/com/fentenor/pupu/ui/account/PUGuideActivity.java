/*
 * Shows a help page in a web fragment taken from the layout. A back button closes the screen, and
 * a guide button opens the welcome screen.
 */
package com.fentenor.pupu.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.PUBaseActivity;
import com.fentenor.pupu.ui.base.PUWebViewFragment;

public class PUGuideActivity extends PUBaseActivity {
    
    @InjectView(R.id.title)
    public TextView title;
    
    @InjectView(R.id.right_guide)
    public TextView rightGuide;
    
    private PUWebViewFragment webFragment;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Must follow setContentView so the views exist to be bound.
        ButterKnife.inject(this);
        title.setText(R.string.guide);
        webFragment = (PUWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_web);
        
        
        String url = "http://m.app-site.example/support/howtouse.html?platform=ard&client_version=45";

        webFragment.getWebView().loadUrl(url);
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the fragment reference so the destroyed activity no longer holds it.
        webFragment = null;
        
    }

    @OnClick(R.id.left_back)
    public void onBack() {
        finish();
    }
    
    @OnClick(R.id.right_guide)
    public void onGuide() {
        Intent i = new Intent();
        // Opens the welcome screen on top; this screen is not finished, so it stays on the back
        // stack.
        i.setClass(this, PUWelcomeActivity.class);
        i.putExtra("intentKeyJump", false);
        startActivity(i);
    }
}
