package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request's values, whichever way the app sent them: a JSON body, form fields, multipart
 * parts (text values and files) or the query string.
 */
public class Request {

    public final String path;
    public final StubServer server;
    private JsonObject json = new JsonObject();
    private final Map<String, String> fields = new HashMap<>();
    private final Map<String, List<byte[]>> files = new HashMap<>();

    Request(HttpExchange exchange, StubServer server) throws IOException {
        this.server = server;
        path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(exchange.getRequestBody());
        if (type.startsWith("application/json")) {
            JsonElement parsed = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                json = parsed.getAsJsonObject();
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        }
    }

    /** The body as JSON (empty when the request was not JSON). */
    public JsonObject json() {
        return json;
    }

    /** A value by name, or null. */
    public String str(String name) {
        JsonElement value = json.get(name);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return fields.get(name);
    }

    /** A value by name that must be there. */
    public String need(String name) throws ApiError {
        String value = str(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(40001, "missing " + name);
        }
        return value;
    }

    public int num(String name, int otherwise) {
        String value = str(name);
        try {
            return value == null || value.isEmpty() ? otherwise : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** An uploaded file part (the first of that name), or null. */
    public byte[] file(String name) {
        return files.containsKey(name) ? files.get(name).get(0) : null;
    }

    /** Every uploaded file part of that name, in the order sent. */
    public List<byte[]> files(String name) {
        return files.containsKey(name) ? files.get(name) : Collections.emptyList();
    }

    /** The user the request's uid names; an unknown uid has lost its session. */
    public Store.User user() throws ApiError {
        Store.User user = server.store.userByUid(str("uid"));
        if (user == null) {
            throw new ApiError(StubServer.LOGOUT, "not logged in");
        }
        return user;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, marker, 0);
        while (at >= 0) {
            int start = at + marker.length + 2;
            int next = indexOf(body, marker, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            // the first name="..." (a file part also has filename="..." after it)
            String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            int nested = headers.toLowerCase().indexOf("content-type: multipart/");
            if (nested >= 0) {
                // a list of files sent as one part holds them as parts of its own
                String type = headers.substring(nested).split("\r\n")[0];
                parseMultipart(content, type.substring(type.indexOf("boundary=") + 9));
            } else if (headers.contains("filename=")) {
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(content);
            } else {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
