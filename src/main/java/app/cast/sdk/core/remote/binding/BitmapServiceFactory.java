/*
 * Builds a bitmap-loading service as a lambda that reads an image's bytes, decodes them and may
 * scale the result. Bytes come from a URL connection for http and https URIs and from the content
 * resolver for any other scheme. Each chunk read is reported to the FetchTaskCallback as progress,
 * and I/O failures surface as RemoteException.
 */
package app.cast.sdk.core.remote.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.RemoteException;

import app.cast.sdk.core.common.media.image.ui.BitmapFetchTask;
import app.cast.sdk.core.common.media.image.ui.FetchTaskCallback;
import app.cast.sdk.core.common.media.image.ui.RemoteBitmapService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/** Makes the services the cast library works through. */
public final class BitmapServiceFactory {
    private BitmapServiceFactory() {
    }

    /**
     * A service that reads http(s) images from the network and others through the content
     * resolver, scaled to width by height when both are given.
     */
    public static RemoteBitmapService createRemoteBitmapService(Context context, BitmapFetchTask task,
            FetchTaskCallback callback, int width, int height, boolean isIcon) {
        return uri -> {
            try {
                // The whole image is read into memory before decoding; an IOException from read is
                // rethrown as a RemoteException that keeps only the exception's text.
                byte[] bytes = read(context, uri, callback);
                // decodeByteArray returns null when the bytes are not a decodable image, and that
                // null is returned to the caller unscaled.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // Scaling happens only if both sizes are positive: 0 by 300 keeps the decoded
                // size.
                if (bitmap != null && width > 0 && height > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
                return bitmap;
            } catch (IOException e) {
                throw new RemoteException(e.toString());
            }
        };
    }

    private static byte[] read(Context context, Uri uri, FetchTaskCallback callback) throws IOException {
        String scheme = uri.getScheme();
        long total = -1;
        InputStream in;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            URLConnection connection = new URL(uri.toString()).openConnection();
            // getContentLengthLong gives -1 when the length is unknown, so total then stays -1 in
            // every progress report, as it does for content URIs.
            total = connection.getContentLengthLong();
            in = connection.getInputStream();
        } else {
            in = context.getContentResolver().openInputStream(uri);
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Progress reports the running size: a 20000-byte body read in full buffers reports
            // 8192, 16384, then 20000.
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                callback.onProgress(out.size(), total);
            }
            return out.toByteArray();
        }
    }
}
