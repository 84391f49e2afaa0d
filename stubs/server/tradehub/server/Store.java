/*
 * Part of the replacement backend (stubs/server): the state it keeps, as tables of rows (plain
 * Maps), seeded from every stubs/seed/*.json file ({"table": [rows], ...}; tables of the same name
 * are joined).
 */
package tradehub.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Requests are served while holding this store's lock; the lookups take it too, so that tests
 * may read the store while the app's requests are answered.
 */
public class Store {
    /** The names of the user types 1 to 3 (userType % 4 indexes it). */
    public static final String[] TYPE_NAMES = {"", "个人", "企业", "政府"};
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static Store load(File dir) throws IOException {
        Store store = new Store();
        File[] seeds = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (seeds == null) {
            throw new IOException("no seed folder " + dir.getAbsolutePath());
        }
        Arrays.sort(seeds);
        for (File seed : seeds) {
            Map<String, Object> all = (Map<String, Object>) Json.parse(
                    new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> e : all.entrySet()) {
                for (Object row : (List<Object>) e.getValue()) {
                    store.table(e.getKey()).add((Map<String, Object>) row);
                }
            }
        }
        for (Map<String, Object> f : store.table("files")) {
            store.files.put(String.valueOf(f.get("name")),
                    String.valueOf(f.get("content")).getBytes(StandardCharsets.UTF_8));
        }
        return store;
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose field, as text, equals value; null if none. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** One more than the largest int in the field. */
    public synchronized int nextId(String table, String idField) {
        int max = 0;
        for (Map<String, Object> row : table(table)) {
            Object v = row.get(idField);
            if (v != null) {
                max = Math.max(max, Integer.parseInt(String.valueOf(v)));
            }
        }
        return max + 1;
    }

    public Map<String, Object> user(Object userId) {
        return find("users", "userid", userId);
    }

    public Map<String, Object> userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    /** The follows rows of the user on the resource (of the resType; "0" for a user). */
    public List<Map<String, Object>> follows(Object userId, Object resId, String resType) {
        return where("follows", f -> String.valueOf(f.get("userId")).equals(String.valueOf(userId))
                && String.valueOf(f.get("resId")).equals(String.valueOf(resId))
                && resType.equals(String.valueOf(f.get("resType"))));
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    public void putFile(String name, byte[] content) {
        files.put(name, content);
    }

    /** Page (from 1) of the rows, size to a page. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The value as text, "" for none. */
    public static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    public static String text(Map<String, Object> row, String field) {
        return str(row.get(field));
    }

    /** The value as text; def when it is none or "". */
    public static String text(Map<String, Object> row, String field, String def) {
        Object v = row.get(field);
        return v == null || String.valueOf(v).isEmpty() ? def : String.valueOf(v);
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** "min-max" in yuan, or "min－亿" for min and above; blank = any. */
    public static boolean inRange(Object investment, String range) {
        if (blank(range)) {
            return true;
        }
        String[] parts = range.split("[-－]");
        double v = money(investment);
        double min = Double.parseDouble(parts[0]);
        double max = parts.length > 1 && parts[1].matches("[0-9.]+") ? Double.parseDouble(parts[1]) : Double.MAX_VALUE;
        return v >= min && v < max;
    }

    public static int num(Object v) {
        return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v));
    }

    public static double money(Object v) {
        return v == null ? 0.0 : Double.parseDouble(String.valueOf(v));
    }

    public static String img(String name) {
        return StubServer.BASE + "img/" + name + ".png";
    }

    /** A small HTML page showing a title and a text. */
    public static byte[] htmlPage(Object title, Object text) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><p>"
                + esc(text) + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(Object o) {
        return str(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
