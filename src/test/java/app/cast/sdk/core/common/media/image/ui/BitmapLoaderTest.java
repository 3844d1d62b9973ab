/*
 * Checks BitmapLoader loading a PNG over HTTP from a local server and from a file, then its reset
 * and clear. loadAndWait idles the main looper while polling, so completion posted there can run.
 */
package app.cast.sdk.core.common.media.image.ui;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {
    private final BitmapLoader loader = new BitmapLoader(RuntimeEnvironment.getApplication());
    private final List<Bitmap> got = new ArrayList<>();

    /**
     * Encodes a blank 4×3 ARGB image as PNG bytes.
     */
    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    private void loadAndWait(Uri uri) throws Exception {
        loader.callback = got::add;
        // Starting a load for a uri that is not yet loaded returns false.
        assertFalse(loader.load(uri));
        // Polls for up to 500 rounds of 10 ms, idling the main looper each round so completion can
        // be delivered.
        for (int i = 0; i < 500 && !loader.loaded; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(loader.loaded);
        assertNull(loader.task);
        // Once loaded, the finished task is dropped, and asking for the same uri again returns
        // true.
        assertTrue(loader.load(uri));
    }

    @Test
    public void loadsFromServerAndFile() throws Exception {
        byte[] png = png();
        // Port 0 lets the system pick a free port, which is read back below to build the uri.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            loadAndWait(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png"));
        } finally {
            // Stopping in finally keeps a failed load from leaving the server running.
            server.stop(0);
        }
        assertEquals(4, loader.bitmap.getWidth());
        assertEquals(3, loader.bitmap.getHeight());
        assertEquals(List.of(loader.bitmap), got);

        File file = File.createTempFile("img", ".png");
        Files.write(file.toPath(), png);
        loadAndWait(Uri.fromFile(file));
        assertEquals(4, got.get(1).getWidth());
        // reset clears the bitmap, uri and loaded flag but keeps the callback; only clear drops
        // the callback.
        loader.reset();
        assertNull(loader.bitmap);
        assertNull(loader.uri);
        assertFalse(loader.loaded);
        assertNotNull(loader.callback);
        loader.clear();
        assertNull(loader.callback);
    }
}
