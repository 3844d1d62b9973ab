/*
 * Drives screen brightness from a seek bar on the shared Player. On Android M and later, starting
 * a drag without system-settings write access opens the permission page. Each progress change then
 * either shows a toast when that access is missing, or switches the system to manual brightness
 * and applies the value to the player's window.
 */
package app.player.controls;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import com.elrevo.player.Player;

public class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final Player player;

    public BrightnessChangeListener(Player player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(player.getApplicationContext())) {
                Toast.makeText(player, "Permission needed for Brightness and Audio control", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Values below 1 are stored as 1, so progress 0 stores 1 and the window is never set to
        // zero brightness.
        player.brightness = Math.max(progressValue, 1);
        Settings.System.putInt(player.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        WindowManager.LayoutParams layoutParams = player.window.getAttributes();
        // The window's screenBrightness is a fraction where 1 is full brightness, so the stored
        // value is scaled by the player's maximum.
        layoutParams.screenBrightness = player.brightness / player.maxBrightness;
        player.window.setAttributes(layoutParams);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(player.getApplicationContext())) {
                // Opens the system page where the user can grant this package write-settings
                // access, with request code 200 for the activity result.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + player.getPackageName()));
                player.startActivityForResult(intent, 200);
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
