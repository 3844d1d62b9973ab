/*
 * Serves as a manual runner rather than a check. It launches Player from a launcher intent built
 * from system properties, on a landscape 640x360 dp screen with native graphics. It prints the
 * shown title, live icon, stream source and playback state, then draws the window into a PNG file.
 */
package com.elrevo.player;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/** The start: runs Player from a launcher's Intent with the extras given as -Durl, -Dtitle, -Duseragent, -Dlive; prints the screen and writes -Dpng. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class PlayerStart {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.elrevo.player", Player.class.getName())
                .putExtra("url", System.getProperty("url"))
                .putExtra("title", System.getProperty("title"))
                .putExtra("useragent", System.getProperty("useragent"))
                .putExtra("live", Integer.parseInt(System.getProperty("live", "0")));
        Player player = Robolectric.buildActivity(Player.class, intent).setup().get();
        // Runs the work the activity posted during setup, so the printed state reflects it.
        ShadowLooper.idleMainLooper();
        System.out.println("title:  " + ((TextView) player.findViewById(R.id.title)).getText());
        System.out.println("live:   " + (player.liveImage.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        System.out.println("source: " + (player.mediaSource == null ? "none" : player.mediaSource.getKind() + " " + player.mediaSource.getUri()));
        // Playback state 3 is the one labelled ready.
        System.out.println("state:  " + player.player.getPlaybackState() + (player.player.getPlaybackState() == 3 ? " (ready)" : ""));
        View window = player.getWindow().getDecorView();
        // Both sides are at least 1 pixel because createBitmap rejects a zero width or height,
        // which a window that has not been laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Without -Dpng, the image goes to target/player.png, relative to the working directory.
        String png = System.getProperty("png", "target/player.png");
        // try-with-resources closes the file even if compress fails; the quality value 100 has no
        // effect on lossless PNG output.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }
}
