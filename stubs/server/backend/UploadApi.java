/*
 * Stand-in backend (see StubServer): upload tokens and the upload host that the Qiniu stand-in
 * posts to (upload.qiniup.com, which the hosts file points here). A token names its bucket (common
 * for images, audio, video) and its user; an upload with a token that the server gave is kept in
 * memory under a fresh key, and the answer carries the key, a hash and what the bucket's files are
 * read for (image size and format, audio length and codec, video length and size), as the app's
 * uploaders read them. The files are served back from the token's domain (media.app.example, which
 * the hosts file also points here).
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.store;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

class UploadApi {

    /** Where the uploaded files are served from, as the token's domain names it. */
    static final String DOMAIN = "http://media.app.example";

    private static final Gson gson = new Gson();

    static void register() {
        on("/huotui/qiniu/common/token", call -> token(call, "common"));
        on("/api/qiniu/common/token", call -> token(call, "common"));
        on("/api/qiniu/audio/token", call -> token(call, "audio"));
        on("/api/qiniu/video/token", call -> token(call, "video"));
        StubServer.onRaw("/", UploadApi::upload);
        StubServer.onRaw(DOMAIN.substring("http://".length()), UploadApi::file);
    }

    /** An uploaded file, by its key, with the content type that its bytes show. */
    private static void file(HttpExchange exchange) throws IOException {
        byte[] file;
        synchronized (store) {
            file = store.uploads.get(exchange.getRequestURI().getPath().substring(1));
        }
        System.out.println("backend: " + exchange.getRequestMethod() + " file -> " + (file == null ? 404 : 200));
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
        }
    }

    private static Object token(StubServer.Call call, String bucket) throws StubServer.ApiError {
        Store.User user = call.user();
        String token = bucket + ":" + user.id + ":" + UUID.randomUUID().toString().replace("-", "");
        store.uploadTokens.put(token, bucket + "/" + user.id);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token", token);
        answer.put("domain", DOMAIN);
        return answer;
    }

    /** A form upload: fields "token", "key" (optional) and "file". */
    private static void upload(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        Map<String, byte[]> form = parseMultipart(exchange);
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
        byte[] file = form.get("file");
        synchronized (store) {
            String bucket = store.uploadTokens.get(token);
            if (!"POST".equals(exchange.getRequestMethod()) || file == null) {
                status = 400;
                answer.put("error", "file is missing");
            } else if (bucket == null) {
                status = 401;
                answer.put("error", "bad token");
            } else {
                String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8)
                        : UUID.randomUUID().toString().replace("-", "");
                store.uploads.put(key, file);
                answer.put("key", key);
                answer.put("hash", hash(file));
                answer.put("fileSize", file.length);
                if (bucket.startsWith("common/")) {
                    imageInfo(file, answer);
                } else if (bucket.startsWith("audio/")) {
                    wavInfo(file, answer);
                } else if (bucket.startsWith("video/")) {
                    mp4Info(file, 0, file.length, answer);
                    if (answer.containsKey("videoDuration") && answer.containsKey("videoWidth")) {
                        answer.put("videoBitRate", (long) (file.length * 8 / (double) answer.get("videoDuration") / 1000));
                    }
                }
            }
        }
        System.out.println("backend: " + exchange.getRequestMethod() + " upload -> " + status);
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Size and format of an image; nothing for a file that is no image. */
    private static void imageInfo(byte[] file, Map<String, Object> answer) throws IOException {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(file))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                return;
            }
            ImageReader reader = readers.next();
            reader.setInput(in);
            BufferedImage image = reader.read(0);
            answer.put("imageFormat", reader.getFormatName().toLowerCase());
            answer.put("imageWidth", image.getWidth());
            answer.put("imageHeight", image.getHeight());
        } catch (IOException e) {
            // not an image
        }
    }

    /** Length, codec and bit rate of a PCM WAV file; nothing for another file. */
    private static void wavInfo(byte[] file, Map<String, Object> answer) {
        ByteBuffer wav = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        if (file.length < 44 || !new String(file, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                || !new String(file, 8, 4, StandardCharsets.US_ASCII).equals("WAVE") || wav.getShort(20) != 1) {
            return;
        }
        int channels = wav.getShort(22);
        int sampleRate = wav.getInt(24);
        int bits = wav.getShort(34);
        long bytesPerSecond = (long) sampleRate * channels * bits / 8;
        long data = wav.getInt(40) & 0xffffffffL;
        answer.put("audioDuration", (double) data / bytesPerSecond);
        answer.put("audioCodecName", "pcm_s" + bits + "le");
        answer.put("audioBitRate", bytesPerSecond * 8 / 1000);
    }

    /** Length and picture size of an MP4 video, from its movie and track headers. */
    private static void mp4Info(byte[] file, int start, int end, Map<String, Object> answer) {
        ByteBuffer mp4 = ByteBuffer.wrap(file);
        for (int at = start; at + 8 <= end; ) {
            long size = mp4.getInt(at) & 0xffffffffL;
            String type = new String(file, at + 4, 4, StandardCharsets.US_ASCII);
            int header = 8;
            if (size == 1 && at + 16 <= end) {
                size = mp4.getLong(at + 8);
                header = 16;
            } else if (size == 0) {
                size = end - at;
            }
            if (size < header || at + size > end) {
                return;
            }
            int body = at + header;
            int boxEnd = (int) (at + size);
            if (type.equals("moov") || type.equals("trak")) {
                mp4Info(file, body, boxEnd, answer);
            } else if (type.equals("mvhd") && boxEnd - body >= 32) {
                boolean wide = mp4.get(body) == 1;
                long timescale = mp4.getInt(body + (wide ? 20 : 12)) & 0xffffffffL;
                long duration = wide ? mp4.getLong(body + 24) : mp4.getInt(body + 16) & 0xffffffffL;
                if (timescale > 0) {
                    answer.put("videoDuration", (double) duration / timescale);
                }
            } else if (type.equals("tkhd") && boxEnd - body >= 84 && !answer.containsKey("videoWidth")
                    && mp4.getInt(boxEnd - 8) > 0) {
                answer.put("videoWidth", mp4.getInt(boxEnd - 8) >>> 16);
                answer.put("videoHeight", mp4.getInt(boxEnd - 4) >>> 16);
            }
            at = boxEnd;
        }
    }

    /**
     * This hash is the plain URL-safe Base64 of the file's SHA-1, unlike Qiniu's etag, which puts
     * a one-byte prefix before the SHA-1 for files of one 4 MB block and, for larger files, hashes
     * the concatenated SHA-1 digests of the blocks.
     */
    private static String hash(byte[] file) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(file);
            return Base64.getUrlEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> parseMultipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                read.write(buffer, 0, n);
            }
        }
        if (at < 0) {
            return parts;
        }
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
        String body = new String(read.toByteArray(), StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headersEnd < 0 || name < 0 || name > headersEnd) {
                continue;
            }
            String value = part.substring(headersEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
