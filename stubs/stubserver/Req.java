// Stand-in for the app's API server, run on this machine: one request, with its parameters taken
// from the query string, a form body or a multipart body, and the answers it can give.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Req {

    final Map<String, String> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    /** The logged-in account, from the access_token header or parameter; set by a login too. */
    Store.Account user;

    Req(HttpExchange ex, Store store) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, attr(type, "boundary"));
        }
        String token = ex.getRequestHeaders().getFirst("access_token");
        user = token == null ? null : store.tokens.get(token);
        if (user == null && params.get("access_token") != null) {
            user = store.tokens.get(params.get("access_token"));
        }
    }

    String get(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    int getInt(String name, int def) {
        try {
            return Integer.parseInt(get(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static ObjectNode ok(String message, Object data) {
        ObjectNode o = fail(1, message);
        o.set("data", data instanceof JsonNode ? (JsonNode) data : Store.JSON.valueToTree(data));
        return o;
    }

    /** Reports the integral that completed tasks added, which the app announces; hidden tasks apart, by name. */
    static ObjectNode award(ObjectNode answer, List<JsonNode> tasks) {
        int integral = 0, hidden = 0;
        List<String> names = new ArrayList<>();
        for (JsonNode task : tasks) {
            if (task.path("hidden").asBoolean()) {
                hidden += task.get("award").asInt();
                names.add(task.get("name").asText());
            } else {
                integral += task.get("award").asInt();
            }
        }
        if (integral > 0) {
            answer.put("complete_task_award_integral", integral);
        }
        if (hidden > 0) {
            answer.put("complete_hidden_task_award_integral", hidden);
            answer.put("complete_hidden_task_award_title", String.join("、", names));
        }
        return answer;
    }

    /** One page (1-based) of a list, as the app's AbsList reads it. */
    static ObjectNode page(List<? extends JsonNode> all, int page, int pageSize) {
        pageSize = pageSize > 0 ? pageSize : 20;
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("totalRows", all.size());
        o.put("totalPages", (all.size() + pageSize - 1) / pageSize);
        o.putArray("list").addAll(slice(all, page, pageSize));
        return o;
    }

    /** The items of one page (from 1; pages and sizes below 1 count as 1). */
    static <T> List<T> slice(List<T> all, int page, int pageSize) {
        pageSize = Math.max(pageSize, 1);
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    ObjectNode page(List<? extends JsonNode> all) {
        return page(all, getInt("page", 1), getInt("pagesize", 20));
    }

    static ObjectNode fail(int status, String message) {
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("status", status);
        o.put("message", message);
        o.putNull("data");
        return o;
    }

    private void parseForm(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(all, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= all.length || (all[start] == '-' && all[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(all, delim, start);
            int headEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(all, headEnd + 4, next);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                files.put(name, content);
                fileNames.put(name, fileName);
            }
            pos = next;
        }
    }

    /** A name=value or name="value" attribute of a header, e.g. a part's name or filename. */
    private static String attr(String header, String name) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=(?:\"([^\"]*)\"|([^;\\s]*))").matcher(header);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
