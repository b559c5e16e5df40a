package com.fentenor.pupu.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.fentenor.pupu.R;
import com.fentenor.pupu.event.account.PUCurrentUserEvent;
import com.fentenor.pupu.model.PUUser;

/**
 * A base that follows the current user: each PUCurrentUserEvent, and the stored one each time the
 * screen starts, reaches onUserChanged, and a present user also onUserReady and onUserUpdated.
 */
public abstract class CurrentUserBaseActivity extends BaseActivity {

    protected boolean homeAsUpEnabled;

    /**
     * Called before super.onCreate; the toolbar's up button follows it.
     */
    protected void setBackEnabled(boolean enabled) {
        homeAsUpEnabled = enabled;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setBackEnabled(homeAsUpEnabled);
    }

    @Override
    protected boolean isNavigationHidden() {
        return !homeAsUpEnabled;
    }

    /**
     * Makes the given toolbar, or the layout's R.id.toolbar when null, the action bar.
     */
    protected void initToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setBackEnabled(homeAsUpEnabled);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatchUser(getCurrentUser());
    }

    public void onEventMainThread(PUCurrentUserEvent event) {
        dispatchUser(event.user);
    }

    private void dispatchUser(PUUser user) {
        onUserChanged(user);
        if (user != null) {
            onUserReady(user);
            onUserUpdated(user);
        }
    }

    protected void onUserReady(PUUser user) {
    }

    protected void onUserUpdated(PUUser user) {
    }

    protected void onUserChanged(PUUser user) {
    }
}
