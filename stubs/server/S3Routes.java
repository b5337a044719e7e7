// Stands in for Amazon S3 (the app's upload bucket), reached path-style when S3Core's endpoint is the
// stand-in server: PUT stores an object's bytes (also in parts, for multipart uploads), GET and HEAD
// return it, DELETE removes it. Objects are kept in the store's "s3_objects" table.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class S3Routes {
    private S3Routes() {
    }

    /** The app's bucket (S3Bucket.USERCONTENT_CALTAZO). */
    static final String BUCKET = "usercontent-bucket";

    static void mount(HttpServer http, Store s) {
        http.createContext("/" + BUCKET + "/", ex -> {
            try {
                handle(s, ex);
            } catch (Exception e) {
                send(ex, 500, "application/xml", error("InternalError", String.valueOf(e)), null);
            } finally {
                ex.close();
            }
        });
    }

    /** The stored object under key, or null. */
    static JsonObject object(Store s, String key) {
        return s.first("s3_objects", o -> key.equals(Json.str(o, "key")));
    }

    /** The stored bytes under key, or null. */
    static byte[] bytes(Store s, String key) {
        JsonObject o = object(s, key);
        return o == null ? null : Base64.getDecoder().decode(Json.str(o, "data"));
    }

    private static void handle(Store s, HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String key = ex.getRequestURI().getPath().substring(BUCKET.length() + 2);
        Map<String, String> q = Router.parseQuery(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        switch (method) {
            case "PUT": {
                String md5 = md5(body);
                if (q.containsKey("uploadId")) {
                    s.insert("s3_parts", Json.obj("uploadId", q.get("uploadId"), "partNumber", Integer.parseInt(q.get("partNumber")),
                            "data", Base64.getEncoder().encodeToString(body)));
                } else {
                    store(s, key, ex.getRequestHeaders().getFirst("Content-Type"), body);
                }
                send(ex, 200, null, new byte[0], md5);
                return;
            }
            case "POST": {
                if (q.containsKey("uploads")) {
                    JsonObject upload = s.insert("s3_uploads", Json.obj("key", key, "contentType", ex.getRequestHeaders().getFirst("Content-Type")));
                    send(ex, 200, "application/xml", ("<InitiateMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + key
                            + "</Key><UploadId>" + Json.str(upload, "_id") + "</UploadId></InitiateMultipartUploadResult>").getBytes(StandardCharsets.UTF_8), null);
                } else if (q.containsKey("uploadId")) {
                    String uploadId = q.get("uploadId");
                    JsonObject upload = s.get("s3_uploads", uploadId);
                    if (upload == null) {
                        send(ex, 404, "application/xml", error("NoSuchUpload", uploadId), null);
                        return;
                    }
                    // Completing an upload never reads the request body's part list: every part
                    // stored for this upload id is joined in part-number order, unlike S3, which
                    // assembles only the parts and ETags that the body names.
                    List<JsonObject> parts = new ArrayList<>(s.where("s3_parts", p -> uploadId.equals(Json.str(p, "uploadId"))));
                    parts.sort(Comparator.comparingInt(p -> p.get("partNumber").getAsInt()));
                    ByteArrayOutputStream all = new ByteArrayOutputStream();
                    for (JsonObject p : parts) {
                        all.write(Base64.getDecoder().decode(Json.str(p, "data")));
                        s.remove("s3_parts", Json.str(p, "_id"));
                    }
                    s.remove("s3_uploads", uploadId);
                    JsonObject o = store(s, key, Json.str(upload, "contentType"), all.toByteArray());
                    // The ETag here is the MD5 of the whole joined object, unlike S3, whose ETag
                    // for a multipart object is not that MD5 and ends with a dash and the part
                    // count.
                    send(ex, 200, "application/xml", ("<CompleteMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + key
                            + "</Key><ETag>\"" + Json.str(o, "md5") + "\"</ETag></CompleteMultipartUploadResult>").getBytes(StandardCharsets.UTF_8), null);
                } else {
                    send(ex, 400, "application/xml", error("InvalidRequest", "unsupported POST"), null);
                }
                return;
            }
            case "GET":
            case "HEAD": {
                JsonObject o = object(s, key);
                if (o == null) {
                    send(ex, 404, "application/xml", method.equals("HEAD") ? new byte[0] : error("NoSuchKey", key), null);
                    return;
                }
                // A Range header is ignored, so the whole object always comes back with 200,
                // unlike S3, which answers a range request with 206 and only the bytes asked for.
                byte[] data = Base64.getDecoder().decode(Json.str(o, "data"));
                String type = Json.str(o, "contentType", "application/octet-stream");
                if (method.equals("HEAD")) {
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
                    send(ex, 200, type, new byte[0], Json.str(o, "md5"));
                } else {
                    send(ex, 200, type, data, Json.str(o, "md5"));
                }
                return;
            }
            // A DELETE that carries uploadId still removes the object stored under the key and
            // leaves that upload and its parts in place, unlike S3, where it aborts the multipart
            // upload.
            case "DELETE": {
                JsonObject o = object(s, key);
                if (o != null) s.remove("s3_objects", Json.str(o, "_id"));
                send(ex, 204, null, new byte[0], null);
                return;
            }
            default:
                send(ex, 405, "application/xml", error("MethodNotAllowed", method), null);
        }
    }

    private static JsonObject store(Store s, String key, String contentType, byte[] data) {
        JsonObject old = object(s, key);
        if (old != null) s.remove("s3_objects", Json.str(old, "_id"));
        return s.insert("s3_objects", Json.obj("bucket", BUCKET, "key", key,
                "contentType", contentType == null ? "application/octet-stream" : contentType,
                "size", data.length, "md5", md5(data), "data", Base64.getEncoder().encodeToString(data)));
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body, String etag) throws IOException {
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        if (etag != null) ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        boolean empty = body.length == 0 || ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
