/*
 * Runs a lock pattern screen whose behavior depends on the intent action: create, compare, close
 * or change. Each finished drawing is turned into a string by LockPatternUtils. A new pattern must
 * be drawn twice, with the first copy kept as a char array extra on the intent, before it is saved
 * to shared preferences with a try counter of 5. checkPattern compares against the saved string
 * and counts down that counter on each miss; once it is spent, all user data is cleared. Compare
 * mode hides the app bar, returns RESULT_OK on success and turns the back key into
 * ActivityStack.finishOthers.
 */
package com.fentenor.pupu.ui.profile;

import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hilary.lockpattern.widget.LockPatternView;
import com.fentenor.pupu.PUApplication;
import com.fentenor.pupu.R;
import com.fentenor.pupu.core.ActivityStack;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.base.CurrentUserBaseActivity;
import com.fentenor.pupu.util.CardUtils;
import com.fentenor.pupu.util.CacheCleaner;

import java.util.Arrays;
import java.util.List;

public class LockPatternActivity extends CurrentUserBaseActivity {

  public static final String ACTION_CREATE_PATTERN = "create_pattern";
  public static final String ACTION_COMPARE_PATTERN = "compare_pattern";
  public static final String ACTION_CLOSE_PATTERN = "close_pattern";
  public static final String ACTION_SET_PATTERN = "set_pattern";

  /**
   * Intent extra key that holds the first drawing of a new pattern until it is repeated.
   */
  private static final String PATTERN = "pattern";
  private TextView actionText;
  private TextView messageText;
  private TextView forgetPasswordText;

  private LockPatternView patternView;
  /**
   * Progress through the change flow: 0 checks the old pattern, 1 takes the new one, 2 confirms
   * it.
   */
  private int step;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setBackEnabled(true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lock_pattern);
    // Each action sets its own title. Compare mode has none, hides the app bar and turns off up
    // navigation.
    if (ACTION_CREATE_PATTERN.equals(getIntent().getAction())) {
      setTitle(R.string.profile_set_lock);
    } else if (ACTION_CLOSE_PATTERN.equals(getIntent().getAction())) {
      setTitle(R.string.profile_close_lock);
    } else if (ACTION_COMPARE_PATTERN.equals(getIntent().getAction())) {
      homeAsUpEnabled = false;
      findViewById(R.id.app_bar).setVisibility(View.INVISIBLE);
    } else if (ACTION_SET_PATTERN.equals(getIntent().getAction())) {
      setTitle(R.string.profile_edit_lock);
    }
    initViews();
  }

  private void initViews() {
    actionText = (TextView) findViewById(R.id.lock_pattern_action_tv);
    messageText = (TextView) findViewById(R.id.lock_pattern_message);
    forgetPasswordText = (TextView) findViewById(R.id.forget_password);
    patternView = (LockPatternView) findViewById(R.id.lock_pattern_view);

    messageText.setVisibility(View.GONE);
    // Create mode hides the forget link, since no pattern exists yet. Change mode first asks for
    // the current pattern.
    if (ACTION_CREATE_PATTERN.equals(getIntent().getAction())) {
      actionText.setText(getString(R.string.lock_pattern_set_password));
      forgetPasswordText.setVisibility(View.GONE);
    } else if (ACTION_SET_PATTERN.equals(getIntent().getAction())) {
      actionText.setText(R.string.lock_pattern_original_password);
    }

    forgetPasswordText.setOnClickListener(forgetClickListener);
    patternView.setOnPatternListener(patternListener);
  }

  /**
   * Confirming the dialog clears all user data through CacheCleaner. The switch reacts only to the
   * forget_password view.
   */
  private View.OnClickListener forgetClickListener = v -> {
    switch (v.getId()) {
      case R.id.forget_password:
        new AlertDialog.Builder(this).setMessage(getString(R.string.lock_pattern_clear))
          .setPositiveButton(R.string.ok, (dialog, which) -> CacheCleaner.clearAllUserData(LockPatternActivity.this)).setNegativeButton(R.string.cancel, null)
          .show();
        break;
    }
  };

  /**
   * Only onPatternDetected acts here. It dispatches on the intent action; the others do nothing.
   */
  private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

    @Override
    public void onPatternCleared() {

    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
      if (ACTION_CREATE_PATTERN.equals(getIntent().getAction())) {
        handleCreatePattern(pattern);
      } else if (ACTION_COMPARE_PATTERN.equals(getIntent().getAction())) {
        handleComparePattern(pattern);
      } else if (ACTION_CLOSE_PATTERN.equals(getIntent().getAction())) {
        handleComparePattern(pattern);
      } else if (ACTION_SET_PATTERN.equals(getIntent().getAction())) {
        handleSetPattern(pattern);
      }
    }
  };

  /**
   * The first drawing is stored in the intent and the view is cleared. The second drawing must
   * match it exactly under Arrays.equals. A match saves the pattern with 5 tries, turns the lock
   * on in PUApplication and clears BaseActivity.patternChecking. A mismatch shows an error but
   * keeps the first drawing, so only the repeat has to be drawn again.
   */
  private void handleCreatePattern(List<LockPatternView.Cell> pattern) {
    char[] currentPattern = com.hilary.lockpattern.widget.LockPatternUtils
      .patternToString(pattern).toCharArray();
    if (getIntent().hasExtra(PATTERN)) {
      if (Arrays.equals(getIntent().getCharArrayExtra(PATTERN), currentPattern)) {
        messageText.setVisibility(View.GONE);
        CardUtils.getPreferences().edit().putString("shared_preferences_pattern_key", String.valueOf(currentPattern))
                .putInt("shared_preferences_pattern_time_key", 5).apply();
        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
        PUApplication.getInstance().setPatternLock(true);
        BaseActivity.patternChecking = false;
        finish();
      } else {
        showError(R.string.open_error);
      }
    } else {
      getIntent().putExtra(PATTERN, currentPattern);
      actionText.setText(getString(R.string.lock_pattern_replay));
      patternView.clearPattern();
    }
  }

  private void handleComparePattern(List<LockPatternView.Cell> pattern) {
    // Close mode removes the saved pattern only on a correct match. A wrong pattern in close mode
    // falls to the last else and shows the error.
    if (ACTION_CLOSE_PATTERN.equals(getIntent().getAction()) && checkPattern(pattern)) {
      CardUtils.getPreferences().edit().remove("shared_preferences_pattern_key").apply();
      PUApplication.getInstance().setPatternLock(false);
      finish();
    } else if (ACTION_COMPARE_PATTERN.equals(getIntent().getAction())){
      if (checkPattern(pattern)) {
        BaseActivity.patternChecking = false;
        setResult(RESULT_OK);
        finish();
      } else {
        showError(R.string.open_error);
      }
    } else {
      showError(R.string.open_error);
    }
  }

  /**
   * The counter starts at 5, and each miss lowers it: 4, 3, 2, 1, 0. The sixth miss finds 0, shows
   * the dialog and stores -1. After that, the -1 branch clears the data on any attempt, even a
   * correct one, and returns false. A missing counter reads as 0, so the first miss goes straight
   * to the dialog. A correct drawing resets the counter to 5.
   */
  private boolean checkPattern(List<LockPatternView.Cell> pattern) {
    boolean rs = false;
    char[] currentPattern = com.hilary.lockpattern.widget.LockPatternUtils
            .patternToString(pattern).toCharArray();
    String localPattern = CardUtils.getPreferences().getString("shared_preferences_pattern_key", "");
    boolean isCorrect = localPattern.equals(String.valueOf(currentPattern));
    int leftTime = CardUtils.getPreferences().getInt("shared_preferences_pattern_time_key", 0);
    if (leftTime == -1) {
      showToast(getString(R.string.lock_pattern_error_more));
      CacheCleaner.clearAllUserData(this);
    } else {
      if (!isCorrect) {
        if (leftTime <= 0) {
          new AlertDialog.Builder(this).setIcon(R.drawable.pu_icon).setMessage(getString(R.string.lock_pattern_error_more))
                  .setPositiveButton(R.string.ok, (dialog, which) -> {
                    CacheCleaner.clearAllUserData(LockPatternActivity.this);
                    dialog.dismiss();
                  }).show();
          CardUtils.getPreferences().edit().putInt("shared_preferences_pattern_time_key", -1).apply();
        } else {
          CardUtils.getPreferences().edit().putInt("shared_preferences_pattern_time_key", --leftTime).apply();
        }
      } else {
        CardUtils.getPreferences().edit().putInt("shared_preferences_pattern_time_key", 5).apply();
      }
      rs = isCorrect;
    }
    return rs;
  }

  /**
   * Step 0 uses checkPattern, so misses here also spend tries. Step 1 accepts any drawing without
   * checking it. Step 2 saves only if it matches step 1's drawing, and a mismatch leaves step at 2
   * for another try.
   */
  private void handleSetPattern(List<LockPatternView.Cell> pattern) {
    char[] currentPattern = com.hilary.lockpattern.widget.LockPatternUtils
            .patternToString(pattern).toCharArray();
    switch (step) {
      case 0:
        if (checkPattern(pattern)) {
          actionText.setText(getString(R.string.lock_pattern_new_passwrod));
          patternView.clearPattern();
          step++;
          messageText.setVisibility(View.GONE);
        } else {
          showError(R.string.open_error);
        }
        break;
      case 1:
        actionText.setText(getString(R.string.lock_pattern_replay));
        patternView.clearPattern();
        getIntent().putExtra(PATTERN, currentPattern);
        step++;
        messageText.setVisibility(View.GONE);
        break;
      case 2:
        if (Arrays.equals(getIntent().getCharArrayExtra(PATTERN), currentPattern)) {
          CardUtils.getPreferences().edit().putString("shared_preferences_pattern_key", String.valueOf(currentPattern))
                  .putInt("shared_preferences_pattern_time_key", 5).apply();
          patternView.clearPattern();
          messageText.setVisibility(View.GONE);
          finish();
        } else {
          showError(R.string.lock_pattern_error);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Marks the drawing as wrong and clears it after 800 ms through hideErrorRunnable. The message
   * stays visible until a later success hides it.
   */
  private void showError(int resId) {
    messageText.setText(resId);
    messageText.setVisibility(View.VISIBLE);
    patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
    patternView.postDelayed(hideErrorRunnable, 800);
  }

  private final Runnable hideErrorRunnable = new Runnable() {
    @Override
    public void run() {
      patternView.clearPattern();
      patternListener.onPatternCleared();
    }
  };

  @Override
  protected void onStop() {
    super.onStop();
    // Leaving the compare screen sets the inherited pendingPatternCheck flag.
    if (ACTION_COMPARE_PATTERN.equals(getIntent().getAction())) {
      pendingPatternCheck = true;
    }
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // In compare mode, Back finishes the other activities through ActivityStack and consumes the
    // key, so the default back handling does not run.
    if (ACTION_COMPARE_PATTERN.equals(getIntent().getAction()) && keyCode == KeyEvent.KEYCODE_BACK) {
      ActivityStack.getInstance().finishOthers();
      return true;
    } else {
      return super.onKeyUp(keyCode, event);
    }
  }
}
