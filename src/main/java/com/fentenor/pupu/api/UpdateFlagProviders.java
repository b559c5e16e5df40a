/*
 * Wraps the new-version flag in a NewVersionResult lambda for UpdateCheckLoader to post.
 */
package com.fentenor.pupu.api;

public final class UpdateFlagProviders {

    public static UpdateCheckLoader.NewVersionResult ofNewVersion(boolean hasNewVersion) {
        return () -> hasNewVersion;
    }
}
