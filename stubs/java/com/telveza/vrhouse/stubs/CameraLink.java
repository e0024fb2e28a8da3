// Part of the vendor SDK stand-ins (Insta360, Hozo): how they reach the stand-in camera (CameraStandIn) over
// HTTP at the address the setting gives, and hand their answers to the main thread.
package com.telveza.vrhouse.stubs;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends HTTP requests to the camera whose host comes from the CameraStandIn.HOST_PROPERTY system
 * property: GET and JSON POST replies are parsed as JSON objects, stream returns the open reply
 * body, and download copies a URL into a file. In get, command and post, a non-200 reply becomes
 * an IOException carrying the body's error.message, or the raw text when that cannot be read.
 */
public final class CameraLink {
    public static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CameraLink() {}

    public static String baseUrl() {
        return "http://" + System.getProperty(CameraStandIn.HOST_PROPERTY, "192.168.1.1");
    }

    public static void onMain(Runnable r) {
        MAIN.post(r);
    }

    public static JsonObject get(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        c.setConnectTimeout(6000);
        return read(c);
    }

    /** POST osc/commands/execute; a camera error comes back as an IOException with its message. */
    public static JsonObject command(String name, Map<String, Object> parameters) throws IOException {
        return post("/osc/commands/execute", Map.of("name", name, "parameters", parameters));
    }

    public static JsonObject post(String path, Object body) throws IOException {
        return read(open(path, body));
    }

    /** The open reply of a streaming command (live preview). */
    public static InputStream stream(String name) throws IOException {
        HttpURLConnection c = open("/osc/commands/execute", Map.of("name", name, "parameters", Map.of()));
        if (c.getResponseCode() != 200) throw new IOException("preview refused: " + c.getResponseCode());
        return c.getInputStream();
    }

    public static void download(String url, java.io.File target) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (c.getResponseCode() != 200) throw new IOException("download failed: " + c.getResponseCode());
        target.getParentFile().mkdirs();
        try (InputStream in = c.getInputStream(); OutputStream out = new java.io.FileOutputStream(target)) {
            in.transferTo(out);
        }
    }

    private static HttpURLConnection open(String path, Object body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        c.setConnectTimeout(6000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    private static JsonObject read(HttpURLConnection c) throws IOException {
        int code = c.getResponseCode();
        InputStream in = code == 200 ? c.getInputStream() : c.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (code != 200) {
            String message = text;
            try {
                message = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("error").get("message").getAsString();
            } catch (RuntimeException ignored) {
            }
            throw new IOException(message);
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
