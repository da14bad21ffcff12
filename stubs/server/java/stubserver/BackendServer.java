// Stand-in for the app's backend (com.landaria.service.ObservableAPI: auth, member, third, habit and
// alarm endpoints). JDK HttpServer + Gson; answers {"code","msg","data"} with HttpCode's codes and keeps
// its state in memory. Habit classes, templates, stages, chips, H5 members and seeded members come from
// backend-data.json. Run alone: java -cp <test classes + gson> stubserver.BackendServer [port]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

public class BackendServer {

    static final int SUCCESS = 200;      // HttpCode.SUCCESS_CODE
    static final int ERROR = 500;        // HttpCode.NETWORKERROR_CODE
    static final int UNREGISTER = 3001;  // HttpCode.UNREGISTER_CODE

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().create();
    private final JsonObject data;
    private final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();
    private final Map<String, JsonObject> members = new LinkedHashMap<>();   // by mobile
    private final Map<String, String> smsCodes = new HashMap<>();            // mobile -> code
    private final Map<String, String> deviceOwners = new HashMap<>();        // deviceId -> mobile
    private final Map<String, String> deviceStates = new HashMap<>();        // deviceId -> online/offline
    private final List<Task> tasks = new ArrayList<>();                      // alarms, chips, habits
    private final List<JsonObject> clientInfos = new ArrayList<>();
    private final Set<String> failPaths = new HashSet<>();
    private final Random random = new Random();
    private int nextId = 1;

    /** One alarm (type 0), task chip (type 1) or habit (type 2), as stored. */
    static class Task {
        int id;
        int type;
        String deviceId, name, desc, event, rate, status;
        LocalDate start, end;
        LocalTime time;
        long duration;
        Long templateId;
        Set<Integer> rateDays = new HashSet<>();
        JsonObject request;
    }

    /** A business error: answered as {"code":code,"msg":msg}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        data = loadData();
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            members.put(m.get("mobile").getAsString(), m);
            if (m.has("deviceId")) {
                deviceOwners.put(m.get("deviceId").getAsString(), m.get("mobile").getAsString());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        routes();
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            UpdateEndpoints.register(s.server, s.baseUrl());
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code last issued to this mobile (null if none is pending). */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Test hook: requests to this path answer HTTP 503 until clearFailures(). */
    public synchronized void failPath(String path) {
        failPaths.add(path);
    }

    public synchronized void clearFailures() {
        failPaths.clear();
    }

    /** Test hook: what a bound device reports (online / offline). */
    public synchronized void deviceState(String deviceId, String state) {
        deviceStates.put(deviceId, state);
    }

    /** The last request body stored for a created alarm, chip or habit of this device and name. */
    public synchronized JsonObject created(String deviceId, String name) {
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Task t = tasks.get(i);
            if (t.deviceId.equals(deviceId) && t.name.equals(name)) {
                return t.request.deepCopy();
            }
        }
        return null;
    }

    private void routes() {
        // auth
        routes.put("/app/auth/sendSms", p -> {
            String mobile = str(p, "mobile");
            if (mobile == null || !mobile.matches("\\d{11}")) {
                throw new Fail(ERROR, "手机号码格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(mobile, code);
            // The code is only printed to standard output and no text message is sent, so tests
            // get it through lastSmsCode.
            System.out.println("[stub sms] " + str(p, "smsType") + " code for " + mobile + ": " + code);
            return "";
        });
        routes.put("/app/auth/smsLogin", p -> {
            String mobile = str(p, "mobile");
            String code = str(p, "smsCode");
            if (code == null || !code.equals(smsCodes.get(mobile))) {
                throw new Fail(ERROR, "验证码错误");
            }
            smsCodes.remove(mobile);
            return memberInfo(members.computeIfAbsent(mobile, this::newMember));
        });
        // member
        routes.put("/appMember/getAppMember", p -> {
            JsonObject m = member(str(p, "mobile"));
            JsonObject info = memberInfo(m);
            String deviceId = str(m, "deviceId");
            info.addProperty("deviceId", deviceId);
            info.addProperty("deviceState", deviceId == null ? "unbound" : deviceStates.getOrDefault(deviceId, "online"));
            info.addProperty("sumTime", m.has("sumTime") ? m.get("sumTime").getAsLong() : 0);
            info.addProperty("sumReward", m.has("sumReward") ? m.get("sumReward").getAsInt() : 0);
            return info;
        });
        routes.put("/appMember/binding", p -> {
            JsonObject m = member(str(p, "mobile"));
            String deviceId = str(p, "deviceMac");
            if (deviceId == null || deviceId.isEmpty()) {
                throw new Fail(ERROR, "设备编号为空");
            }
            String owner = deviceOwners.get(deviceId);
            if (owner != null && !owner.equals(m.get("mobile").getAsString())) {
                throw new Fail(ERROR, "设备已被其他账号绑定");
            }
            if (m.has("deviceId")) {
                deviceOwners.remove(m.get("deviceId").getAsString());
            }
            m.addProperty("deviceId", deviceId);
            deviceOwners.put(deviceId, m.get("mobile").getAsString());
            return deviceId;
        });
        routes.put("/appMember/getHomeTask", p -> dayTasks(str(p, "deviceId"), LocalDate.now(), true));
        routes.put("/appMember/getHomeAlarmUpdate", p -> {
            String status = str(p, "alarmStatus");
            if (!"valid".equals(status) && !"invalid".equals(status)) {
                throw new Fail(ERROR, "闹钟状态错误");
            }
            for (Task t : tasks) {
                if (t.type == 0 && String.valueOf(t.id).equals(str(p, "alarmId"))) {
                    t.status = status;
                    return "";
                }
            }
            throw new Fail(ERROR, "闹钟不存在");
        });
        // third: which mobiles are members of the H5 service
        Function<JsonObject, Object> check = p -> {
            JsonObject answer = new JsonObject();
            for (JsonElement e : data.getAsJsonArray("h5Members")) {
                JsonObject h5 = e.getAsJsonObject();
                if (h5.get("mobile").getAsString().equals(str(p, "mobile"))) {
                    String url = h5.get("url").getAsString();
                    answer.addProperty("code", "1");
                    answer.addProperty("data", url.startsWith("/") ? baseUrl() + url : url);
                    answer.addProperty("version", h5.get("version").getAsString());
                    return answer;
                }
            }
            answer.addProperty("code", "0");
            return answer;
        };
        routes.put("/third/checkMember", check);
        routes.put("/h5/url/hhu/shell/checkMemberByPackage", check);
        routes.put("/bh/url/apath/shell/checkMemberByPackage", check);
        routes.put("/h5/path/ap/shell/checkMemberByPackage", check);
        routes.put("/lott-api-data/client/saveClientInfo", p -> {
            clientInfos.add(p);
            return "";
        });
        // habits
        routes.put("/memberHabit/getHabitClassList", p -> data.getAsJsonArray("habitClasses").deepCopy());
        routes.put("/memberHabit/getHabitTemplateList", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("templates")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if (t.get("classId").getAsString().equals(str(p, "classId"))) {
                    boolean added = false;
                    for (Task task : tasks) {
                        added |= task.type == 2 && task.deviceId.equals(str(p, "deviceId"))
                                && t.get("id").getAsLong() == (task.templateId == null ? -1 : task.templateId);
                    }
                    t.addProperty("addTemplate", added);
                    list.add(t);
                }
            }
            return list;
        });
        routes.put("/memberHabit/selectTemplate", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("stages")) {
                if (e.getAsJsonObject().get("templateId").getAsString().equals(str(p, "templateId"))) {
                    list.add(e.deepCopy());
                }
            }
            if (list.size() == 0) {
                throw new Fail(ERROR, "模板不存在");
            }
            return list;
        });
        routes.put("/memberHabit/getTemplateStage", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("chips")) {
                if (e.getAsJsonObject().get("stageId").getAsString().equals(str(p, "stageId"))) {
                    list.add(e.deepCopy());
                }
            }
            return list;
        });
        routes.put("/alarm/cuAlarm", p -> {
            Task t = newTask(p, 0, "alarmName", "startDate", "endDate");
            t.rate = str(p, "cycleType");
            t.rateDays = days(str(p, "cycle"));
            t.time = LocalTime.parse(str(p, "alarmTime"));
            t.status = "valid";
            return "";
        });
        routes.put("/memberHabit/createMemberHabitChip", p -> {
            Task t = newTask(p, 1, "eventName", "startDate", "endDate");
            t.desc = str(p, "eventDesc");
            t.event = t.desc;
            t.duration = p.has("duration") ? p.get("duration").getAsLong() : 0;
            t.rate = "day";
            return "";
        });
        routes.put("/memberHabit/createMemberHabit", p -> {
            Task t = newTask(p, 2, "habitName", "startDateStr", "endDateStr");
            if (p.has("days") && p.get("days").getAsInt() > 0) {
                // the habit lasts "days" days from its start
                t.end = t.start.plusDays(p.get("days").getAsInt() - 1);
            }
            t.desc = str(p, "habitDescribe");
            t.rate = str(p, "doRate");
            t.rateDays = days(str(p, "rateDate"));
            t.time = str(p, "doLockTime") == null ? null : LocalTime.parse(str(p, "doLockTime"));
            t.duration = p.has("duration") ? p.get("duration").getAsLong() : 0;
            t.templateId = p.has("templateId") ? p.get("templateId").getAsLong() : null;
            List<String> events = new ArrayList<>();
            if (p.has("stageChipsList")) {
                for (JsonElement sc : p.getAsJsonArray("stageChipsList")) {
                    for (JsonElement ce : sc.getAsJsonObject().getAsJsonArray("chipEventList")) {
                        events.add(str(ce.getAsJsonObject(), "eventName"));
                    }
                }
            }
            t.event = events.isEmpty() ? null : String.join("、", events);
            return "";
        });
        routes.put("/memberHabit/getTaskOneDay", p -> dayTasks(str(p, "deviceId"), LocalDate.parse(str(p, "monthDay")), false));
        routes.put("/memberHabit/getTaskCalendar", p -> {
            YearMonth month = YearMonth.parse(str(p, "month"));
            JsonArray list = new JsonArray();
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                if (dayTasks(str(p, "deviceId"), month.atDay(d), false).size() > 0) {
                    list.add(d);
                }
            }
            return list;
        });
    }

    private JsonObject newMember(String mobile) {
        JsonObject m = new JsonObject();
        m.addProperty("mobile", mobile);
        m.addProperty("nickName", "用户" + mobile.substring(mobile.length() - 4));
        return m;
    }

    private JsonObject member(String mobile) {
        JsonObject m = mobile == null ? null : members.get(mobile);
        if (m == null) {
            throw new Fail(UNREGISTER, "用户不存在");
        }
        return m;
    }

    private JsonObject memberInfo(JsonObject m) {
        JsonObject info = new JsonObject();
        info.addProperty("mobile", m.get("mobile").getAsString());
        info.addProperty("nickName", m.get("nickName").getAsString());
        return info;
    }

    /** Stores a task of a bound device with its name and date range, refusing a range that ends before it starts. */
    private Task newTask(JsonObject p, int type, String nameKey, String startKey, String endKey) {
        String deviceId = str(p, "deviceId");
        if (deviceId == null || !deviceOwners.containsKey(deviceId)) {
            throw new Fail(ERROR, "请先绑定设备");
        }
        if (str(p, nameKey) == null || str(p, nameKey).isEmpty()) {
            throw new Fail(ERROR, "名称不能为空");
        }
        Task t = new Task();
        t.type = type;
        t.deviceId = deviceId;
        t.name = str(p, nameKey);
        t.start = LocalDate.parse(str(p, startKey));
        t.end = LocalDate.parse(str(p, endKey));
        if (t.end.isBefore(t.start)) {
            throw new Fail(ERROR, "结束日期不能早于开始日期");
        }
        t.request = p;
        t.id = nextId++;
        tasks.add(t);
        return t;
    }

    private static Set<Integer> days(String csv) {
        Set<Integer> set = new HashSet<>();
        if (csv != null) {
            for (String s : csv.split(",")) {
                if (!s.trim().isEmpty()) {
                    set.add(Integer.parseInt(s.trim()));
                }
            }
        }
        return set;
    }

    private static boolean covers(Task t, LocalDate day) {
        if (day.isBefore(t.start) || day.isAfter(t.end)) {
            return false;
        }
        if ("week".equals(t.rate)) {
            return t.rateDays.contains(day.getDayOfWeek().getValue());
        }
        if ("month".equals(t.rate)) {
            return t.rateDays.contains(day.getDayOfMonth());
        }
        return true; // once (start == end), day
    }

    /** The HomeTask list of a device for one day, ordered by time; the calendar's lists leave alarms out. */
    private JsonArray dayTasks(String deviceId, LocalDate day, boolean withAlarms) {
        List<Task> found = new ArrayList<>();
        for (Task t : tasks) {
            if (t.deviceId.equals(deviceId) && covers(t, day) && (withAlarms || t.type != 0)) {
                found.add(t);
            }
        }
        found.sort(Comparator.comparing((Task t) -> t.time == null ? LocalTime.MIN : t.time));
        JsonArray list = new JsonArray();
        for (Task t : found) {
            JsonObject h = new JsonObject();
            h.addProperty("id", t.id);
            h.addProperty("type", t.type);
            h.addProperty("status", t.type == 0 ? t.status : status(t, day));
            h.addProperty("timeStr", timeStr(t));
            h.addProperty("hostName", t.name);
            h.addProperty("taskDsc", t.desc);
            h.addProperty("taskEvent", t.event);
            list.add(h);
        }
        return list;
    }

    private static String timeStr(Task t) {
        if (t.time == null) {
            return t.duration / 60 + "分钟";
        }
        String start = t.time.toString().substring(0, 5);
        if (t.type == 0 || t.duration == 0) {
            return start;
        }
        return start + "-" + t.time.plusSeconds(t.duration).toString().substring(0, 5);
    }

    /** wait before its time, runing within it, miss once it has passed (no device reports completion here). */
    private static String status(Task t, LocalDate day) {
        LocalDate today = LocalDate.now();
        if (day.isAfter(today)) {
            return "wait";
        }
        if (day.isBefore(today)) {
            return "miss";
        }
        if (t.time == null) {
            return "wait";
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = day.atTime(t.time);
        if (now.isBefore(start)) {
            return "wait";
        }
        if (t.duration == 0 || now.isBefore(start.plusSeconds(t.duration))) {
            return "runing";
        }
        return "miss";
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        JsonObject answer = new JsonObject();
        String contentType = "application/json;charset=utf-8";
        byte[] out;
        synchronized (this) {
            Function<JsonObject, Object> route = routes.get(path);
            if (path.startsWith("/h5/page")) {
                contentType = "text/html;charset=utf-8";
                answer = null;
            } else if (failPaths.contains(path)) {
                status = 503;
                answer.addProperty("code", ERROR);
                answer.addProperty("msg", "服务不可用");
            } else if (route == null) {
                status = 404;
                answer.addProperty("code", 404);
                answer.addProperty("msg", "no such endpoint: " + path);
            } else {
                try {
                    Object result = route.apply(params(ex));
                    answer.addProperty("code", SUCCESS);
                    answer.addProperty("msg", "操作成功");
                    answer.add("data", result == null ? JsonNull.INSTANCE : gson.toJsonTree(result));
                } catch (Fail f) {
                    answer.addProperty("code", f.code);
                    answer.addProperty("msg", f.getMessage());
                } catch (RuntimeException e) {
                    answer.addProperty("code", ERROR);
                    answer.addProperty("msg", "参数错误: " + e.getMessage());
                }
            }
            out = answer == null ? "<html><body>H5</body></html>".getBytes(StandardCharsets.UTF_8)
                    : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Form fields, query parameters and a JSON body, all in one object. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            return JsonParser.parseString(body).getAsJsonObject();
        }
        JsonObject p = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        for (String form : new String[]{query, body}) {
            if (form == null || form.isEmpty()) {
                continue;
            }
            for (String pair : form.split("&")) {
                int i = pair.indexOf('=');
                String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                p.addProperty(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs/server/resources/backend-data.json"));
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 45678);
        System.out.println("Backend stand-in at " + s.baseUrl() + "  (run the app with -Duxg.server=" + s.baseUrl() + ")");
        Thread.currentThread().join();
    }
}
