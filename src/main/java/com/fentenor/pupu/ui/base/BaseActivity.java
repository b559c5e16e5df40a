package com.fentenor.pupu.ui.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;

import com.fentenor.pupu.LockPatternStore;
import com.fentenor.pupu.ui.lock.CompareLockActivity;
import com.fentenor.pupu.data.EventFailed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * The base of the app's screens. Besides what PUBaseActivity gives, it checks the pattern lock
 * each time the screen comes to the front, keeps the popup dialogs built from layouts, and offers
 * the window hooks that subclasses turn off.
 */
public abstract class BaseActivity extends PUBaseActivity {

    /**
     * True while the lock screen started by a resume is open.
     */
    public static boolean patternChecking;

    private final SparseArray<AlertDialog> popUpDialogs = new SparseArray<>();

    private GestureDetector swipeDetector;

    /**
     * Whether this screen asks for the pattern when it comes to the front while the lock is armed.
     * The lock screens themselves return false.
     */
    protected boolean requiresLockCheck() {
        return true;
    }

    /**
     * Whether the content is laid out under a transparent status bar; such screens pad their
     * content by getStatusBarHeight().
     */
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Whether the action bar hides its up button.
     */
    protected boolean isNavigationHidden() {
        return true;
    }

    /**
     * Whether a swipe to the right from the left edge goes back.
     */
    protected boolean isSwipeEnabled() {
        return true;
    }

    /**
     * Whether the action bar's home item goes back.
     */
    protected boolean defaultOptionEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // Under the theme's action bar the content can't start under the status bar: with these
        // flags the bar would cover the content's top.
        if (isFullScreen() && actionBar == null) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(!isNavigationHidden());
        }
        int edge = dpToPx(24);
        swipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e1.getX() > edge) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                if (dx > edge * 4 && Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) * 2) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (requiresLockCheck() && LockPatternStore.isEnabled() && LockPatternStore.hasPattern(this)) {
            patternChecking = true;
            startActivity(new Intent(this, CompareLockActivity.class));
        } else if (requiresLockCheck()) {
            patternChecking = false;
        }
    }

    @Override
    protected void onDestroy() {
        for (int i = 0; i < popUpDialogs.size(); i++) {
            popUpDialogs.valueAt(i).dismiss();
        }
        popUpDialogs.clear();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSwipeEnabled() && swipeDetector != null && swipeDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && defaultOptionEnabled()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A failed task ends the loading state and, when it asks for an alert, shows why it failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFailed event) {
        hideLoading();
        if (event.isNeedAlert()) {
            showToast(event.getCause().getMessage(this));
        }
    }

    public void showProgress() {
        showProgress(null);
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * How far from the top of the screen the content starts: the status bar, unless the content
     * is laid out under it.
     */
    public int getScreenTopOffset() {
        return isFullScreen() ? 0 : getStatusBarHeight();
    }

    public void hideSoftInput() {
        View focus = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * The popup dialog built from the given layout. A handler builds it anew, with the handler's
     * ButterKnife clicks bound to the layout's views; without one, the dialog built last for the
     * layout is returned, built bare if there is none yet.
     */
    public AlertDialog getPopUpDialog(int layoutRes, Object handler) {
        AlertDialog dialog = popUpDialogs.get(layoutRes);
        if (dialog == null || handler != null) {
            if (dialog != null) {
                dialog.dismiss();
            }
            View view = LayoutInflater.from(this).inflate(layoutRes, null);
            dialog = createDialog(view, handler);
            popUpDialogs.put(layoutRes, dialog);
        }
        return dialog;
    }

    /**
     * A dialog showing the given view, with the handler's ButterKnife clicks bound to it.
     */
    public AlertDialog createDialog(View view, Object handler) {
        if (handler != null) {
            ButterKnife.inject(handler, view);
        }
        return new AlertDialog.Builder(this).setView(view).create();
    }

    /**
     * Offers the share targets for the given content.
     */
    public void startShare(com.fentenor.pupu.util.ShareAction action) {
        com.fentenor.pupu.util.ShareDialogs.show(this, action);
    }

    /**
     * The action menu (a card's action bar, a package's popups) that dismissActionMenu closes.
     */
    private com.fentenor.pupu.util.Dismissable actionMenu;

    public void setActionMenu(com.fentenor.pupu.util.Dismissable menu) {
        actionMenu = menu;
    }

    /**
     * Closes the action menu, if one is set and open.
     */
    public void dismissActionMenu() {
        if (actionMenu != null) {
            actionMenu.close();
        }
    }
}
