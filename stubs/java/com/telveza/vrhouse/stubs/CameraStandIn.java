// Stand-in for a 360 camera on its Wi-Fi (a device): a plain HTTP server on a loopback port that answers the
// OSC-style commands the camera layer sends (info, state, sessions, options, take picture with progress,
// list/download/delete files, MJPEG live preview), with small JPEGs made at run time and its state in memory.
package com.telveza.vrhouse.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class CameraStandIn {
    /** The camera layer reads its camera address from this system property. */
    public static final String HOST_PROPERTY = "vrhouse.camera.host";

    private static volatile int lastPort = 0;
    private final Gson gson = new Gson();
    private final String model;
    private HttpServer server;

    public volatile int batteryPercent = 80;
    public volatile long totalSpace = 32L * 1024 * 1024 * 1024;
    public volatile long remainingSpace = 16L * 1024 * 1024 * 1024;
    public volatile boolean authorized = true;
    public volatile String serialNumber;
    public volatile String firmwareVersion = "2.3.1";
    /** The model name /osc/info reports (by default the model). */
    public volatile String modelName;

    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> commands = new HashMap<>();
    private final Map<String, Object> options = new HashMap<>();
    private String sessionId = "";
    private int pictureCount = 0;

    /** model: "theta", "pi", "insta" or "xixun"; it picks the serial prefix, API level and battery scale. */
    public CameraStandIn(String model) {
        this.model = model;
        modelName = model;
        serialNumber = ("xixun".equals(model) ? "YW" : model.toUpperCase()) + "00012345";
    }

    /**
     * Starts on a free loopback port and points the camera layer at it. The port of the previous
     * stand-in is taken again when free: the Insta360 OSC client keeps the first address it reads.
     */
    public String start() throws IOException {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0);
        } catch (IOException e) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        lastPort = server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        String host = "127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(HOST_PROPERTY, host);
        return host;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public synchronized List<String> fileNames() {
        return new ArrayList<>(files.keySet());
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] data;
                synchronized (this) {
                    data = files.get(path.substring("/files/".length()));
                }
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, "image/jpeg", data);
                return;
            }
            switch (path) {
                case "/osc/info":
                    json(ex, 200, info());
                    return;
                case "/osc/state":
                    json(ex, 200, state());
                    return;
                case "/osc/commands/status":
                    status(ex, body(ex));
                    return;
                case "/osc/commands/execute": {
                    JsonObject req = body(ex);
                    String name = req.has("name") ? req.get("name").getAsString() : "";
                    // the preview streams outside the lock, so the camera answers other commands meanwhile
                    if (name.equals("camera.getLivePreview") || name.equals("camera._getLivePreview")) livePreview(ex);
                    else execute(ex, req);
                    return;
                }
                default:
                    json(ex, 404, error("unknown", "unknownPath", path));
            }
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> info() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("manufacturer", "Stand-in");
        m.put("model", modelName);
        m.put("serialNumber", serialNumber);
        m.put("firmwareVersion", firmwareVersion);
        m.put("_versionName", firmwareVersion);
        m.put("apiLevel", "theta".equals(model) ? List.of(1, 2) : List.of(2));
        m.put("endpoints", Map.of("httpPort", server.getAddress().getPort()));
        return m;
    }

    private synchronized Map<String, Object> state() {
        Map<String, Object> s = new LinkedHashMap<>();
        // OSC gives the battery as a fraction; the Pi camera gives a percentage
        s.put("batteryLevel", "pi".equals(model) ? (double) batteryPercent : batteryPercent / 100.0);
        s.put("sessionId", sessionId);
        s.put("storageUri", "/files/");
        // Unlike an OSC camera, whose fingerprint changes with any change of state, this
        // fingerprint follows only the file count, so battery, session or option changes leave it
        // the same: two stored pictures give "FIG_2" until one is added or deleted.
        return Map.of("fingerprint", "FIG_" + files.size(), "state", s);
    }

    private synchronized void execute(HttpExchange ex, JsonObject req) throws IOException {
        String name = req.has("name") ? req.get("name").getAsString() : "";
        JsonObject params = req.has("parameters") && req.get("parameters").isJsonObject() ? req.getAsJsonObject("parameters") : new JsonObject();
        Map<String, Object> results = new LinkedHashMap<>();
        switch (name) {
            case "_camera.auth":
                if (!authorized) {
                    json(ex, 403, error(name, "unauthorized", "camera needs authorization"));
                    return;
                }
                break;
            case "camera.startSession":
                sessionId = "SID_" + UUID.randomUUID().toString().substring(0, 8);
                results.put("sessionId", sessionId);
                // The requested timeout is ignored and 180 is always reported. Unlike an OSC
                // camera, which ends a session once its timeout passes, this session never
                // expires; only camera.closeSession or a new camera.startSession replaces it.
                results.put("timeout", 180);
                break;
            case "camera.closeSession":
                sessionId = "";
                break;
            case "camera.setOptions":
                // Any option name and value is stored without checks. An OSC camera answers
                // invalidParameterName or invalidParameterValue here, but this stub never does, so
                // a bad setting only surfaces when camera.getOptions reads it back.
                if (params.has("options")) options.putAll(gson.fromJson(params.get("options"), Map.class));
                break;
            case "camera.getOptions": {
                Map<String, Object> opts = new LinkedHashMap<>();
                for (Object n : gson.fromJson(params.get("optionNames"), List.class)) {
                    opts.put(n.toString(), option(n.toString()));
                }
                results.put("options", opts);
                break;
            }
            case "camera.takePicture":
            case "_np.takePicture": {
                byte[] probe = jpeg(pictureCount + 1, 256, 128);
                if (remainingSpace < probe.length) {
                    json(ex, 400, error(name, "storageFull", "not enough storage"));
                    return;
                }
                String id = String.valueOf(commands.size() + 1);
                Map<String, Object> cmd = new HashMap<>();
                cmd.put("name", name);
                cmd.put("id", id);
                cmd.put("completion", 0.0);
                cmd.put("session", params.has("sessionId") && !params.get("sessionId").getAsString().isEmpty());
                commands.put(id, cmd);
                json(ex, 200, progress(cmd));
                return;
            }
            case "camera.listFiles": {
                List<Map<String, Object>> entries = new ArrayList<>();
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    entries.add(Map.of("name", f.getKey(), "fileUrl", baseUrl() + "/files/" + f.getKey(), "size", f.getValue().length));
                }
                results.put("entries", entries);
                // The request's entryCount and fileType are ignored, so every stored file is
                // listed at once. An OSC camera pages by entryCount, but here totalEntries always
                // equals the size of the list returned.
                results.put("totalEntries", entries.size());
                break;
            }
            case "camera.getImage": {
                String uri = params.has("fileUri") ? params.get("fileUri").getAsString() : "";
                byte[] data = files.get(uri.substring(uri.lastIndexOf('/') + 1));
                if (data == null) json(ex, 400, error(name, "invalidParameterValue", "no such file"));
                else send(ex, 200, "image/jpeg", data);
                return;
            }
            case "camera.delete": {
                for (Object u : gson.fromJson(params.get("fileUrls"), List.class)) {
                    String url = u.toString();
                    if (url.equals("all") || url.equals("image")) {
                        for (byte[] d : files.values()) remainingSpace += d.length;
                        files.clear();
                    } else {
                        byte[] d = files.remove(url.substring(url.lastIndexOf('/') + 1));
                        if (d == null) {
                            json(ex, 400, error(name, "invalidParameterValue", "no such file " + url));
                            return;
                        }
                        remainingSpace += d.length;
                    }
                }
                break;
            }
            case "camera.getLivePreview":
            case "camera._getLivePreview":
                livePreview(ex);
                return;
            case "_camera.startLivePreview":
                break;
            default:
                json(ex, 400, error(name, "unknownCommand", "unknown command " + name));
                return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("name", name);
        reply.put("state", "done");
        reply.put("results", results);
        json(ex, 200, reply);
    }

    private Object option(String name) {
        switch (name) {
            case "totalSpace": return totalSpace;
            case "remainingSpace": return remainingSpace;
            case "_batteryCapacity": return Map.of("powerLevel", batteryPercent);
            case "_colorTemperature": return options.getOrDefault("_colorTemperature", 5000);
            case "exposureProgram": return options.getOrDefault("exposureProgram", 2);
            case "exposureCompensation": return options.getOrDefault("exposureCompensation", 0.0);
            case "hdr": return options.getOrDefault("hdr", "off");
            case "hdrSupport": return List.of("off", "hdr");
            case "_filterSupport": return List.of("off", "hdr");
            case "_filter": return options.getOrDefault("_filter", "off");
            case "photoStitchingSupport": return List.of("none", "ondevice");
            case "photoStitching": return options.getOrDefault("photoStitching", "none");
            default: return options.get(name);
        }
    }

    /** Each status poll moves a picture on by half; when done the picture is stored. */
    private synchronized void status(HttpExchange ex, JsonObject req) throws IOException {
        Map<String, Object> cmd = commands.get(req.has("id") ? req.get("id").getAsString() : "");
        if (cmd == null) {
            json(ex, 400, error("camera.status", "invalidParameterValue", "unknown id"));
            return;
        }
        // Completion counts polls rather than time, unlike a real camera. A picture starts at 0.0;
        // the first poll gives 0.5 and "inProgress", and the second gives 1.0, which stores the
        // file. Any later poll replays the same stored results, so no second file is written.
        double completion = Math.min(1.0, (Double) cmd.get("completion") + 0.5);
        cmd.put("completion", completion);
        if (cmd.containsKey("results")) {
            json(ex, 200, done(cmd));
            return;
        }
        if (completion < 1.0) {
            json(ex, 200, progress(cmd));
            return;
        }
        boolean bracket = "none".equals(options.get("photoStitching")) && options.containsKey("exposureBracket");
        Map<String, Object> results = new LinkedHashMap<>();
        if (bracket) {
            List<String> group = new ArrayList<>();
            for (int i = 0; i < 3; i++) group.add(baseUrl() + "/files/" + storePicture());
            results.put("_fileGroup", group);
        } else {
            String file = storePicture();
            if ("_np.takePicture".equals(cmd.get("name"))) results.put("stitchUrl", baseUrl() + "/files/" + file);
            else if ((Boolean) cmd.get("session")) results.put("fileUri", file);
            else results.put("fileUrl", baseUrl() + "/files/" + file);
        }
        cmd.put("results", results);
        json(ex, 200, done(cmd));
    }

    private String storePicture() {
        pictureCount++;
        byte[] data = jpeg(pictureCount, 256, 128);
        String name = String.format("R%07d.JPG", pictureCount);
        files.put(name, data);
        remainingSpace -= data.length;
        return name;
    }

    private Map<String, Object> progress(Map<String, Object> cmd) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", cmd.get("name"));
        m.put("id", cmd.get("id"));
        m.put("state", "inProgress");
        m.put("progress", Map.of("completion", cmd.get("completion")));
        return m;
    }

    private Map<String, Object> done(Map<String, Object> cmd) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", cmd.get("name"));
        m.put("id", cmd.get("id"));
        m.put("state", "done");
        m.put("results", cmd.get("results"));
        return m;
    }

    private static Map<String, Object> error(String name, String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("state", "error");
        m.put("error", Map.of("code", code, "message", message));
        return m;
    }

    /** multipart MJPEG, a frame every 100 ms, until the client goes away (at most 600 frames). */
    private void livePreview(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace; boundary=frame");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        try {
            // The stream stops by itself after 600 frames, about a minute at 100 ms each, whereas
            // a camera's preview runs until the client closes it.
            for (int i = 0; i < 600; i++) {
                byte[] frame = jpeg(i, 128, 64);
                out.write(("--frame\r\nContent-Type: image/jpeg\r\nContent-Length: " + frame.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(frame);
                out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException closed) {
            // the client stopped the preview
        }
    }

    /** A small equirectangular-looking picture: sky, floor and a band whose colour follows n. */
    static byte[] jpeg(int n, int width, int height) {
        try {
            BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(120, 170, 230));
            g.fillRect(0, 0, width, height / 2);
            g.setColor(new Color(150, 120, 90));
            g.fillRect(0, height / 2, width, height / 2);
            g.setColor(Color.getHSBColor((n * 0.13f) % 1f, 0.8f, 0.9f));
            g.fillRect((n * 17) % width, height / 3, width / 8, height / 3);
            g.dispose();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", bytes);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json;charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        ex.getResponseBody().write(data);
    }
}
