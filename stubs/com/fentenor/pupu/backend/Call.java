package com.fentenor.pupu.backend;

import com.google.gson.JsonElement;

import java.util.Map;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * one request as a handler sees it: its path, its form, multipart and query fields merged into one
 * map, its uploaded files, a JSON body if it had one, and the signed-in user if its token is known.
 */
public final class Call {

    /** A reply with a non-zero envelope code: the handler stops and the client reads code/message. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One uploaded file part. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String path;
    public final Map<String, String> params;
    public final Map<String, Upload> files;
    public final JsonElement json;
    public final String token;
    /** The signed-in user, or null (a route that needs one never sees null). */
    public Store.User user;

    Call(String path, Map<String, String> params, Map<String, Upload> files, JsonElement json, String token) {
        this.path = path;
        this.params = params;
        this.files = files;
        this.json = json;
        this.token = token;
    }

    public boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    public String str(String name) {
        return params.get(name);
    }

    public String str(String name, String fallback) {
        String v = params.get(name);
        return v == null ? fallback : v;
    }

    /** A required text field: a missing or empty one is a 10001 reply. */
    public String need(String name) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            throw new Fail(10001, "missing parameter " + name);
        }
        return v;
    }

    public long num(String name) {
        return num(name, 0);
    }

    public long num(String name, long fallback) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(10001, "bad number for " + name + ": " + v);
        }
    }

    public int integer(String name, int fallback) {
        return (int) num(name, fallback);
    }

    /** The current user, who must have premium, else the 20005 reply. */
    public Store.User premiumUser() {
        if (!user.premium) {
            throw new Fail(Store.CODE_NO_PREMIUM, "premium only");
        }
        return user;
    }
}
