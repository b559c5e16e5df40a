/*
 * Looks up the wormhole named by the uri's last path segment through the API. If a user is behind
 * it, the user's package list opens; otherwise the container's content is replaced by an endlessly
 * spinning placeholder. A progress indicator shows while the request runs.
 */
package com.fentenor.pupu.ui.scheme;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.RxTransformers;

import io.reactivex.rxjava3.core.Observable;

public class WormholeSchemeHandler implements SchemeHandler {

  @Override
  public void handle(AmuletDetailScreen activity, FrameLayout container, Uri uri) {
    // getApiService runs now on the calling thread, getWormhole in map runs on the io scheduler,
    // and the callbacks below run on the main thread. A network error is shown as a message and
    // turned into completion by the error handler, so doOnComplete still hides the progress.
    Observable.just(ServiceFacade.getInstance().getApiService())
        .map(api -> api.getWormhole(uri.getLastPathSegment()))
        .compose(RxTransformers.applyIoSchedulers(activity))
        .doOnNext(BaseResponse::checkSuccess)
        .doOnNext(resp -> {
          if (resp.isSuccess() && resp.getUser() != null) {
            activity.startActivity(
                PUPackageListActivity.createIntent(activity, resp.getUser().getUserId()));
            activity.finish();
          } else {
            // No package behind this wormhole: show the spinning placeholder.
            container.removeAllViews();
            // Inflated without a parent, so layout attributes on the layout's root are dropped
            // when it is added.
            View v = LayoutInflater.from(container.getContext())
                .inflate(R.layout.scheme_wormhole_layout, null, false);
            container.addView(v);
            // Makes one full turn every 7 seconds at constant speed, repeated without end.
            ObjectAnimator rotateAnimation =
                ObjectAnimator.ofFloat(v.findViewById(R.id.wormhole_gray),
                    View.ROTATION, 0f, 360f)
                    .setDuration(7_000);
            rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.start();
          }
        }).doOnSubscribe(disposable -> {
      activity.showProgress();
    }).doOnComplete(activity::hideProgress).subscribe(resp -> {
    }, throwable -> activity.hideProgress());
  }
}
