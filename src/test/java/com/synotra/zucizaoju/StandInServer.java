package com.synotra.zucizaoju;

import java.net.URI;

import server.ApiServer;

/** Starts the stand-in API server once per run, on the loopback port that the base-URL setting names. */
public final class StandInServer {

    private StandInServer() {
    }

    public static synchronized void use() throws Exception {
        if (System.getProperty("zz.api.started") == null) {
            ApiServer.start(URI.create(System.getProperty("zz.api.base_url")).getPort());
            System.setProperty("zz.api.started", "true");
        }
    }
}
