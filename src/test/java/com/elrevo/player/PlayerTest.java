/*
 * Tests Player's controls through its real views with Robolectric. The start, click, menu and
 * press helpers each idle the main looper after acting, so posted work has run before the
 * assertions. The tests cover title and stream kind from intent extras, the menu's Stream dialog,
 * the subtitle choice dialog, the resume prompt driven by saved preferences, and lock and exit.
 * They also cover the scale and subtitle visibility toggles, the volume and brightness bars, the
 * track dialog, TV mode and the ad flow. The start helpers are static and package-private so the
 * other Player tests can reuse them.
 */
package com.elrevo.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import lib.vendor.android.playback.source.StreamSource;
import lib.vendor.android.services.ads.AdsBanner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * setup takes the activity through create, start and resume before the idle.
     */
    static Player start(Intent intent) {
        Player p = Robolectric.buildActivity(Player.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return p;
    }

    /**
     * A plain .mp4 URL with no title, used where the stream itself does not matter.
     */
    static Player start() {
        return start(new Intent().putExtra("url", "http://127.0.0.1/movie.mp4"));
    }

    static void click(Player p, int id) {
        p.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the popup through the menu button, then calls its click listener directly with the
     * item looked up by id rather than by position. The tests use id 1 for the Stream dialog and
     * id 2 for ads.
     */
    static void menu(Player p, int itemId) {
        click(p, R.id.menu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Acts on the newest alert dialog, so it must be called right after the dialog it targets is
     * shown.
     */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startsWithTitleAndHls() {
        Player p = start(new Intent().putExtra("url", "http://127.0.0.1/live/index.m3u8").putExtra("title", "News"));
        assertEquals("News", ((TextView) p.findViewById(R.id.title)).getText().toString());
        assertEquals(StreamSource.Kind.HLS, p.mediaSource.getKind());
        assertEquals(3, p.player.getPlaybackState());
    }

    @Test
    public void menuStreamDialog() {
        Player p = start();
        click(p, R.id.menu);
        Menu items = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals("Ads", items.getItem(0).getTitle());
        assertEquals("Stream", items.getItem(1).getTitle());
        menu(p, 1);
        Dialog d = ShadowDialog.getLatestDialog();
        // Pressing stream with an empty URL field only toasts and keeps the dialog open.
        d.findViewById(R.id.stream).performClick();
        assertEquals("Please enter URL!", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.edit_text)).setText("http://127.0.0.1/dash/show.mpd");
        ((EditText) d.findViewById(R.id.edit_text2)).setText("Agent/1");
        d.findViewById(R.id.stream).performClick();
        // The title falls back to the last path segment of the URL, the .mpd gives DASH, and the
        // second field becomes the user agent.
        assertEquals("show.mpd", p.titleText.getText().toString());
        assertEquals(StreamSource.Kind.DASH, p.mediaSource.getKind());
        assertEquals("Agent/1", p.userAgent);
        assertFalse(d.isShowing());
    }

    @Test
    public void subtitleDialogOffersOfflineAndOnline() {
        Player p = start();
        click(p, R.id.subtitles);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Turn on subtitle", shadowOf(d).getTitle().toString());
        assertEquals("Offline", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Online", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void resumePrompt() {
        // The saved name matches the title "Film", which is what makes the prompt appear.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("last_name", "Film").putLong("last_time", 42000L).commit();
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1/film.mp4").putExtra("title", "Film");
        Player p = start(intent);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you wish to resume from where you stopped ?", shadowOf(d).getTitle().toString());
        // Yes seeks to the saved 42000 ms; No on a second start plays from 0.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(42000L, p.player.getPosition());
        p = start(intent);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0L, p.player.getPosition());
        // The reset stops a dialog from the earlier starts from satisfying the null check, and a
        // different title then gives no prompt.
        ShadowAlertDialog.reset();
        start(intent.putExtra("title", "Other"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void lockBackAndExit() {
        Player p = start();
        // Locking hides the controls and shows only the unlock button; back then toasts instead of
        // finishing.
        click(p, R.id.lock);
        assertEquals(View.GONE, p.findViewById(R.id.control).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.unlock).getVisibility());
        p.onBackPressed();
        assertEquals("Player is Locked!", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        click(p, R.id.unlock);
        assertEquals(View.VISIBLE, p.findViewById(R.id.control).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.unlock).getVisibility());
        p.onBackPressed();
        assertTrue(p.isFinishing());
        Player q = start();
        click(q, R.id.exit);
        assertTrue(q.isFinishing());
    }

    @Test
    public void scaleAndSubtitleVisibilityToggle() {
        Player p = start();
        // The scale button toggles the resize mode between 4 and 0, showing the fit icon in mode 4
        // and the zoom icon in mode 0.
        click(p, R.id.scale);
        assertEquals(4, p.playerView.getResizeMode());
        assertEquals(R.drawable.fit, shadowOf(((ImageButton) p.findViewById(R.id.scale)).getDrawable()).getCreatedFromResId());
        click(p, R.id.scale);
        assertEquals(0, p.playerView.getResizeMode());
        assertEquals(R.drawable.zoom, shadowOf(((ImageButton) p.findViewById(R.id.scale)).getDrawable()).getCreatedFromResId());
        // The subtitle button hides and shows the subtitle view, swapping its icon each time.
        click(p, R.id.visible_sub);
        assertEquals(View.GONE, p.subtitleView.getVisibility());
        assertEquals(R.drawable.no_visibility, shadowOf(p.visibleSubButton.getDrawable()).getCreatedFromResId());
        click(p, R.id.visible_sub);
        assertEquals(View.VISIBLE, p.subtitleView.getVisibility());
        assertEquals(R.drawable.visibility, shadowOf(p.visibleSubButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void volumeAndBrightnessBars() {
        Player p = start();
        SeekBar volume = p.findViewById(R.id.volumebar);
        // Volume progress goes straight to the STREAM_MUSIC index.
        volume.setProgress(3);
        assertEquals(3, p.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        SeekBar bright = p.findViewById(R.id.brightbar);
        AppOpsManager ops = (AppOpsManager) p.getSystemService(Context.APP_OPS_SERVICE);
        // With the write-settings op denied, moving the brightness bar toasts and leaves the
        // window brightness at -1, the no-override default.
        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), p.getOpPackageName(), AppOpsManager.MODE_ERRORED);
        bright.setProgress(51);
        assertEquals("Permission needed for Brightness and Audio control", ShadowToast.getTextOfLatestToast());
        assertEquals(-1f, p.getWindow().getAttributes().screenBrightness, 1e-6);
        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), p.getOpPackageName(), AppOpsManager.MODE_ALLOWED);
        // Once the op is allowed, progress 102 becomes 102 / 255 = 0.4 as the window brightness.
        bright.setProgress(102);
        assertEquals(102f / 255f, p.getWindow().getAttributes().screenBrightness, 1e-6);
    }

    @Test
    public void trackDialogDisablesTextRenderer() {
        Player p = start();
        click(p, R.id.track);
        // Before any subtitle is loaded, the track button adds no fragment.
        assertEquals(0, p.getFragmentManager().getFragments().size());
        // Delivering a chooser result with request code 101 and a .srt URI loads a subtitle, after
        // which the track button opens the selection dialog.
        p.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/movie.srt")));
        click(p, R.id.track);
        // The dialog is shown as a fragment, so its pending transaction is run before the latest
        // dialog is read.
        p.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(p.getString(R.string.track_selection_title), shadowOf(d).getTitle().toString());
        ArrayList<View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, "Disable Text", View.FIND_VIEWS_WITH_TEXT);
        ((CheckBox) found.get(0)).performClick();
        // Ticking "Disable Text" and confirming leaves renderer index 2 disabled in the track
        // selector settings.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(p.player.trackSelector.settings.get().isRendererDisabled(2));
    }

    @Test
    public void tvModeHidesBarsAndCast() {
        UiModeManager ui = (UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE);
        // The TV UI mode is set before start, so it is already in place while the activity builds
        // its views.
        shadowOf(ui).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        Player p = start();
        assertEquals(View.GONE, p.volumeBar.getVisibility());
        assertEquals(View.GONE, p.brightnessBar.getVisibility());
        assertEquals(View.GONE, p.castButton.getVisibility());
    }

    @Test
    public void adsBannerAndThreeAdBranches() {
        Player p = start();
        RelativeLayout container = p.findViewById(R.id.adView);
        // The banner is the first child of the ad container and has loaded on start.
        assertTrue(container.getChildAt(0) instanceof AdsBanner);
        assertTrue(p.mobileAds.isAdLoaded());
        // First ad press: the banner reports no loaded ad and the interstitial is ready. The
        // second press leaves the interstitial not ready, and the third leaves the banner still
        // without an ad.
        menu(p, 2);
        assertFalse(p.mobileAds.isAdLoaded());
        assertTrue(p.adsInterstitial.isReady());
        menu(p, 2);
        assertFalse(p.adsInterstitial.isReady());
        menu(p, 2);
        assertFalse(p.mobileAds.isAdLoaded());
    }
}
