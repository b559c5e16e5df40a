/*
 * Sends one package id and a comma-joined list of user ids to the API service's deletePgMembers
 * call, then posts a PackageJoinCallback once the response passes its check.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;

public class PackageJoinTask extends BaseTask {

    private long packageId;
    private Collection<Long> userIds;
    // 记录请求中出现的错误，执行结束后抛出
    private Throwable error;

    public PackageJoinTask(long packageId, Collection<Long> userIds) {
        this.packageId = packageId;
        this.userIds = userIds;
    }

    public interface PackageJoinListener {}

    @Override
    public void execute() {
        // reduce joins ids pairwise, for example 3, 7, 9 becomes "3,7,9". An empty collection
        // gives an empty Maybe, so no request is sent and nothing is posted.
        Observable.fromIterable(userIds).map(String::valueOf)
                .reduce((a, i) -> String.format("%s,%s", a, i))
                .map(ids -> ServiceFacade.getInstance().getApiService().deletePgMembers(packageId, ids))
                .doOnSuccess(response -> {
                    response.checkSuccess();
                    ServiceFacade.eventBus().post(new PackageJoinCallback(this));
                }).doOnError(e -> error = e).subscribe(response -> {}, e -> {});
        if (error != null) throw rethrowUnchecked(error);
    }

    /**
     * Throws any Throwable without declaring it; the RuntimeException return type only lets
     * callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T)e;
    }
}
