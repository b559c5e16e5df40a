/*
 * Drives a countdown header for a timed activity: setAmulet shows its image and remaining time,
 * then a one-second RxJava interval rewrites the description until the time runs out, at which
 * point the activity is finished. The timer disposable is shared by setAmulet, which replaces any
 * earlier timer, and by a detach listener on the root view, which disposes it. Taps on the header
 * title and subtitle go to the listener. confirmExit runs the exit action only after the user
 * confirms.
 */
package com.fentenor.pupu.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;
import com.fentenor.pupu.code.TimedActivity;
import com.fentenor.pupu.databinding.ProfileHeaderBinding2;
import com.fentenor.pupu.ui.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

final class AmuletDetailPresenter implements AmuletDetailActivity.AmuletDetailView {

  private final View view;
  private final ProfileHeaderBinding2 headerBinding;
  private final BaseActivity activity;
  /**
   * Null until the first setAmulet call. It holds the only live countdown, so a new amulet or a
   * detached view can stop it.
   */
  private Disposable timerDisposable;

  AmuletDetailPresenter(
      View view, ProfileHeaderBinding2 headerBinding, BaseActivity activity) {
    this.view = view;
    this.headerBinding = headerBinding;
    this.activity = activity;
    // Disposing on detach stops the per-second updates once the view leaves the window, so they no
    // longer write to the header or finish the activity.
    view.addOnAttachStateChangeListener(
        new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View v) {}

          @Override
          public void onViewDetachedFromWindow(View v) {
            if (timerDisposable != null) {
              timerDisposable.dispose();
            }
          }
        });
  }

  @Override
  public View getRootView() {
    return view;
  }

  @Override
  public void confirmExit(Runnable onOK) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage(R.string.dialog_amulet_return);
    builder.setNegativeButton(
        R.string.cancel,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {}
        });
    builder.setPositiveButton(
        R.string.ok,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            onOK.run();
          }
        });
    builder.create().show();
  }

  @Override
  public void setListener(final AmuletDetailActivity.AmuletDetailView.AmuletDetailListener listener) {
    headerBinding.title.setOnClickListener(v -> listener.onClose());
    headerBinding.subtitle.setOnClickListener(v -> listener.onBackRequested());
  }

  @Override
  public void setAmulet(TimedActivity timedActivity) {
    headerBinding.image.setImage(timedActivity.getDetailUrl());
    // Shows the time right away, because the interval's first tick arrives only after one second.
    setTimeText(formatRemaining(timedActivity.getRemainingTime()));
    if (timerDisposable != null) {
      timerDisposable.dispose();
    }
    // Each tick re-reads getRemainingTime and reformats it on the main thread. When formatting
    // yields the empty string, doOnNext still writes it, and takeUntil then completes the stream.
    timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .map(aLong -> timedActivity.getRemainingTime())
        .map(this::formatRemaining)
        .doOnNext(this::setTimeText)
        .takeUntil(String::isEmpty)
        .subscribe();
  }

  private void setTimeText(String text) {
    headerBinding.description.setText(activity.getString(R.string.amulet_time_text, text));
  }

  private String formatRemaining(long timeRemaining) {
    // getRemainingTime is treated as an end time in epoch seconds. For example, an end 3725 s
    // after now gives remains of 3,725,000 ms, which splits into 1 h, 2 min and 5 s and formats as
    // 01:02:05.
    long remains = timeRemaining * 1000 - Calendar.getInstance().getTimeInMillis();
    // At or past the end, formatting finishes the activity and returns the empty string that stops
    // the timer.
    if (remains <= 0) {
      activity.finish();
      return "";
    }

    // Hours are not wrapped at 24, so 30 hours left shows as 30:00:00.
    long hours = TimeUnit.MILLISECONDS.toHours(remains);
    long minutes =
        TimeUnit.MILLISECONDS.toMinutes(remains - TimeUnit.HOURS.toMillis(hours));
    long seconds =
        TimeUnit.MILLISECONDS.toSeconds(
            remains - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
    return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
  }
}
