/*
 * Ties a seek bar directly to the music stream volume, so every progress change, whether from the
 * user or from code, sets that stream's level.
 */
package app.player.controls;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.elrevo.player.Player;

public class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final Player player;

    public VolumeChangeListener(Player player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is passed as the raw volume index with no scaling, and flag 0 shows no system
        // volume panel.
        player.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
