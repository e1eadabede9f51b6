// Part of the shop server stand-in (see ShopServer): starts it for the tests and the start command.
package com.velvania.backend;

import org.junit.rules.ExternalResource;

import java.io.IOException;

/**
 * Starts the shop server and points the app at it through the one setting the app's clients
 * read, the system property velvania.host; stop() ends it and puts the setting back.
 * Tests: {@code @Rule public ShopBackend.Rule backend = new ShopBackend.Rule();} (or @ClassRule).
 */
public final class ShopBackend {
    public static final String HOST_PROPERTY = "velvania.host";

    private static ShopServer server;
    private static String previousHost;

    private ShopBackend() {
    }

    /** Starts a server with fresh data on port (0 = any free port) and sets velvania.host to its base URL. */
    public static synchronized ShopServer start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("shop server already running on " + server.baseUrl());
        server = ShopServer.start(port);
        previousHost = System.getProperty(HOST_PROPERTY);
        System.setProperty(HOST_PROPERTY, server.baseUrl());
        return server;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop();
        server = null;
        if (previousHost == null) System.clearProperty(HOST_PROPERTY);
        else System.setProperty(HOST_PROPERTY, previousHost);
    }

    /** The running server, or null. */
    public static synchronized ShopServer server() {
        return server;
    }

    /** A JUnit rule: a server on a free port around each test (or the class, as @ClassRule). */
    public static class Rule extends ExternalResource {
        @Override
        protected void before() throws IOException {
            start(0);
        }

        @Override
        protected void after() {
            stop();
        }

        public ShopServer server() {
            return ShopBackend.server();
        }
    }
}
