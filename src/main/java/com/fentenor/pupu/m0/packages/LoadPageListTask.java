/*
 * Fetches one page of package members from an offset for a given request action, fills the
 * UserSpecialList built from that action, and posts that list on the event bus. execute only
 * delegates to fetchPages, so a priority-1 task does nothing at all.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.packaging.PackageUsersResponse;
import com.fentenor.pupu.data.pkg.UserSpecialList;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

import java.util.ArrayList;

public class LoadPageListTask extends BaseTask {

    private long offset;
    private String request = null;

    private UserSpecialList cache;

    public LoadPageListTask(int priority, long offset, String request) {
        super(priority);
        this.offset = offset;
        this.request = request;
        cache = new UserSpecialList(request);
    }

    private void fetchPages() {

        // priority 1 means the task is not sent to the server
        if (priority == 1) return;
        // A null request fails here, before any network call; a priority-1 task returns earlier
        // and never reaches this check.
        if (request == null) throw new NullPointerException("request action is null");

        PupuApiService apiService = ServiceFacade.getInstance().getApiService();

        // Negative offsets are clamped to 0, so an offset of -5 requests from 0.
        PackageUsersResponse response =
                apiService.getPgMembers(offset < 0 ? 0 : offset, request);

        // 主动响应服务器错误
        response.checkSuccess();

        // A missing user list is replaced by an empty one, so the cache gets an empty list instead
        // of null.
        if (response.getUsers() == null) {
            response.setUsers(new ArrayList<>());
        }

        cache.setSpecials(response.getUsers());
        cache.reserve(response.getRandomEnabled());
        cache.setCount(response.getStoneCost());

        // The same cache instance is posted on every run of this task.
        ServiceFacade.eventBus().post(cache);
    }

    @Override
    public void execute() {
        fetchPages();
    }
}
