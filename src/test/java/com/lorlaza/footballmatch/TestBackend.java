package com.lorlaza.footballmatch;

import java.io.File;

import stubserver.StubServer;

/** The stand-in backend, started once per test JVM on a free port; the api.host setting points the app at it. */
public final class TestBackend {
    private static StubServer server;

    private TestBackend() {
    }

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = new StubServer(new File("stubs/server/seed.json"), new File("stubs/server/static")).start(0);
            System.setProperty("api.host", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }
}
