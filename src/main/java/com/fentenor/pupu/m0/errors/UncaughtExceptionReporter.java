/*
 * Acts as a thread's uncaught-exception handler: it announces the failure on the event bus, then
 * passes the thread and throwable on to the handler it wraps.
 */
package com.fentenor.pupu.m0.errors;

import com.fentenor.pupu.api.ServiceFacade;

/**
 * 接收未处理的异常信息并做相应报告
 */
public class UncaughtExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public UncaughtExceptionReporter(Thread.UncaughtExceptionHandler handler) {
        this.defaultHandler = handler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        ServiceFacade.eventBus().post(new UncaughtEvent());
        // The wrapped handler must be non-null, or this call throws NullPointerException.
        defaultHandler.uncaughtException(thread, throwable);
    }

    public static class UncaughtEvent {
        private UncaughtEvent() {}
    }

}
