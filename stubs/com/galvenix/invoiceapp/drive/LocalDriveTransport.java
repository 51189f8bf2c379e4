package com.galvenix.invoiceapp.drive;

import android.content.Context;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.LowLevelHttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * STAND-IN for Google Drive's server (Drive can't be reached here). The real Drive v3 client
 * (com.google.api.services.drive.Drive) is built over this transport, which answers its requests
 * from a local folder instead of the network; no socket is opened. It serves what the backup code
 * uses: files.create (metadata only, multipart or resumable upload), files.list (q with name/mimeType/parents/
 * trashed clauses joined by "and", orderBy createdTime or modifiedTime, pageSize), files.get
 * (metadata, or alt=media for the content) and files.delete. Each file is kept as
 * {@code <id>.json} (its metadata) and {@code <id>.bin} (its content).
 * The folder is a setting: the system property {@value #FOLDER_PROPERTY}, else
 * {@code <app files>/local-drive}.
 */
public final class LocalDriveTransport extends HttpTransport {
    public static final String FOLDER_PROPERTY = "invoiceapp.drive.folder";

    private final File folder;
    private final Gson gson = new Gson();

    public LocalDriveTransport(File folder) {
        this.folder = folder;
    }

    /** The transport over the folder the setting names. */
    public static LocalDriveTransport forContext(Context context) {
        String setting = System.getProperty(FOLDER_PROPERTY);
        File folder = setting != null && !setting.isEmpty() ? new File(setting) : new File(context.getFilesDir(), "local-drive");
        return new LocalDriveTransport(folder);
    }

    @Override
    protected LowLevelHttpRequest buildRequest(String method, String url) {
        return new Request(method, url);
    }

    private static long lastTime;

    /** Each new file is stamped later than the one before, so newest-first order is exact. */
    private static String now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(lastTime));
    }

    private static Map<String, String> query(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        int start = url.indexOf('?');
        if (start < 0) return params;
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                params.put(key, value);
            }
        }
        return params;
    }

    private static String path(String url) {
        String rest = url.substring(url.indexOf("://") + 3);
        int slash = rest.indexOf('/');
        rest = slash < 0 ? "/" : rest.substring(slash);
        int q = rest.indexOf('?');
        return q < 0 ? rest : rest.substring(0, q);
    }

    private synchronized Response serve(String method, String url, String contentType, String contentRange, byte[] body) throws IOException {
        folder.mkdirs();
        String path = path(url);
        Map<String, String> params = query(url);
        if (path.startsWith("/upload/") && "resumable".equals(params.get("uploadType"))) {
            // A resumable upload: the first request names the file and gets an upload address,
            // the requests to that address carry the content.
            File pending = new File(folder, "pending");
            pending.mkdirs();
            String uploadId = params.get("upload_id");
            if (uploadId == null) {
                uploadId = UUID.randomUUID().toString().replace("-", "");
                write(new File(pending, uploadId + ".json"), body.length == 0 ? "{}".getBytes(StandardCharsets.UTF_8) : body);
                write(new File(pending, uploadId + ".bin"), new byte[0]);
                Response response = Response.json(200, "{}");
                response.location = url + (url.contains("?") ? "&" : "?") + "upload_id=" + uploadId;
                return response;
            }
            File metaFile = new File(pending, uploadId + ".json");
            File binFile = new File(pending, uploadId + ".bin");
            if (!metaFile.exists() || uploadId.contains("/") || uploadId.contains("..")) {
                return Response.json(404, "{\"error\":{\"code\":404,\"message\":\"Upload not found\"}}");
            }
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(read(binFile));
            content.write(body);
            write(binFile, content.toByteArray());
            if (contentRange != null && contentRange.matches("bytes \\d+-\\d+/\\d+")) {
                String[] range = contentRange.substring(6).split("[-/]");
                if (Long.parseLong(range[1]) + 1 < Long.parseLong(range[2])) {
                    Response more = new Response(308, null, new byte[0]);
                    more.range = "bytes=0-" + range[1];
                    return more;
                }
            }
            byte[] meta = read(metaFile);
            metaFile.delete();
            binFile.delete();
            return create(JsonParser.parseString(new String(meta, StandardCharsets.UTF_8)).getAsJsonObject(), content.toByteArray());
        }
        if (path.endsWith("/files") && "POST".equals(method)) {
            JsonObject meta;
            byte[] content = new byte[0];
            if (path.startsWith("/upload/") && contentType != null && contentType.startsWith("multipart/")) {
                String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
                List<byte[]> parts = multipartBodies(body, boundary);
                meta = JsonParser.parseString(new String(parts.get(0), StandardCharsets.UTF_8)).getAsJsonObject();
                content = parts.size() > 1 ? parts.get(1) : new byte[0];
            } else if (path.startsWith("/upload/")) {
                meta = new JsonObject();
                content = body;
            } else {
                meta = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            return create(meta, content);
        }
        if (path.endsWith("/files") && "GET".equals(method)) {
            List<JsonObject> files = new ArrayList<>();
            File[] entries = folder.listFiles();
            if (entries != null) {
                for (File entry : entries) {
                    if (!entry.getName().endsWith(".json")) continue;
                    JsonObject meta = readMeta(entry);
                    if (matches(meta, params.get("q"))) files.add(meta);
                }
            }
            String orderBy = params.get("orderBy");
            if (orderBy != null && !orderBy.isEmpty()) {
                // Drive accepts several comma-separated sort keys; only the first is used here,
                // and values are compared as plain strings.
                String[] order = orderBy.split(",")[0].trim().split(" ");
                final String field = order[0];
                Comparator<JsonObject> comparator = (a, b) -> text(a, field).compareTo(text(b, field));
                if (order.length > 1 && "desc".equalsIgnoreCase(order[1])) comparator = Collections.reverseOrder(comparator);
                Collections.sort(files, comparator);
            }
            String pageSize = params.get("pageSize");
            // Drive returns a nextPageToken when more results remain; here the list is cut at
            // pageSize with no token, so later pages can't be fetched.
            if (pageSize != null && !pageSize.isEmpty() && files.size() > Integer.parseInt(pageSize)) {
                files = files.subList(0, Integer.parseInt(pageSize));
            }
            JsonArray array = new JsonArray();
            for (JsonObject file : files) array.add(file);
            JsonObject result = new JsonObject();
            result.addProperty("kind", "drive#fileList");
            result.add("files", array);
            // The fields parameter is ignored here and in files.get below, so the full stored
            // metadata comes back, where Drive by default returns only kind, id, name and
            // mimeType.
            return Response.json(200, result.toString());
        }
        int filesAt = path.indexOf("/files/");
        if (filesAt >= 0) {
            String id = path.substring(filesAt + 7);
            File metaFile = new File(folder, id + ".json");
            if (!metaFile.exists() || id.contains("/") || id.contains("..")) {
                return Response.json(404, "{\"error\":{\"code\":404,\"message\":\"File not found: " + id + "\"}}");
            }
            if ("DELETE".equals(method)) {
                new File(folder, id + ".bin").delete();
                metaFile.delete();
                return new Response(204, null, new byte[0]);
            }
            if ("GET".equals(method)) {
                if ("media".equals(params.get("alt"))) {
                    return new Response(200, "application/octet-stream", read(new File(folder, id + ".bin")));
                }
                return Response.json(200, readMeta(metaFile).toString());
            }
        }
        return Response.json(400, "{\"error\":{\"code\":400,\"message\":\"Not served by the local Drive stand-in: " + method + " " + path + "\"}}");
    }

    private Response create(JsonObject meta, byte[] content) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        meta.addProperty("id", id);
        meta.addProperty("kind", "drive#file");
        if (!meta.has("name")) meta.addProperty("name", "Untitled");
        if (!meta.has("mimeType")) meta.addProperty("mimeType", "application/octet-stream");
        String time = now();
        meta.addProperty("createdTime", time);
        meta.addProperty("modifiedTime", time);
        meta.addProperty("size", String.valueOf(content.length));
        meta.addProperty("trashed", false);
        write(new File(folder, id + ".bin"), content);
        write(new File(folder, id + ".json"), meta.toString().getBytes(StandardCharsets.UTF_8));
        return Response.json(200, meta.toString());
    }

    private static String text(JsonObject meta, String field) {
        return meta.has(field) && !meta.get(field).isJsonNull() ? meta.get(field).getAsString() : "";
    }

    /** The q clauses the app uses: name = / contains, mimeType =, 'id' in parents, trashed =. */
    private static boolean matches(JsonObject meta, String q) {
        if (q == null || q.trim().isEmpty()) return true;
        // Only "and" joins are split; Drive's q also has or, not and parentheses, and a clause of
        // another form is skipped here as if it matched, while Drive rejects a query it can't
        // parse.
        for (String raw : q.split("(?i) and ")) {
            String clause = raw.trim();
            String quoted = clause.contains("'") ? clause.substring(clause.indexOf('\'') + 1, clause.lastIndexOf('\'')).replace("\\'", "'") : "";
            // Drive's contains on name matches by prefix; here any substring of the name matches.
            if (clause.startsWith("name contains")) {
                if (!text(meta, "name").contains(quoted)) return false;
            } else if (clause.startsWith("name =")) {
                if (!text(meta, "name").equals(quoted)) return false;
            } else if (clause.startsWith("mimeType =")) {
                if (!text(meta, "mimeType").equals(quoted)) return false;
            } else if (clause.startsWith("mimeType !=")) {
                if (text(meta, "mimeType").equals(quoted)) return false;
            } else if (clause.endsWith("in parents")) {
                // A file created without parents has none here, so 'root' in parents never matches
                // it, while Drive places such a file in My Drive's root.
                JsonArray parents = meta.has("parents") ? meta.getAsJsonArray("parents") : new JsonArray();
                boolean found = false;
                for (int i = 0; i < parents.size(); i++) found |= parents.get(i).getAsString().equals(quoted);
                if (!found) return false;
            } else if (clause.startsWith("trashed")) {
                boolean wanted = clause.endsWith("true");
                if ((meta.has("trashed") && meta.get("trashed").getAsBoolean()) != wanted) return false;
            }
        }
        return true;
    }

    private JsonObject readMeta(File file) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        }
    }

    private static List<byte[]> multipartBodies(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        List<byte[]> parts = new ArrayList<>();
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int contentStart = headersEnd + 4;
            String headers = text.substring(start, headersEnd);
            byte[] content = text.substring(contentStart, next).getBytes(StandardCharsets.ISO_8859_1);
            if (headers.toLowerCase(Locale.ROOT).contains("content-transfer-encoding: base64")) {
                content = android.util.Base64.decode(content, android.util.Base64.DEFAULT);
            }
            parts.add(content);
            at = next + 2;
        }
        return parts;
    }

    private static void write(File file, byte[] bytes) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    private static byte[] read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    private final class Request extends LowLevelHttpRequest {
        private final String method;
        private final String url;

        Request(String method, String url) {
            this.method = method;
            this.url = url;
        }

        private final Map<String, String> headers = new LinkedHashMap<>();

        @Override
        public void addHeader(String name, String value) {
            headers.put(name.toLowerCase(Locale.ROOT), value);
        }

        @Override
        public LowLevelHttpResponse execute() throws IOException {
            byte[] body = new byte[0];
            if (getStreamingContent() != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                getStreamingContent().writeTo(out);
                body = out.toByteArray();
                if ("gzip".equals(getContentEncoding())) {
                    body = gunzip(body);
                }
            }
            return serve(method, url, getContentType(), headers.get("content-range"), body);
        }
    }

    private static byte[] gunzip(byte[] body) throws IOException {
        try (InputStream in = new java.util.zip.GZIPInputStream(new ByteArrayInputStream(body))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    private static final class Response extends LowLevelHttpResponse {
        private final int status;
        private final String contentType;
        private final byte[] body;
        String location;
        String range;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int status, String json) {
            return new Response(status, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public InputStream getContent() {
            return new ByteArrayInputStream(body);
        }

        @Override
        public String getContentEncoding() {
            return null;
        }

        @Override
        public long getContentLength() {
            return body.length;
        }

        @Override
        public String getContentType() {
            return contentType;
        }

        @Override
        public String getStatusLine() {
            return "HTTP/1.1 " + status;
        }

        @Override
        public int getStatusCode() {
            return status;
        }

        @Override
        public String getReasonPhrase() {
            return status < 300 ? "OK" : status == 308 ? "Resume Incomplete" : "Error";
        }

        @Override
        public int getHeaderCount() {
            return headers().size();
        }

        @Override
        public String getHeaderName(int index) {
            return headers().get(index)[0];
        }

        @Override
        public String getHeaderValue(int index) {
            return headers().get(index)[1];
        }

        private List<String[]> headers() {
            List<String[]> headers = new ArrayList<>();
            if (location != null) headers.add(new String[]{"Location", location});
            if (range != null) headers.add(new String[]{"Range", range});
            return headers;
        }
    }
}
