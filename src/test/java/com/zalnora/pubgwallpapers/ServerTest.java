/*
 * Gives every test class that extends it a stub WallpaperServer on the port in ApiClient.BASE_URL,
 * started before and stopped after each test, with helpers to make paths fail and to read the
 * server directly. Each start reads the data file anew, so visit and view counts never carry over
 * between tests.
 */
package com.zalnora.pubgwallpapers;

import com.sun.net.httpserver.HttpServer;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiClient;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseWallpaperList;

import org.junit.After;
import org.junit.Before;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import wallpaperserver.WallpaperServer;

/**
 * Each test gets a new stub server, with its data fresh, where ApiClient looks for the server.
 */
public abstract class ServerTest {

    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Taking the port from the app's own base URL lets the app under test reach this server
        // unchanged.
        server = WallpaperServer.start(URI.create(ApiClient.BASE_URL).getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** From now on the server answers these paths with status 500. */
    protected void answerWith500(String... paths) {
        for (String path : paths) {
            // HttpServer picks the context with the longest matching path, so this one beats the
            // root handler; adding the same path twice throws.
            server.createContext(path, exchange -> {
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
        }
    }

    protected static List<String> ids(List<ResponseWallpaperList.Wallpaper> wallpapers) {
        List<String> ids = new ArrayList<>();
        for (ResponseWallpaperList.Wallpaper wallpaper : wallpapers) ids.add(wallpaper.getWallpaper_id());
        return ids;
    }

    /** What the server answers now at path, to see the counts it keeps. */
    protected static String ask(String path) throws Exception {
        // Reads outside the app over a plain URL connection; an error status throws instead of
        // returning text.
        try (InputStream in = URI.create(ApiClient.BASE_URL + path).toURL().openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
