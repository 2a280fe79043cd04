/*
 * Part of the stand-in backend (see StubServer): one request, its fields (query and form merged,
 * as the app sends some fields in the query string) and its uploaded files.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Request {
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();
    private final Store store;

    Request(String path, Store store) {
        this.path = path;
        this.store = store;
    }

    /** A field as sent, "" when missing. */
    String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    int num(String name, int fallback) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The required field, or a refusal naming it. */
    String need(String name) {
        String v = str(name);
        if (v.isEmpty()) {
            throw new Refusal("1001", "缺少参数" + name);
        }
        return v;
    }

    /** The user the token belongs to (and userId, when sent, must be theirs); else "1005". */
    User user() {
        User u = store.byToken(str("token"));
        if (u == null || (!str("userId").isEmpty() && num("userId", -1) != u.userId)) {
            throw new Refusal("1005", "登录已失效，请重新登录");
        }
        return u;
    }

    /** The user named by userId without a token (calls that only need it for flags); null if none. */
    User viewer() {
        return store.user(num("userId", 0));
    }

    static class Upload {
        final String fileName;
        final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }
}
