/*
 * Lazily starts a single test backend server the first time any test asks for it and keeps it for
 * the life of the JVM. It publishes the server's base URL in a system property so that app code
 * reads that address when it loads.
 */
package com.garratix.uxg;

import stubserver.BackendServer;

/**
 * The one backend stand-in of this test JVM. Call get() before app classes such as APIUrl load:
 * it starts the server on a free port and points the address setting (uxg.server) at it.
 */
public final class TestBackend {

    /**
     * Shared by all callers and guarded by the synchronized get(), so two tests cannot start two
     * servers.
     */
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            server = BackendServer.start(0);
            // The hook stops the server when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        // Set on every call: a test sandbox with its own copy of this class re-points the setting.
        System.setProperty("uxg.server", server.baseUrl());
        return server;
    }
}
