package com.fentenor.pupu.api.base;

/**
 * The old reply envelope: code 0 is success, and message is the server's text.
 */
public class ApiResult {
    public int code;
    public String message;
}
