// Stand-in for the shop's backend (test code): one parsed HTTP request - form fields, query
// parameters and JSON body, read the way Retrofit's @Field, @Query and @Body send them.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    public final String method;
    /** First path segment: the service ("api", "otp", "faq", "midtrans", "unikas", "ovo", "files"). */
    public final String service;
    /** Path below the service, without leading or trailing "/", e.g. "Master" or "inbox/GetInbox". */
    public final String path;
    /** The bare word of the query string, e.g. "Login" in "Master?Login"; null if none. */
    public final String action;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** The JSON body, or null when the body is not JSON. */
    public final JsonElement json;

    Request(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase();
        String raw = ex.getRequestURI().getRawPath();
        List<String> segs = new ArrayList<>();
        for (String s : raw.split("/")) if (!s.isEmpty()) segs.add(decode(s.replace("+", "%2B")));
        service = segs.isEmpty() ? "" : segs.remove(0);
        path = String.join("/", segs);
        String act = null;
        String rq = ex.getRequestURI().getRawQuery();
        if (rq != null) {
            for (String t : rq.split("&")) {
                if (t.isEmpty()) continue;
                int eq = t.indexOf('=');
                if (eq < 0 && act == null) act = decode(t);
                else if (eq < 0) query.put(decode(t), "");
                else query.put(decode(t.substring(0, eq)), decode(t.substring(eq + 1)));
            }
        }
        action = act;
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
            if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = headers.getOrDefault("content-type", "").toLowerCase();
        JsonElement j = null;
        if (type.contains("application/x-www-form-urlencoded")) {
            for (String t : body.split("&")) {
                if (t.isEmpty()) continue;
                int eq = t.indexOf('=');
                if (eq < 0) form.put(decode(t), "");
                else form.put(decode(t.substring(0, eq)), decode(t.substring(eq + 1)));
            }
        } else if (type.contains("json") && !body.trim().isEmpty()) {
            j = new JsonParser().parse(body);
        }
        json = j;
    }

    /** A sent value by key: form field, query parameter, path parameter or top-level JSON key. */
    public String s(String key) {
        if (form.containsKey(key)) return form.get(key);
        if (query.containsKey(key)) return query.get(key);
        if (pathParams.containsKey(key)) return pathParams.get(key);
        if (json != null && json.isJsonObject()) return Json.str(json.getAsJsonObject(), key);
        return null;
    }

    /** Like s(key) but "" for a missing key. */
    public String str(String key) {
        String v = s(key);
        return v == null ? "" : v.trim();
    }

    public int i(String key) {
        return (int) d(key);
    }

    public long l(String key) {
        try {
            return Long.parseLong(str(key));
        } catch (NumberFormatException e) {
            return (long) d(key);
        }
    }

    public double d(String key) {
        try {
            String v = str(key);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** "POST api/Master?Login" - for the log. */
    public String describe() {
        return method + " " + service + "/" + path + (action == null ? "" : "?" + action);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
