/*
 * Stand-in backend (see StubServer): the upload tokens of the storage service, and the storage
 * service's upload host (upload.qiniup.com in the hosts file), to which the Qiniu stand-in sends
 * each file as a form. The file is kept in the store under its key; the answer is the key and the
 * file's details, read from the file itself: size and format of an image, duration, codec and bit
 * rate of a WAV sound, size, duration and bit rate of an MP4 video.
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.store;

import backend.StubServer.Call;
import backend.StubServer.Raw;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

class UploadApi {

    /** Where the uploaded files are published; a file's address is this, "/" and its key. */
    static final String DOMAIN = "http://media.qiniu.example";

    static void register() {
        on("/api/qiniu/common/token", call -> token(call, "image"));
        on("/huotui/qiniu/common/token", call -> token(call, "image"));
        on("/api/qiniu/audio/token", call -> token(call, "audio"));
        on("/api/qiniu/video/token", call -> token(call, "video"));
        on("/", UploadApi::upload);
    }

    private static Object token(Call call, String kind) throws StubServer.ApiError {
        call.user();
        String token = kind + ":" + UUID.randomUUID().toString().replace("-", "");
        store.uploadTokens.put(token, kind);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token", token);
        answer.put("domain", DOMAIN);
        return answer;
    }

    private static Raw upload(Call call) {
        Map<String, byte[]> form = multipart(call);
        String kind = form.containsKey("token")
                ? store.uploadTokens.get(new String(form.get("token"), StandardCharsets.UTF_8)) : null;
        if (kind == null) {
            return error(401, "bad token");
        }
        byte[] file = form.get("file");
        if (file == null || file.length == 0) {
            return error(400, "file is empty");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8)
                : UUID.randomUUID().toString().replace("-", "");
        answer.put("key", key);
        answer.put("fileSize", file.length);
        try {
            if (kind.equals("image")) {
                image(file, answer);
            } else if (kind.equals("audio")) {
                wav(file, answer);
            } else {
                mp4(file, answer);
            }
        } catch (IOException | RuntimeException e) {
            return error(400, "not a readable " + kind + ": " + e.getMessage());
        }
        store.uploads.put(key, file);
        return new Raw(200, answer);
    }

    private static Raw error(int status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", message);
        return new Raw(status, answer);
    }

    private static void image(byte[] file, Map<String, Object> answer) throws IOException {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(file))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                throw new IOException("unknown format");
            }
            ImageReader reader = readers.next();
            reader.setInput(in);
            BufferedImage image = reader.read(0);
            answer.put("imageFormat", reader.getFormatName().toLowerCase());
            answer.put("imageWidth", image.getWidth());
            answer.put("imageHeight", image.getHeight());
        }
    }

    /** A RIFF/WAVE file: its "fmt " chunk gives the rate, its "data" chunk the length. */
    private static void wav(byte[] file, Map<String, Object> answer) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        if (file.length < 12 || !ascii(file, 0, "RIFF") || !ascii(file, 8, "WAVE")) {
            throw new IOException("no WAVE header");
        }
        int format = -1;
        int bits = 0;
        long byteRate = 0;
        for (int at = 12; at + 8 <= file.length; ) {
            int size = in.getInt(at + 4);
            if (ascii(file, at, "fmt ")) {
                format = in.getShort(at + 8);
                byteRate = in.getInt(at + 16) & 0xffffffffL;
                bits = in.getShort(at + 22);
            } else if (ascii(file, at, "data") && format == 1 && byteRate > 0) {
                long length = Math.min(size & 0xffffffffL, file.length - at - 8);
                answer.put("audioDuration", (double) length / byteRate);
                answer.put("audioCodecName", bits == 8 ? "pcm_u8" : "pcm_s" + bits + "le");
                answer.put("audioBitRate", byteRate * 8 / 1000);
                return;
            }
            at += 8 + size + (size & 1);
        }
        throw new IOException("no PCM data");
    }

    /** An MP4 file: the movie header gives the duration, a video track's header the picture size. */
    private static void mp4(byte[] file, Map<String, Object> answer) throws IOException {
        Map<String, Long> found = new HashMap<>();
        boxes(ByteBuffer.wrap(file), 0, file.length, found);
        if (!found.containsKey("duration") || !found.containsKey("width")) {
            throw new IOException("no movie or video track header");
        }
        double duration = (double) found.get("duration") / found.get("timescale");
        answer.put("videoDuration", duration);
        answer.put("videoWidth", found.get("width"));
        answer.put("videoHeight", found.get("height"));
        answer.put("videoBitRate", duration > 0 ? (long) (file.length * 8 / duration / 1000) : 0);
    }

    private static void boxes(ByteBuffer in, int from, int to, Map<String, Long> found) throws IOException {
        for (int at = from; at + 8 <= to; ) {
            long size = in.getInt(at) & 0xffffffffL;
            int header = 8;
            if (size == 1) {
                size = in.getLong(at + 8);
                header = 16;
            } else if (size == 0) {
                size = to - at;
            }
            if (size < header || at + size > to) {
                throw new IOException("broken box");
            }
            String type = new String(Arrays.copyOfRange(in.array(), at + 4, at + 8), StandardCharsets.US_ASCII);
            int body = at + header;
            boolean wide = body < to && in.get(body) == 1;
            if (type.equals("moov") || type.equals("trak")) {
                boxes(in, body, (int) (at + size), found);
            } else if (type.equals("mvhd")) {
                found.put("timescale", (long) in.getInt(body + (wide ? 20 : 12)));
                found.put("duration", wide ? in.getLong(body + 24) : in.getInt(body + 16) & 0xffffffffL);
            } else if (type.equals("tkhd") && !found.containsKey("width")) {
                int sizeAt = body + (wide ? 88 : 76);
                long width = (in.getInt(sizeAt) & 0xffffffffL) >> 16;
                if (width > 0) {
                    found.put("width", width);
                    found.put("height", (in.getInt(sizeAt + 4) & 0xffffffffL) >> 16);
                }
            }
            at += (int) size;
        }
    }

    private static boolean ascii(byte[] data, int at, String text) {
        return at + text.length() <= data.length
                && new String(data, at, text.length(), StandardCharsets.US_ASCII).equals(text);
    }

    /** The parts of a multipart form, by name. */
    private static Map<String, byte[]> multipart(Call call) {
        Map<String, byte[]> parts = new HashMap<>();
        if (call.contentType == null || !call.contentType.contains("boundary=")) {
            return parts;
        }
        byte[] boundary = ("--" + call.contentType.substring(call.contentType.indexOf("boundary=") + 9))
                .getBytes(StandardCharsets.UTF_8);
        byte[] body = call.body;
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), start);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                int name = headers.indexOf("name=\"");
                if (name >= 0) {
                    String field = headers.substring(name + 6, headers.indexOf('"', name + 6));
                    parts.put(field, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
                }
            }
            at = next;
        }
        return parts;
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
}
