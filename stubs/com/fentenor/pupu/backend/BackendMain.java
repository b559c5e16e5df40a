package com.fentenor.pupu.backend;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * starts it on 127.0.0.1, prints its base URL (give it to the app as the system property
 * pupu.api.baseUrl or the environment variable PUPU_API_BASE_URL, and for the WeChat sign-in as
 * pupu.wechat.baseUrl or PUPU_WECHAT_BASE_URL), and serves until killed.
 * Usage: BackendMain [port]   (no port, or 0: a free one)
 */
public final class BackendMain {

    private BackendMain() {
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        PupuBackend backend = new PupuBackend().start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println(backend.getBaseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
