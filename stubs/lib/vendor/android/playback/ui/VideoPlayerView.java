package lib.vendor.android.playback.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lib.vendor.android.playback.PlaybackController;

/** Stand-in for the media engine's player view: a plain dark placeholder that draws no video. */
public class VideoPlayerView extends View {

    public interface ControllerVisibilityListener {
        void onVisibilityChange(int visibility);
    }

    private PlaybackController player;
    private ControllerVisibilityListener controllerVisibilityListener;
    private int resizeMode;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF101010);
    }

    public void setPlayer(PlaybackController player) {
        this.player = player;
    }

    /**
     * Stored only; this stub shows no controls, so it never calls the listener.
     */
    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        controllerVisibilityListener = listener;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }
}
