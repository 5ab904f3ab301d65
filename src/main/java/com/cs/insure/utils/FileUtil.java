/*
 * Static helpers with no shared state. getPath is the main route from a picker Uri to a path:
 * document Uris are split by provider (external storage, downloads, media) and resolved directly
 * or through a content query. Plain content and file Uris are handled after that. Every query goes
 * through getDataColumn, which asks only for the DATA column and returns null rather than throwing
 * when the provider rejects it. File size is summed recursively over directories before conversion
 * to megabytes.
 */
package com.cs.insure.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/**
 * Files picked through the system: their path from a content Uri, their size, their type.
 */
public class FileUtil {

    /** Both arrays one after the other; a null array counts as empty. */
    public static String[] concat(String[] first, String[] second) {
        // Null arrays become empty ones, so the length sum and the copies need no special cases.
        // Example: {"a"} and null give {"a"}.
        String[] a = first == null ? new String[0] : first;
        String[] b = second == null ? new String[0] : second;
        String[] result = new String[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /** The size in whole MB (rounded down) of the file, or of all files under a directory. */
    public static long getFileSizes(File file) {
        // Integer division truncates: a 1.5 MB file (1,572,864 bytes) gives 1, and anything under
        // 1 MB gives 0.
        return bytes(file) / (1024 * 1024);
    }

    /**
     * A missing file counts 0, and a directory that cannot be listed (listFiles returns null) adds
     * nothing.
     */
    private static long bytes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += bytes(child);
            }
        }
        return size;
    }

    public static boolean isMp3(String path) {
        // A case-insensitive check on the name's ending only; the file's contents are not
        // examined.
        return path != null && path.toLowerCase().endsWith(".mp3");
    }

    /** The file path behind a content or file Uri (from a picker), or null when none is found. */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(Context context, Uri uri) {
        // isDocumentUri exists only from KITKAT on, so older systems go straight to the scheme
        // checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Ids here look like "primary:Download/a.txt". Only the primary volume is
                // resolved; other volumes fall through to null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // Some download providers put the path itself after a "raw:" prefix; substring(4)
                // drops those four characters.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                // Otherwise the id must be numeric and is appended to the public downloads Uri. A
                // non-numeric id gives null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Ids look like "image:42": the part before the colon picks the media table, and
                // the part after is the row's _id.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Unknown media kinds, and ids with no part after the colon, give null rather than
                // running a query.
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            // Document Uris from any other provider give null.
            return null;
        }
        // Content Uris that are not documents are queried directly for the DATA column.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /** The file path of a media content Uri (older Android), or the Uri's path when it has none. */
    public static String getRealPathFromURI(Uri uri, Context context) {
        // Falls back to the Uri's own path when the query finds nothing, so the result is null
        // only if the Uri has no path either.
        String path = getDataColumn(context, uri, null, null);
        return path != null ? path : uri.getPath();
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is used; no sort order is given.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (IllegalArgumentException e) {
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the early return inside
            // try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
