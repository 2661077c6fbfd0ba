/*
 * Stand-in backend (see StubServer): Qiniu's form upload at http://upload.qiniup.com/, which the
 * hosts file points here. It takes the multipart form that the Qiniu SDK sends (fields "token",
 * "key" and "file"), refuses a token that the backend did not give out, keeps the file's bytes
 * in memory under its key and answers as Qiniu does: {"key": ..., "hash": ...}. Without a key the
 * key is the file's hash (Qiniu's etag: URL-safe base64 of 0x16 and the SHA-1 of the bytes).
 */
package backend;

import static backend.StubServer.store;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class UploadApi {

    static void register() {
        StubServer.onRaw("/", UploadApi::upload);
    }

    private static void upload(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if ("POST".equals(exchange.getRequestMethod()) && at >= 0) {
            // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + type.substring(at + 9))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) {
                    continue;
                }
                String field = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(head + 4, part.lastIndexOf("\r\n"));
                if ("file".equals(field)) {
                    file = value.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    fields.put(field, value);
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        int status;
        synchronized (store) {
            if (file == null) {
                status = 400;
                answer.put("error", "file is missing");
            } else if (!store.uploadTokens.contains(fields.get("token"))) {
                status = 401;
                answer.put("error", "bad token");
            } else {
                String hash = etag(file);
                String key = fields.containsKey("key") ? fields.get("key") : hash;
                store.uploads.put(key, file);
                status = 200;
                answer.put("key", key);
                answer.put("hash", hash);
            }
        }
        System.out.println("backend: POST upload -> " + status);
        byte[] json = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    private static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tag = new byte[sha1.length + 1];
            tag[0] = 0x16;
            System.arraycopy(sha1, 0, tag, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(tag);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
