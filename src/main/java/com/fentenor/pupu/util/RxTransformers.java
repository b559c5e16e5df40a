/*
 * Builds reusable stream transformers. They run upstream work on the io scheduler, deliver results
 * on the main thread, and turn any error into a message on the given activity followed by plain
 * completion.
 */
package com.fentenor.pupu.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.view.CroutonHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxTransformers {

  public static <T> ObservableTransformer<T, T> applyErrorHandler(Activity activity) {
    // Errors never reach the subscriber: after the message the stream completes empty, so
    // doOnComplete runs instead of an error callback.
    return upstream -> upstream
        .doOnError(throwable -> CroutonHelper.showMessage(activity, throwable.getMessage()))
        .onErrorResumeNext((Throwable throwable) -> Observable.empty());
  }

  public static <T> ObservableTransformer<T, T> applyIoSchedulers(Activity activity) {
    // The error handler is composed after observeOn, so the message is shown from the main thread.
    return upstream -> upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(applyErrorHandler(activity));
  }

  /**
   * Same as applyIoSchedulers, with errors shown on the activity from fragment.getActivity().
   */
  public static <T> ObservableTransformer<T, T> applyFragmentSchedulers(Fragment fragment) {
    return upstream -> upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(applyErrorHandler(fragment.getActivity()));
  }

}
