// Stand-in for the update server that com.jalvevan.newupdate talks to: its endpoints, served by BackendServer.
// checkUpdate answers the newest release (update-data.json plus those published by tests) for the posted
// channel and device type whose versionCode is above the app's, or data null; getDownloadUrl gives the address
// of a release's file for its downloadCode; the file, the picture and the page of a release are served too.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The releases sit in one static list that register fills from update-data.json and that publish
 * and reset change while the server runs, so register must run first to set the base address that
 * every "{base}" placeholder in a release's strings is replaced with when a check is answered. An
 * update check picks the release of highest versionCode above the posted appVersionCode for a
 * matching channel and device type. A ties keeps the earlier one. A missing field reads as an
 * empty string, and a non-numeric appVersionCode throws. JSON answers are sent with HTTP 200 even
 * when their code is 500, while an unknown file gives 404 with no body.
 */
public class UpdateEndpoints {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The answer's fields (VersionUpdateDto) taken from a release. */
    private static final String[] ANSWER_FIELDS = {"showType", "coerce", "homePopup", "progressBar", "updateTitle",
            "updateExplain", "pictureUrl", "pageUrl", "buttonText", "buttonSkipType", "buttonSkipUrl", "downloadCode"};

    private static final List<JsonObject> releases = new ArrayList<>();
    private static String base;
    private static int answered;

    public static void register(HttpServer server, String baseUrl) {
        base = baseUrl;
        reset();
        server.createContext("/appVersion/checkUpdate", ex -> answer(ex, checkUpdate(body(ex))));
        server.createContext("/appVersion/getDownloadUrl", ex -> answer(ex, downloadUrl(body(ex))));
        server.createContext("/appVersion/download/", ex -> {
            JsonObject r = release(name(ex, ".apk"));
            send(ex, r == null ? 404 : 200, "application/vnd.android.package-archive",
                    r == null ? new byte[0] : apk(r));
        });
        server.createContext("/appVersion/picture/", ex -> send(ex, 200, "image/png", picture()));
        server.createContext("/appVersion/page/", ex -> send(ex, 200, "text/html; charset=utf-8", page(name(ex, ".html"))));
    }

    /** Test hook: how many update checks have been answered. */
    public static synchronized int answered() {
        return answered;
    }

    /** Test hook: back to the releases of update-data.json. */
    public static synchronized void reset() {
        releases.clear();
        try (InputStream in = UpdateEndpoints.class.getResourceAsStream("/update-data.json")) {
            JsonObject data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            for (JsonElement e : data.getAsJsonArray("releases")) {
                releases.add(e.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Test hook: publishes a release of the channel (device type android). showType text, picture or webUrl;
     * buttonSkipType download, browserJump (to the release's file) or jumpStation (to the station "vip").
     */
    public static synchronized void publish(String channelCode, int versionCode, String showType, boolean coerce,
                                            String buttonSkipType) {
        String code = channelCode + "-" + versionCode;
        JsonObject r = new JsonObject();
        r.addProperty("channelCode", channelCode);
        r.addProperty("appDeviceType", "android");
        r.addProperty("versionCode", versionCode);
        r.addProperty("downloadCode", code);
        r.addProperty("apkSize", 20480);
        r.addProperty("showType", showType);
        r.addProperty("coerce", coerce);
        r.addProperty("homePopup", true);
        r.addProperty("progressBar", true);
        r.addProperty("updateTitle", "发现新版本 " + versionCode);
        r.addProperty("updateExplain", "1. 修复已知问题\n2. 体验优化");
        r.addProperty("pictureUrl", "{base}/appVersion/picture/" + code + ".png");
        r.addProperty("pageUrl", "{base}/appVersion/page/" + code + ".html");
        r.addProperty("buttonText", "立即更新");
        r.addProperty("buttonSkipType", buttonSkipType);
        r.addProperty("buttonSkipUrl", "jumpStation".equals(buttonSkipType) ? "vip"
                : "{base}/appVersion/download/" + code + ".apk");
        releases.add(r);
    }

    private static synchronized JsonObject checkUpdate(JsonObject dto) {
        int appVersion = Integer.parseInt(dto.get("appVersionCode").getAsString());
        JsonObject newest = null;
        for (JsonObject r : releases) {
            if (r.get("channelCode").getAsString().equals(str(dto, "channelCode"))
                    && r.get("appDeviceType").getAsString().equals(str(dto, "appDeviceType"))
                    && r.get("versionCode").getAsInt() > appVersion
                    && (newest == null || r.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                newest = r;
            }
        }
        JsonObject res = ok();
        if (newest != null) {
            JsonObject data = new JsonObject();
            for (String f : ANSWER_FIELDS) {
                if (newest.has(f)) {
                    JsonElement v = newest.get(f);
                    data.add(f, v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                            ? GSON.toJsonTree(v.getAsString().replace("{base}", base)) : v);
                }
            }
            res.add("data", data);
        }
        answered++;
        return res;
    }

    private static synchronized JsonObject downloadUrl(JsonObject param) {
        if (release(str(param, "downloadCode")) == null) {
            JsonObject res = new JsonObject();
            res.addProperty("code", 500);
            res.addProperty("msg", "下载编码不存在");
            return res;
        }
        JsonObject res = ok();
        res.addProperty("data", base + "/appVersion/download/" + str(param, "downloadCode") + ".apk");
        return res;
    }

    private static synchronized JsonObject release(String downloadCode) {
        for (JsonObject r : releases) {
            if (r.get("downloadCode").getAsString().equals(downloadCode)) {
                return r;
            }
        }
        return null;
    }

    /** The release's file: apkSize bytes of a text naming it. */
    private static byte[] apk(JsonObject r) {
        byte[] text = ("stand-in apk " + r.get("downloadCode").getAsString() + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] file = new byte[r.get("apkSize").getAsInt()];
        for (int i = 0; i < file.length; i++) {
            file[i] = text[i % text.length];
        }
        return file;
    }

    private static byte[] picture() throws IOException {
        BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 60; x++) {
                img.setRGB(x, y, 0x7566FF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The release's page: its notes and a link to its file. */
    private static byte[] page(String downloadCode) {
        return ("<html><body><h3>发现新版本</h3><p>1. 修复已知问题</p><a href=\"" + base + "/appVersion/download/"
                + downloadCode + ".apk\">立即更新</a></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject ok() {
        JsonObject res = new JsonObject();
        res.addProperty("code", 200);
        res.addProperty("msg", "成功");
        res.add("data", null);
        return res;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String name(HttpExchange ex, String suffix) {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.endsWith(suffix) ? name.substring(0, name.length() - suffix.length()) : name;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        JsonObject o = GSON.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    private static void answer(HttpExchange ex, JsonObject res) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
