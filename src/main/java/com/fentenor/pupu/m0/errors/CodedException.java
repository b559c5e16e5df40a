/*
 * Runtime exception carrying an integer code and, optionally, a string resource id that lets the
 * message be localized.
 */
package com.fentenor.pupu.m0.errors;

import android.content.Context;

/**
 * 带有错误码的异常
 */
public class CodedException extends RuntimeException{
    int code;
    int messageRes;

    private CodedException(int code, String message) {
        super(message);
        this.code = code;
        this.messageRes = 0;
    }

    /**
     * The integer passed here becomes the message resource id and code stays 0; wrap passes 0, so
     * a wrapped exception has neither.
     */
    private CodedException(int code, Throwable cause) {
        super(cause);
        this.code = 0;
        this.messageRes = code;
    }


    public static CodedException ofMessage(int msgRes, String message) {
        return new CodedException(msgRes, message);
    }

    public static CodedException wrap(Throwable cause) {
        // An existing CodedException is returned as is rather than nested inside another.
        if (cause instanceof CodedException)
            return (CodedException) cause;

        return new CodedException(0, cause);
    }

    /**
     * 获得异常的Code
     */
    public int getCode() {
        return code;
    }

    public String getMessage(Context context) {
        // Uses the plain exception message when no resource id is set or no Context is available
        // to resolve one.
        if (messageRes == 0 || context == null) return super.getMessage();

        return context.getResources().getString(messageRes);
    }
}
