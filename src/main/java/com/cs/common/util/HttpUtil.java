/*
 * Sends form or multipart POSTs and GETs over HttpURLConnection, and downloads files with progress
 * reports. Each call opens a fresh connection through open, writes the encoded parameters, then
 * reads the whole body as UTF-8 text through read, which disconnects. post switches to the
 * multipart writer as soon as one parameter value is a File. Any IOException, including the one
 * getInputStream throws for a status of 400 or above, comes back as HttpException naming the URL.
 */
package com.cs.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plain HTTP calls to the platform. Parameters travel form-encoded in UTF-8 (multipart with the
 * files' contents when a value is a File); the answer is the
 * response body. A failed connection throws an unchecked HttpException.
 */
public class HttpUtil {
    /**
     * Milliseconds, used both for connecting and for each single read, so a slow but steady
     * download does not time out.
     */
    private static final int TIMEOUT = 15000;

    public static String post(String url, Map<String, Object> params) {
        // One File value anywhere sends the whole map as multipart, plain values included.
        if (params != null) {
            for (Object value : params.values()) {
                if (value instanceof File) {
                    return postFiles(url, params);
                }
            }
        }
        try {
            HttpURLConnection conn = open(url);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                // encode skips null values and gives an empty body for a null map.
                out.write(encode(params).getBytes("UTF-8"));
            }
            return read(conn);
        } catch (IOException e) {
            throw new HttpException(url, e);
        }
    }

    /** A POST whose File values travel as the files' contents, multipart/form-data. */
    private static String postFiles(String url, Map<String, Object> params) {
        // nanoTime makes the separator differ from one request to the next; the boundary must not
        // appear inside any part's content.
        String boundary = "----insure" + System.nanoTime();
        try {
            HttpURLConnection conn = open(url);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = conn.getOutputStream()) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    // Null values are left out, as they are in encode.
                    if (e.getValue() == null) {
                        continue;
                    }
                    // Each part starts with --boundary and its Content-Disposition header; the
                    // blank line after the headers separates them from the content.
                    String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"";
                    if (e.getValue() instanceof File) {
                        File file = (File) e.getValue();
                        out.write((head + "; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                        try (InputStream in = new FileInputStream(file)) {
                            byte[] buf = new byte[8192];
                            // The file is copied in 8 KiB chunks, so a large file is never held in
                            // memory whole.
                            for (int n; (n = in.read(buf)) > 0; ) {
                                out.write(buf, 0, n);
                            }
                        }
                    } else {
                        // Plain values are written as their toString text in UTF-8, not
                        // URL-encoded.
                        out.write((head + "\r\n\r\n" + e.getValue()).getBytes("UTF-8"));
                    }
                    // A CRLF ends each part's content before the next boundary line.
                    out.write("\r\n".getBytes("UTF-8"));
                }
                // The closing boundary has two trailing dashes, which marks the end of the
                // multipart body.
                out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            }
            return read(conn);
        } catch (IOException e) {
            throw new HttpException(url, e);
        }
    }

    public static String request(String url, Map<String, Object> params) {
        return post(url, params);
    }

    /**
     * A request whose parameters carry the signature (hash) its caller made over them.
     */
    public static String requestEncrypted(String url, Map<String, Object> params) {
        return post(url, params);
    }

    public static String get(String url, Map<String, Object> params) {
        try {
            String query = encode(params);
            // The query is joined with & when the URL already has one: a.php?x=1 plus y=2 gives
            // a.php?x=1&y=2. An empty or null map leaves the URL unchanged.
            return read(open(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query));
        } catch (IOException e) {
            throw new HttpException(url, e);
        }
    }

    /**
     * Downloads the URL into the app's external cache dir (file name = the URL's last part) and
     * returns the file's path. While loading, sends the handler message progressWhat with arg1 =
     * bytes loaded and arg2 = total bytes (-1 when unknown). running is true during the download.
     */
    public static String download(Context context, String url, Handler handler, int progressWhat,
                                  AtomicBoolean running) {
        // Falls back to the internal cache when getExternalCacheDir returns null because external
        // storage is not available.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        // Data goes to a .part file first and replaces the target only once complete, so an
        // interrupted download never leaves a cut-off file under the final name.
        File part = new File(dir, file.getName() + ".part");
        running.set(true);
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            // getContentLength is -1 when the server sends no length, and that -1 is what reaches
            // arg2.
            int total = conn.getContentLength();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int loaded = 0;
                int lastPercent = -1;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    loaded += n;
                    // A message goes out only when this number changes. With a known total that is
                    // once per whole percent, so at most about 100 messages; without a total, once
                    // per 8192 bytes loaded.
                    int percent = total > 0 ? (int) (loaded * 100L / total) : loaded / 8192;
                    if (handler != null && percent != lastPercent) {
                        lastPercent = percent;
                        // Message.obtain takes a message from the pool; arg1 and arg2 carry loaded
                        // and total.
                        Message.obtain(handler, progressWhat, loaded, total).sendToTarget();
                    }
                }
            }
            // An old file of the same name is deleted first. If the delete or the rename fails,
            // the IOException path below removes the .part file.
            if (file.exists() && !file.delete() || !part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            return file.getPath();
        } catch (IOException e) {
            // Deletes the partial data, so a retry starts from an empty file.
            part.delete();
            throw new HttpException(url, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            // Cleared on every exit, success or failure, so code polling running sees the download
            // end either way.
            running.set(false);
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        // openConnection does not connect yet; the request goes out on the first stream access.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        return conn;
    }

    private static String encode(Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Keys and values are both URL-encoded in UTF-8: a space becomes + and & becomes
                // %26.
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static String read(HttpURLConnection conn) throws IOException {
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // The whole body is buffered and decoded as UTF-8, whatever charset the server
            // declares.
            return out.toString("UTF-8");
        } finally {
            // Disconnects even when reading fails, which releases the connection.
            conn.disconnect();
        }
    }

    public static class HttpException extends RuntimeException {
        public HttpException(String url, IOException cause) {
            // The message is the URL followed by the cause's message; the cause itself is kept for
            // its stack trace.
            super(url + ": " + cause.getMessage(), cause);
        }
    }
}
