/*
 * Uploads a registration id and an optional location through updateDeviceToken. When the id is
 * empty it logs and returns without making a call. It reports false from isActive.
 */
package com.fentenor.pupu.controller.account;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class DeviceTokenUploadJob extends BaseTask {

    private final String registrationId;
    private final Location location;

    public DeviceTokenUploadJob(final String registrationId, final Location location) {
        this.registrationId = registrationId;
        this.location = location;
    }

    @Override
    public void execute() {
        // TextUtils.isEmpty treats null and "" alike, so both end the job after the error log.
        if (TextUtils.isEmpty(registrationId)) {
            Log.e("PUDeviceTokenJob", "Wrong RegistrationId");
            return;
        }
        final Location current = this.location;
        // A boxed Double lets a missing location reach the API as null latitude and longitude
        // instead of zero coordinates.
        final Double latitude = current == null ? null : current.getLatitude();
        final Double longitude = current == null ? null : current.getLongitude();
        ServiceFacade.getInstance().getApiService()
                .updateDeviceToken(registrationId, latitude, longitude);
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
