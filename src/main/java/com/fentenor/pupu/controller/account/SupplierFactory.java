/*
 * Wraps a string in an UploadJob.ValueProvider that returns it unchanged; UploadJob uses it to
 * post the server message.
 */
package com.fentenor.pupu.controller.account;

public final class SupplierFactory {

    public static UploadJob.ValueProvider stringSupplier(final String value) {
        return new UploadJob.ValueProvider() {
            @Override
            public String getValue() {
                return value;
            }
        };
    }
}
