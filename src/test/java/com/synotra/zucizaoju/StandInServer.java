package com.synotra.zucizaoju;

import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import app.settings.SettingsStore;
import app.storage.SpManager;
import server.ApiServer;

/**
 * Starts the stand-in API server once per run, on the loopback port that the base-URL setting names, and
 * gives each test the stored state of a fresh install (the app keeps its preferences in a static holder that
 * would otherwise outlive one test's application).
 */
public final class StandInServer {

    private StandInServer() {
    }

    public static synchronized void use() throws Exception {
        if (System.getProperty("zz.api.started") == null) {
            ApiServer.start(URI.create(System.getProperty("zz.api.base_url")).getPort());
            System.setProperty("zz.api.started", "true");
        }
        SpManager.instance = new SpManager(RuntimeEnvironment.getApplication(), "zucizaoju");
        SettingsStore.instanceRef = null;
    }
}
