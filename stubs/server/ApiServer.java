/*
 * Stands in for the app's server: the Retrofit API (app.api.PrinterService, base https://api.example) and the
 * file host (pms.service.example). A plain JDK HTTP server on localhost that answers every endpoint the app
 * calls in its envelope {code, msg, ok, dataType, level, data} (success is code 0). Templates and uploaded files
 * are kept and served back; categories, goods, tags, sizes, graphics, banners, popups, equipment, firmware and
 * software versions come from the JSON files of the data folder beside it (stubs/server-data, where "{base}"
 * stands for this server's address); its files/ folder is served under /files/, and its site/ folder's pages under
 * /site/ (the maker's web pages, where {lang}, {equipment}, ... take the query's values). Excel files are read with
 * Apache POI, plain text is turned into PDF with PDFBox. Start: ApiServer.start(0) from a test (0 picks a free
 * port; port() tells it), or main [port [dataDir]] for the start command. Another data folder (data) needs only the
 * files that differ (the rest come from stubs/server-data); its errors.json ({"path": "message"}) makes those
 * endpoints answer code 500 with that message. The device sign-in (login/getCaptcha, login) hands out captchas,
 * employee ids and tokens; a request carrying a token it did not hand out is answered 401.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public final class ApiServer {
    private final HttpServer http;
    private static final File DEFAULT_DATA = new File("stubs/server-data");
    /** The data folder; a test or the start command may point it elsewhere. */
    public volatile File data;
    private final Gson gson = new Gson();
    private final List<JsonObject> templates = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();
    /** Printer serial numbers recorded through /support/operateLog/recordPrinterSn, in order. */
    public final List<String> recordedSns = new CopyOnWriteArrayList<>();
    private int nextId = 1;
    /** The device sign-in: captcha texts by captcha uuid, employee ids by device uuid, and the tokens handed out. */
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Integer> employees = new HashMap<>();
    private final Map<String, Integer> tokens = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * The sign-in's AES-128/CBC key and IV, shared with the app: the plain literals that its PrintRepository
     * encrypts the login request and decrypts the login answer with.
     */
    private static final byte[] SIGN_IN_KEY = "AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8);
    private static final byte[] SIGN_IN_IV = "0000000000000000".getBytes(StandardCharsets.UTF_8);

    private ApiServer(int port, File data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        for (JsonElement t : load("templates.json")) {
            templates.add(t.getAsJsonObject());
            nextId = Math.max(nextId, t.getAsJsonObject().get("templateId").getAsInt() + 1);
        }
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, new File(System.getProperty("server.data", DEFAULT_DATA.getPath())));
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 1) System.setProperty("server.data", args[1]);
        System.out.println("stand-in server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] in = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Object out;
        try {
            out = answer(ex.getRequestMethod(), path, ex, in);
        } catch (Exception e) {
            out = fail(500, "server error: " + e);
        }
        byte[] body = out instanceof byte[] ? (byte[]) out : gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "application/octet-stream" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(out == null ? 404 : 200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Object answer(String method, String path, HttpExchange ex, byte[] in) throws Exception {
        JsonObject req = in.length > 0 && !isMultipart(ex) ? asObject(JsonParser.parseString(new String(in, StandardCharsets.UTF_8))) : new JsonObject();
        File errors = new File(data, "errors.json");
        if (errors.isFile()) {
            JsonElement error = JsonParser.parseString(Files.readString(errors.toPath())).getAsJsonObject().get(path);
            if (error != null) return fail(500, error.getAsString());
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token != null && !tokens.containsKey(token)) return fail(401, "unknown token");
        if (path.startsWith("files/")) {
            File f = file(path);
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        }
        if (path.startsWith("site/")) { // the maker's web pages (privacy, agreement, tutorial, feedback)
            File f = file(path + ".html");
            if (!f.isFile()) return null;
            String page = Files.readString(f.toPath());
            for (String pair : String.valueOf(ex.getRequestURI().getQuery()).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) page = page.replace("{" + kv[0] + "}", kv[1].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
            }
            return page.getBytes(StandardCharsets.UTF_8);
        }
        if (path.startsWith("support/file/download/")) {
            byte[] b = files.get(path.substring(path.lastIndexOf('/') + 1));
            return b != null ? b : new byte[0];
        }
        if (method.equals("DELETE") && path.startsWith("templates/delete/")) {
            return templates.removeIf(t -> t.get("templateId").getAsString().equals(path.substring(17)))
                    ? ok(null) : fail(404, "template not found");
        }
        switch (path) {
            case "templates/add": return ok(saveTemplate(new JsonObject(), req));
            case "templates/update": {
                for (JsonObject t : templates) {
                    if (same(t.get("templateId"), req.get("templateId"))) return ok(saveTemplate(t, req));
                }
                return fail(404, "template not found");
            }
            case "templates/batchDelete": {
                JsonArray ids = JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonArray();
                templates.removeIf(t -> ids.contains(t.get("templateId")));
                return ok(null);
            }
            case "templates/queryPage": return ok(page(filter(new ArrayList<>(templates), req, "userId", "categoryId", "width", "height"), req));
            case "templates/sizeList": return ok(load("sizes.json"));
            case "tags/queryPage": return ok(page(filter(load("tags.json"), req, "categoryId", "width", "height"), req));
            case "topicMachines/queryPage": return ok(page(filter(load("topic-templates.json"), req, "categoryId", "width", "height"), req));
            case "goods/query": return ok(page(filter(load("goods.json"), req, "categoryId"), req));
            case "category/tree": return ok(filter(load("categories.json"), req, "parentId", "categoryType", "equipmentId"));
            case "topicMachines/queryCategories": return ok(filter(load("topic-categories.json"), req, "parentId", "categoryType", "equipmentId"));
            case "resource/get-graphic-category": return ok(load("graphic-category.json"));
            case "resource/get-graphic-images": {
                JsonObject q = new JsonObject();
                q.addProperty("categoryId", String.valueOf(ex.getRequestURI().getQuery()).replaceAll(".*categoryId=(\\d+).*", "$1"));
                JsonObject p = page(filter(load("graphic-images.json"), q, "categoryId"), q);
                JsonObject d = new JsonObject();
                d.addProperty("current", p.get("pageNum").getAsInt());
                d.add("pages", p.get("pages"));
                d.add("records", p.get("list"));
                d.add("size", p.get("pageSize"));
                d.add("total", p.get("total"));
                return ok(d);
            }
            case "banners/queryList": return ok(filter(load("banners.json"), req, "platform"));
            case "popup/queryList": return ok(filter(load("popups.json"), req, "platform"));
            case "platformEquipments/supportedEquipment":
            case "equipments/allItems": return ok(load("equipment.json"));
            case "firmwares/newest": {
                for (JsonElement f : filter(load("firmware.json"), req, "equipmentId", "platform")) {
                    JsonObject o = f.getAsJsonObject();
                    o.addProperty("newestFlag", compareVersions(str(req, "versions"), str(o, "versions")) >= 0);
                    return ok(o);
                }
                return fail(404, "No firmware is available for this printer.");
            }
            case "software/newest": {
                for (JsonElement s : filter(load("software.json"), req, "platform", "channel")) {
                    if (compareVersions(str(req, "version"), str(s.getAsJsonObject(), "version")) < 0) return ok(s);
                }
                return ok(null);
            }
            case "support/operateLog/recordPrinterSn": {
                if (str(req, "productSn").isEmpty()) return fail(400, "productSn is required");
                recordedSns.add(str(req, "productSn"));
                return ok(new com.google.gson.JsonPrimitive(""));
            }
            case "support/file/upload": return ok(store(multipart(ex, in).get("file").get(0)));
            case "support/file/batch_uploads": {
                JsonArray stored = new JsonArray();
                for (Part p : multipart(ex, in).get("multipartFiles")) stored.add(store(p));
                return ok(stored);
            }
            case "support/file/explain-excel": return explainExcel(multipart(ex, in).get("file").get(0));
            case "support/file/convert-to-pdf": return convertToPdf(multipart(ex, in).get("file").get(0));
            case "login/getCaptcha": return ok(captcha());
            case "login": return login(str(req, "encryptData"));
            default: return fail(404, "no such endpoint: " + path);
        }
    }

    /** A new captcha (CaptchaResponse.Data): its text is kept under its uuid until a login uses it. */
    private synchronized JsonObject captcha() {
        String uuid = UUID.randomUUID().toString(), text = String.format("%04d", new java.util.Random().nextInt(10000));
        captchas.put(uuid, text);
        JsonObject d = new JsonObject();
        d.addProperty("captchaBase64Image", "");
        d.addProperty("captchaText", text);
        d.addProperty("captchaUuid", uuid);
        d.addProperty("expireSeconds", 300);
        return d;
    }

    /**
     * The device sign-in (EncryptRequest): decrypts the LoginRequest, checks its captcha and its device uuid (sent as
     * loginName and deviceId; its password is not read), and answers the LoginResponse encrypted: the device's
     * employee id and a new token, which the app then sends in its "token" header.
     */
    private synchronized JsonObject login(String encryptData) throws Exception {
        JsonObject r;
        try {
            r = asObject(JsonParser.parseString(new String(signInCipher(Cipher.DECRYPT_MODE).doFinal(java.util.Base64.getDecoder().decode(encryptData)), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return fail(400, "the login request does not decrypt");
        }
        String text = captchas.remove(str(r, "captchaUuid"));
        if (text == null || !text.equals(str(r, "captchaCode"))) return fail(400, "wrong captcha");
        String device = str(r, "deviceId");
        if (device.isEmpty() || !device.equals(str(r, "loginName"))) return fail(400, "unknown device");
        int id = employees.computeIfAbsent(device, k -> 1000 + employees.size() + 1);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id);
        JsonObject answer = new JsonObject();
        answer.addProperty("employeeId", id);
        answer.addProperty("token", token);
        byte[] sealed = signInCipher(Cipher.ENCRYPT_MODE).doFinal(gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        return ok(new com.google.gson.JsonPrimitive(java.util.Base64.getEncoder().encodeToString(sealed)));
    }

    private static Cipher signInCipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(SIGN_IN_KEY, "AES"), new IvParameterSpec(SIGN_IN_IV));
        return c;
    }

    /** Fills a template row (the fields of CategoryPageBean) from an add or update request; returns the saved data. */
    private synchronized JsonObject saveTemplate(JsonObject t, JsonObject req) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (!t.has("templateId")) {
            for (String k : new String[]{"categoryId", "deviceType", "height", "paperType", "rotation", "sort", "userId", "version", "width", "goodsId", "goodsStatus", "price"}) t.addProperty(k, 0);
            for (String k : new String[]{"place", "elements", "imgUrl", "categoryName", "goodsName", "placeUrl", "templateName"}) t.addProperty(k, "");
            t.addProperty("shelvesFlag", false);
            t.addProperty("templateId", nextId++);
            t.addProperty("createTime", now);
            templates.add(t);
        }
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (e.getValue().isJsonNull() || e.getKey().equals("templateId")) continue;
            if (e.getKey().equals("elements")) t.addProperty("elements", gson.toJson(e.getValue()));
            else t.add(e.getKey(), e.getValue());
        }
        t.addProperty("updateTime", now);
        JsonObject d = t.deepCopy();
        d.add("rotate", t.get("rotation"));
        return d;
    }

    private JsonObject explainExcel(Part file) throws IOException {
        JsonArray rows = new JsonArray();
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(file.data))) {
            Sheet sheet = book.getSheetAt(0);
            DataFormatter fmt = new DataFormatter();
            int width = 0;
            for (Row r : sheet) width = Math.max(width, r.getLastCellNum());
            for (Row r : sheet) {
                JsonArray cells = new JsonArray();
                for (int c = 0; c < width; c++) cells.add(r.getCell(c) == null ? "" : fmt.formatCellValue(r.getCell(c)));
                rows.add(cells);
            }
        } catch (Exception e) {
            return fail(400, "not an Excel file: " + file.fileName);
        }
        if (rows.isEmpty()) return fail(400, "the Excel file is empty");
        JsonObject d = new JsonObject();
        d.add("heading", rows.remove(0));
        d.add("data", rows);
        d.addProperty("fileName", file.fileName);
        return ok(d);
    }

    private JsonObject convertToPdf(Part file) throws IOException {
        String name = file.fileName.toLowerCase();
        byte[] pdf;
        if (name.endsWith(".pdf")) pdf = file.data;
        else if (name.endsWith(".txt")) pdf = textToPdf(new String(file.data, StandardCharsets.UTF_8));
        else return fail(400, "cannot convert this file type: " + file.fileName);
        JsonObject stored = store(new Part("file", file.fileName.replaceAll("\\.[^.]*$", "") + ".pdf", pdf));
        JsonObject d = new JsonObject();
        d.add("fileName", stored.get("fileName"));
        d.add("fileSize", stored.get("fileSize"));
        d.add("findFileKey", stored.get("findFileKey"));
        return ok(d);
    }

    private static byte[] textToPdf(String text) throws IOException {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            List<String> lines = new ArrayList<>();
            for (String l : text.replace("\t", "    ").split("\r?\n")) {
                String clean = l.replaceAll("[^\\x20-\\x7E]", "?");
                do {
                    lines.add(clean.substring(0, Math.min(90, clean.length())));
                    clean = clean.substring(Math.min(90, clean.length()));
                } while (!clean.isEmpty());
            }
            for (int i = 0; i < lines.size(); i += 50) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.COURIER, 10);
                    cs.setLeading(14);
                    cs.newLineAtOffset(40, 750);
                    for (String l : lines.subList(i, Math.min(i + 50, lines.size()))) {
                        cs.showText(l);
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** Keeps an uploaded file under a new key and describes it as UploadFileResponse.Data. */
    private synchronized JsonObject store(Part p) {
        String key = UUID.randomUUID().toString().replace("-", "");
        files.put(key, p.data);
        fileNames.put(key, p.fileName);
        JsonObject d = new JsonObject();
        d.addProperty("fileId", files.size());
        d.addProperty("fileKey", key);
        d.addProperty("fileName", p.fileName);
        d.addProperty("fileSize", p.data.length);
        d.addProperty("fileType", p.fileName.replaceAll(".*\\.", ""));
        d.addProperty("fileUrl", baseUrl() + "support/file/download/" + key);
        d.addProperty("findFileKey", key);
        return d;
    }

    private JsonArray load(String name) throws IOException {
        String text = new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}", baseUrl())).getAsJsonArray();
    }

    private File file(String name) {
        File f = new File(data, name);
        return f.exists() ? f : new File(DEFAULT_DATA, name);
    }

    /** The rows whose fields equal the request's non-null, non-zero values for the given keys. */
    private static JsonArray filter(Iterable<? extends JsonElement> rows, JsonObject req, String... keys) {
        JsonArray out = new JsonArray();
        next:
        for (JsonElement r : rows) {
            for (String k : keys) {
                JsonElement want = req.get(k);
                if (want == null || want.isJsonNull() || want.getAsString().matches("0(\\.0)?")) continue;
                if (r.getAsJsonObject().has(k) && !same(r.getAsJsonObject().get(k), want)) continue next;
            }
            out.add(r);
        }
        return out;
    }

    private static JsonObject page(JsonArray rows, JsonObject req) {
        int num = Math.max(1, req.has("pageNum") ? req.get("pageNum").getAsInt() : 1);
        int size = Math.max(1, req.has("pageSize") ? req.get("pageSize").getAsInt() : 50);
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(num * size, rows.size()); i++) list.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("emptyFlag", list.isEmpty());
        d.add("list", list);
        d.addProperty("pageNum", num);
        d.addProperty("pageSize", size);
        d.addProperty("pages", (rows.size() + size - 1) / size);
        d.addProperty("total", rows.size());
        return d;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        if (a == null || b == null) return false;
        try {
            return Double.parseDouble(a.getAsString()) == Double.parseDouble(b.getAsString());
        } catch (NumberFormatException e) {
            return a.getAsString().equals(b.getAsString());
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static JsonObject asObject(JsonElement e) {
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = fail(0, "success");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", code);
        o.addProperty("msg", msg);
        o.addProperty("ok", code == 0);
        o.addProperty("dataType", 0);
        o.addProperty("level", "");
        o.addProperty("responseName", "");
        return o;
    }

    private record Part(String name, String fileName, byte[] data) {}

    private static boolean isMultipart(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.startsWith("multipart/");
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, List<Part>> multipart(HttpExchange ex, byte[] in) {
        String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Map<String, List<Part>> parts = new HashMap<>();
        String body = new String(in, StandardCharsets.ISO_8859_1);
        for (String seg : body.split("--" + Pattern.quote(boundary))) {
            int head = seg.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(seg.substring(0, head));
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(seg.substring(0, head));
            if (!name.find()) continue;
            String content = seg.substring(head + 4, seg.endsWith("\r\n") ? seg.length() - 2 : seg.length());
            parts.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                    .add(new Part(name.group(1), file.find() ? file.group(1) : "", content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }
}
