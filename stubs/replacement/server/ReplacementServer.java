/*
 * Stands in for the four hosts the app talks to and that cannot be had here: the court service
 * (Api.apiInterface, /smcs/...), the citizen portal (apiSalsaInterface, /smcs/citizens/...), the
 * growth service (apiGrowthSalsaInterface, /growth_api/api/Master/...) and the image host
 * (Const.IMAGE_BASE_URL, /images/<mobile>/<file>), all on one port. Seed data (districts, plant
 * types, court cases, citizen profiles) comes from seed-data.json; everything else is in-memory
 * state, pictures are files in a temp directory, and each OTP "SMS" is written to stdout.
 */
package replacement.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class ReplacementServer {
    public static final String DEFAULT_SEED = "stubs/replacement/server/seed-data.json";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern MOBILE = Pattern.compile("\\d{10,13}");
    private static final Pattern FILE_NAME = Pattern.compile("[A-Za-z0-9_.-]+");

    private enum Kind { OTP, RESPONSE, API }
    private interface Handler { Reply handle(Req q) throws IOException; }
    private record Route(String method, Kind kind, Handler handler) {}
    private record Reply(JsonElement data, String message) {}
    private static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path imageDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final JsonArray districts;
    private final JsonArray plantTypes;
    private final Map<String, List<JsonObject>> cases = new LinkedHashMap<>();
    private final Map<String, JsonObject> citizens = new LinkedHashMap<>();
    private final List<JsonObject> courtTasks = new ArrayList<>();
    private final List<JsonObject> plantations = new ArrayList<>();
    private final List<JsonObject> citizenTasks = new ArrayList<>();
    private int nextCitizenId = 1000, nextPlantationId = 1, nextTaskId = 1;

    /** Loads the seed file and starts listening on 127.0.0.1:port (0 = a free port). */
    public ReplacementServer(int port, Path seedFile) throws IOException {
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(r, JsonObject.class);
        }
        districts = seed.getAsJsonArray("districts");
        plantTypes = seed.getAsJsonArray("plantTypes");
        for (JsonElement e : seed.getAsJsonArray("courtCases")) {
            cases.computeIfAbsent(str(e.getAsJsonObject(), "contact"), k -> new ArrayList<>()).add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("citizens")) citizens.put(str(e.getAsJsonObject(), "contact"), e.getAsJsonObject());
        imageDir = Files.createTempDirectory("replacement-server-images");

        String court = "/smcs/", citizen = "/smcs/citizens/", growth = "/growth_api/api/Master/";
        route(court + "generateotpforMobile", "POST", Kind.OTP, this::courtOtp);
        route(court + "restService/restLogin", "POST", Kind.RESPONSE, this::courtLogin);
        route(court + "restService/litigantsTask", "POST", Kind.RESPONSE, this::courtTask);
        route(court + "restService/viewlitigantsTask", "POST", Kind.RESPONSE, this::courtHistory);
        route(citizen + "district", "GET", Kind.RESPONSE, q -> new Reply(districts.deepCopy(), "District list"));
        route(citizen + "get_plant_list", "GET", Kind.RESPONSE, q -> new Reply(plantTypes.deepCopy(), "Plant list"));
        route(citizen + "generate_otp_for_citizen_mobile", "POST", Kind.OTP, this::citizenOtp);
        route(citizen + "validate_otp", "POST", Kind.RESPONSE, this::citizenValidate);
        route(citizen + "restCitiRegistration", "POST", Kind.RESPONSE, this::citizenRegister);
        route(citizen + "citizensTask", "POST", Kind.RESPONSE, this::citizenTask);
        route(citizen + "viewCitizensTask", "POST", Kind.RESPONSE, this::citizenHistory);
        route(growth + "GetCitizenPlantation", "POST", Kind.API, this::getPlantations);
        route(growth + "InsertGrowthRecord", "POST", Kind.API, this::insertGrowth);

        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
        log("listening on http://127.0.0.1:" + getPort() + "/ (seed " + seedFile + ", pictures in " + imageDir + ")");
    }

    private void route(String path, String method, Kind kind, Handler handler) {
        routes.put(path, new Route(method, kind, handler));
    }

    public static ReplacementServer start(int port) throws IOException {
        return new ReplacementServer(port, Paths.get(DEFAULT_SEED));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        ReplacementServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Replacement server running at http://127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    public int getPort() { return http.getAddress().getPort(); }

    /** The current OTP of that mobile number (as sent by the last OTP request), or null. */
    public String latestOtp(String mobile) { return otps.get(mobile); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> files = Files.walk(imageDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // the temp directory is left behind
        }
    }

    // ---- HTTP plumbing ----

    private final class Req {
        final Map<String, String> query = new HashMap<>();
        final String base;
        final byte[] body;
        JsonObject json;

        Req(HttpExchange ex) throws IOException {
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) query.put(dec(pair.substring(0, i)), dec(pair.substring(i + 1)).trim());
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        }

        String param(String name) { return query.getOrDefault(name, ""); }

        JsonObject json() {
            try {
                if (json == null) json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            } catch (RuntimeException e) {
                throw new Fail("Invalid request body");
            }
            if (json == null) throw new Fail("Empty request body");
            return json;
        }

        String imageUrl(String mobile, String file) { return base + "/images/" + mobile + "/" + file; }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                serveImage(ex, path);
                return;
            }
            Route route = routes.get(path);
            if (route == null || !route.method.equals(ex.getRequestMethod())) {
                send(ex, route == null ? 404 : 405, "text/plain", (route == null ? "Not found" : "Method not allowed").getBytes());
                return;
            }
            Req q = new Req(ex);
            boolean ok = true;
            Reply reply;
            try {
                synchronized (this) { reply = route.handler.handle(q); }
            } catch (Fail f) {
                ok = false;
                reply = new Reply(JsonNull.INSTANCE, f.getMessage());
            }
            log(ex.getRequestMethod() + " " + path + " -> " + (ok ? "ok" : "failed") + ": " + reply.message);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope(route.kind, ok, reply)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(Kind kind, boolean ok, Reply r) {
        JsonObject o = new JsonObject();
        JsonElement data = r.data == null ? JsonNull.INSTANCE : r.data;
        switch (kind) {
            case OTP -> {
                o.addProperty("success", ok);
                o.addProperty("successMessage", ok ? r.message : null);
                o.addProperty("errorMessage", ok ? null : r.message);
            }
            case RESPONSE -> {
                o.addProperty("isSuccess", ok);
                o.addProperty("message", r.message);
                o.add("data", data);
            }
            case API -> {
                o.add("data", data);
                o.addProperty("message", r.message);
                o.addProperty("isSuccess", ok);
                o.addProperty("dataLength", data.isJsonArray() ? data.getAsJsonArray().size() : data.isJsonNull() ? 0 : 1);
                o.addProperty("responseCode", ok ? 200 : 400);
            }
        }
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private void serveImage(HttpExchange ex, String path) throws IOException {
        String[] parts = path.substring("/images/".length()).split("/");
        Path file = parts.length == 2 && MOBILE.matcher(parts[0]).matches() && FILE_NAME.matcher(parts[1]).matches()
                ? imageDir.resolve(parts[0]).resolve(parts[1]) : null;
        if (file == null || !Files.isRegularFile(file) || !"GET".equals(ex.getRequestMethod())) {
            send(ex, 404, "text/plain", "Not found".getBytes());
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        send(ex, 200, "image/jpeg", bytes);
    }

    private static void log(String message) { System.out.println("[replacement-server] " + message); }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static double num(JsonObject o, String key, boolean required) {
        String s = str(o, key);
        if (s.isEmpty() && required) throw new Fail("Missing " + key);
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail("Invalid " + key);
        }
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** Decodes the Base64 picture (line breaks allowed), checks it is an image and stores it. */
    private String savePicture(String mobile, String base64, String name) throws IOException {
        if (base64.isEmpty()) throw new Fail("Picture is missing");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Fail("Picture is not valid Base64");
        }
        if (!isJpeg(bytes)) throw new Fail("Picture is not an image");
        Path dir = Files.createDirectories(imageDir.resolve(mobile));
        Files.write(dir.resolve(name), bytes);
        return name;
    }

    private static boolean isJpeg(byte[] b) {
        return b.length > 20 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8;
    }

    private void newOtp(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobile, code);
        log("SMS to " + mobile + ": your OTP is " + code);
    }

    private void checkOtp(String mobile, String otp) {
        String current = otps.get(mobile);
        if (current == null) throw new Fail("No OTP was requested for this mobile number");
        if (!current.equals(otp)) throw new Fail("Invalid OTP");
    }

    private List<JsonObject> casesOf(String contact) {
        List<JsonObject> list = cases.get(contact);
        if (list == null) throw new Fail("No case is registered with this mobile number");
        return list;
    }

    private JsonObject citizen(String mobile) {
        JsonObject c = citizens.get(mobile);
        if (c == null) throw new Fail("No citizen is registered with this mobile number");
        if (num(c, "activeStatus", false) == 0) throw new Fail("This account is inactive");
        return c;
    }

    private String districtName(String distCd) {
        for (JsonElement d : districts) if (str(d.getAsJsonObject(), "distCd").equals(distCd)) return str(d.getAsJsonObject(), "distNm");
        return null;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(o -> a.add(o.deepCopy()));
        return a;
    }

    // ---- court service ----

    private Reply courtOtp(Req q) {
        String mobile = q.param("mobileNumber");
        casesOf(mobile);
        newOtp(mobile);
        return new Reply(null, "OTP sent to " + mobile);
    }

    private Reply courtLogin(Req q) {
        String contact = q.param("contact");
        List<JsonObject> list = casesOf(contact);
        checkOtp(contact, q.param("otp"));
        return new Reply(array(list), "Login successful");
    }

    private Reply courtTask(Req q) throws IOException {
        JsonObject b = q.json();
        String contact = str(b, "contact"), caseId = str(b, "caseId");
        if (casesOf(contact).stream().noneMatch(c -> str(c, "caseId").equals(caseId))) {
            throw new Fail("Case " + caseId + " is not assigned to this contact");
        }
        double lat = num(b, "latitude", true), lng = num(b, "longitude", true), accuracy = num(b, "accuracy", false);
        int id = nextTaskId;
        String picture = savePicture(contact, str(b, "picture"), "Task_" + id + ".jpg");
        nextTaskId++;
        JsonObject t = new JsonObject();
        t.addProperty("contact", contact);
        t.addProperty("caseId", caseId);
        t.addProperty("address", str(b, "address"));
        t.addProperty("picture", picture);
        t.addProperty("capturedOn", now());
        // a real fix (not 0,0) within 100 m accuracy counts as a verified location
        t.addProperty("locationStatus", (lat != 0 || lng != 0) && accuracy <= 100);
        courtTasks.add(t);
        return new Reply(null, "Task submitted successfully");
    }

    private Reply courtHistory(Req q) {
        String contact = q.param("contact"), caseId = q.param("caseId");
        casesOf(contact);
        List<JsonObject> out = new ArrayList<>();
        for (int i = courtTasks.size() - 1; i >= 0; i--) {
            JsonObject t = courtTasks.get(i);
            if (!str(t, "contact").equals(contact) || !str(t, "caseId").equals(caseId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("address", str(t, "address"));
            o.addProperty("capturedOn", str(t, "capturedOn"));
            o.add("locationStatus", t.get("locationStatus"));
            o.addProperty("caseId", str(t, "caseId"));
            o.addProperty("picture", q.imageUrl(contact, str(t, "picture")));
            out.add(o);
        }
        return new Reply(array(out), out.size() + " task(s) found");
    }

    // ---- citizen portal ----

    private Reply citizenOtp(Req q) {
        String mobile = q.param("contact");
        if (!MOBILE.matcher(mobile).matches()) throw new Fail("Invalid mobile number");
        newOtp(mobile);
        return new Reply(null, "OTP sent to " + mobile);
    }

    private JsonObject newProfile(String mobile, int activeStatus) {
        JsonObject p = GSON.fromJson("{name:null,otp:0,otpStatus:1,sex:'',address:null,district_cd:null}", JsonObject.class);
        p.addProperty("id", String.valueOf(nextCitizenId++));
        p.addProperty("contact", mobile);
        p.addProperty("activeStatus", activeStatus);
        return p;
    }

    private Reply citizenValidate(Req q) {
        String mobile = q.param("contact");
        checkOtp(mobile, q.param("otp"));
        return new Reply(citizens.computeIfAbsent(mobile, m -> newProfile(m, 1)).deepCopy(), "OTP verified");
    }

    private Reply citizenRegister(Req q) {
        JsonObject b = q.json();
        String mobile = str(b, "contact");
        if (!MOBILE.matcher(mobile).matches()) throw new Fail("Invalid mobile number");
        if (str(b, "name").isEmpty()) throw new Fail("Name is required");
        if (districtName(str(b, "district_cd")) == null) throw new Fail("Unknown district");
        JsonObject old = citizens.get(mobile);
        // an existing profile keeps its activeStatus
        JsonObject p = old != null ? old.deepCopy() : newProfile(mobile, b.has("activeStatus") ? (int) num(b, "activeStatus", false) : 1);
        for (String k : new String[] {"name", "sex", "address", "district_cd"}) p.addProperty(k, str(b, k));
        p.addProperty("otpStatus", b.has("otpStatus") ? (int) num(b, "otpStatus", false) : 1);
        citizens.put(mobile, p);
        return new Reply(p.deepCopy(), old != null && !str(old, "name").isEmpty() ? "Profile updated successfully" : "Profile registered successfully");
    }

    private Reply citizenTask(Req q) throws IOException {
        JsonObject b = q.json();
        String mobile = str(b, "mobileNo"), plantId = str(b, "plantId");
        JsonObject profile = citizen(mobile);
        JsonObject plant = null;
        for (JsonElement e : plantTypes) if (str(e.getAsJsonObject(), "id").equals(plantId)) plant = e.getAsJsonObject();
        if (plant == null) throw new Fail("Unknown plant type " + plantId);
        if (str(plant, "name").equals("others") && str(b, "plantOther").isEmpty()) throw new Fail("Plant name is required for others");
        double lat = num(b, "latitude", true), lng = num(b, "longitude", true);
        int id = nextPlantationId;
        String picture = savePicture(mobile, str(b, "picture"), "Image1_" + id + ".jpg");
        nextPlantationId++;
        String time = now(), dist = str(profile, "district_cd"), distName = districtName(dist);
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("address", str(b, "address"));
        p.addProperty("captured_on", time);
        p.addProperty("latitude", lat);
        p.addProperty("longitude", lng);
        p.addProperty("mobile_no", mobile);
        p.addProperty("picture", picture);
        p.addProperty("remark", str(b, "remark"));
        p.addProperty("dist_cd", dist);
        p.add("picture2", JsonNull.INSTANCE);
        p.add("latitude2", JsonNull.INSTANCE);
        p.add("longitude2", JsonNull.INSTANCE);
        p.add("picture2_captured_on", JsonNull.INSTANCE);
        p.addProperty("district_name", distName == null ? "" : distName);
        plantations.add(p);
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("taskId", String.valueOf(nextTaskId++));
        t.addProperty("mobile_no", mobile);
        t.addProperty("picture", picture);
        t.addProperty("remark", str(b, "remark"));
        t.addProperty("address", str(b, "address"));
        t.addProperty("capturedOn", time);
        t.addProperty("locationStatus", num(b, "location_status", false) == 1);
        t.addProperty("distance", num(b, "distance", false));
        citizenTasks.add(t);
        return new Reply(null, "Plantation submitted successfully");
    }

    private Reply citizenHistory(Req q) {
        String mobile = q.param("contact");
        if (!citizens.containsKey(mobile)) throw new Fail("No citizen is registered with this mobile number");
        List<JsonObject> out = new ArrayList<>();
        for (int i = citizenTasks.size() - 1; i >= 0; i--) {
            JsonObject t = citizenTasks.get(i);
            if (!str(t, "mobile_no").equals(mobile)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "taskId", "remark", "address", "capturedOn", "locationStatus", "distance"}) o.add(k, t.get(k));
            o.addProperty("picture", q.imageUrl(mobile, str(t, "picture")));
            out.add(o);
        }
        return new Reply(array(out), out.size() + " record(s) found");
    }

    // ---- growth service ----

    private Reply getPlantations(Req q) {
        String mobile = str(q.json(), "mobile_no");
        if (mobile.isEmpty()) throw new Fail("mobile_no is required");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : plantations) if (str(p, "mobile_no").equals(mobile)) out.add(p);
        return new Reply(array(out), out.size() + " plantation(s) found");
    }

    private Reply insertGrowth(Req q) throws IOException {
        JsonObject b = q.json();
        int id = (int) num(b, "id", true);
        JsonObject p = plantations.stream().filter(x -> x.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Fail("Plantation " + id + " not found"));
        String mobile = str(b, "mobile_no");
        if (!str(p, "mobile_no").equals(mobile)) throw new Fail("Plantation " + id + " is not registered by this mobile number");
        double lat = num(b, "latitude2", true), lng = num(b, "longitude2", true);
        String ext = str(b, "imgext").toLowerCase().matches("[a-z]{2,5}") ? str(b, "imgext").toLowerCase() : "jpeg";
        String picture = savePicture(mobile, str(b, "image64"), "Image2_" + id + "_" + System.currentTimeMillis() + "." + ext);
        p.addProperty("picture2", picture);
        p.addProperty("latitude2", lat);
        p.addProperty("longitude2", lng);
        p.addProperty("picture2_captured_on", now());
        return new Reply(null, "Growth record saved successfully");
    }
}
