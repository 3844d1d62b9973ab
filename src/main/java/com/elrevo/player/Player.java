/*
 * A full-screen activity plays one network stream and adds subtitles, track selection, screen
 * lock, scaling, volume and brightness bars, an ads menu and casting around it. The URL, user
 * agent and title come from the launching intent or from the "Stream" dialog, and preparePlayer
 * turns the URL into a source for the PlaybackController that onCreate builds before its first
 * preparePlayer call. A subtitle, whether a local file or one found by an online search, is merged
 * with the base source, and playback seeks back to the position saved just before. The position
 * reached and the title are written to shared preferences in onDestroy, where the player is also
 * torn down, and onCreate offers to resume from them when the same title comes back.
 */
package com.elrevo.player;

import app.adloader.InterstitialAd;
import app.media.routing.CastHelper;
import app.media.routing.CastMediaInfo;
import app.media.routing.NoOpCastHelper;
import app.player.controls.AppPreferences;
import app.player.controls.BrightnessChangeListener;
import app.player.controls.SubtitleAdapter;
import app.player.controls.TrackSelectionDialog;
import app.player.controls.VolumeChangeListener;
import lib.vendor.android.playback.BasePlayback;
import lib.vendor.android.playback.BufferControl;
import lib.vendor.android.playback.LibraryInfo;
import lib.vendor.android.playback.MediaTimeline;
import lib.vendor.android.playback.PlaybackController;
import lib.vendor.android.playback.PlaybackFailure;
import lib.vendor.android.playback.PlaybackSettings;
import lib.vendor.android.playback.PlayerCore;
import lib.vendor.android.playback.PlayerEvents;
import lib.vendor.android.playback.PlayerHelper;
import lib.vendor.android.playback.RendererFactory;
import lib.vendor.android.playback.SampleFormat;
import lib.vendor.android.playback.analytics.AnalyticsHub;
import lib.vendor.android.playback.extractor.ExtractorsSetup;
import lib.vendor.android.playback.selection.AdaptiveSelection;
import lib.vendor.android.playback.selection.MappingChooser;
import lib.vendor.android.playback.selection.TrackChooser;
import lib.vendor.android.playback.selection.TrackSelections;
import lib.vendor.android.playback.source.LiveWindowException;
import lib.vendor.android.playback.source.MergedSource;
import lib.vendor.android.playback.source.ProgressiveSource;
import lib.vendor.android.playback.source.StreamSource;
import lib.vendor.android.playback.source.SubtitleMediaSource;
import lib.vendor.android.playback.source.TrackGroups;
import lib.vendor.android.playback.ui.VideoPlayerView;
import lib.vendor.android.playback.upstream.BandwidthEstimator;
import lib.vendor.android.playback.upstream.HttpSourceFactory;
import lib.vendor.android.playback.upstream.LoadRetryPolicy;
import lib.vendor.android.playback.upstream.SourceFactory;
import lib.vendor.android.playback.util.MediaUtil;
import lib.vendor.android.playback.util.TimeSource;
import lib.vendor.android.services.ads.AdsBanner;
import lib.vendor.android.services.ads.AdsInterstitial;
import lib.vendor.android.services.ads.AdsRequest;
import lib.vendor.android.services.ads.AdsSize;
import lib.vendor.android.services.common.ServicesAvailability;
import lib.vendor.android.services.common.ServicesVersion;
import lib.vendor.android.services.internal.client.AdsRegistry;
import lib.vendor.android.services.internal.client.AdsRuntime;

import support.common.SupportUtil;
import support.compat.app.CompatActivity;
import support.compat.app.CompatDialog;
import support.compat.menu.OptionsPopup;
import support.compat.view.ThemedContext;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.mediarouter.app.MediaRouteButton;

import com.PinkiePie;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.gms.cast.MediaInfo;
import com.masterwok.opensubtitlesandroid.OpenSubtitlesUrlBuilder;
import com.masterwok.opensubtitlesandroid.models.OpenSubtitleItem;
import com.masterwok.opensubtitlesandroid.services.OpenSubtitlesService;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The public fields are shared by the lambdas set up in onCreate, by the lifecycle callbacks and
 * by the listeners that receive this activity.
 */
public class Player extends CompatActivity {

    public VideoPlayerView playerView;
    public MediaRouteButton castButton;
    public SubtitleView subtitleView;
    public ImageButton playButton, visibleSubButton, lockButton, unlockButton, scaleButton;
    public ImageView liveImage, menuButton;
    public String userAgent;
    public TextView durationText, titleText;
    public RelativeLayout controlLayout;
    /**
     * The last subtitle merged into playback, either the chooser's result or the cache file of a
     * downloaded subtitle.
     */
    public Uri subtitleUri = null;
    public boolean locked = false;
    /**
     * Saved in onPause and just before a subtitle download, then used as the seek target once the
     * source has been swapped, so adding a subtitle does not restart the video.
     */
    public long currentPosition;
    /**
     * streamUrl starts as "" and becomes null when the intent has no data, no EXTRA_TEXT and no
     * "url" extra; in that case preparePlayer sets no source at all.
     */
    public String httpUserAgent, streamTitle = "", streamUrl = "";
    // Brightness
    public Window window;
    public float brightness = 255.0f;
    public float maxBrightness = 255.0f;
    public ContentResolver contentResolver;
    // Subtitle search
    public Dialog subtitleDialog;
    /**
     * Results of the latest online search. The list starts empty, is replaced only on the UI
     * thread and backs the grid adapter, which indexes into it by position.
     */
    public List<OpenSubtitleItem> subtitleItems;
    public GridView subtitleGrid;
    public SourceFactory dataSourceFactory;
    public ProgressDialog progressDialog;
    /**
     * Assigned only when the resume prompt is built, so onResume can tell whether that prompt is
     * still waiting for an answer.
     */
    public Dialog resumeDialog;

    // Volume Level
    public SeekBar volumeBar = null;
    public int volumeLevel;

    public AudioManager audioManager = null;

    public SeekBar brightnessBar;

    /**
     * Set when the device's UI mode is television. It hides the volume and brightness bars and the
     * cast button, and skips the whole cast setup in onCreate.
     */
    public Boolean tvMode = false;

    public PlaybackController player;
    /**
     * The base source without subtitles. Each subtitle merge pairs this same source with the new
     * subtitle, so a second subtitle takes the place of the first instead of being added next to
     * it.
     */
    public StreamSource mediaSource;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The view's result is ignored, so every key goes both to the player controls and to the
        // activity's default handling, for example the back key.
        playerView.dispatchKeyEvent(event);
        return super.dispatchKeyEvent(event);
    }

    public long resumePosition;

    public int resumeWindow;
    /**
     * Only the values 1 and 3 are used: 1 means the zoom icon and resize mode 0 are current, 3
     * means the fit icon and resize mode 4.
     */
    public int resizeMode = 1;

    public boolean playerFullscreen = false;
    public AppPreferences prefs;

    public AdsRuntime mobileAds;
    public AdsInterstitial adsInterstitial;

    public CastHelper castSession;

    /**
     * Builds the data source factory from the current user agent, attaches the player to the view
     * and sets a source chosen by the URL text. It is called from onCreate after the player
     * exists, again from the Stream dialog, and from the play button when it re-prepares.
     */
    public final void preparePlayer() {

        httpUserAgent = MediaUtil.getUserAgent(this, userAgent);

        HttpSourceFactory httpSourceFactory = new HttpSourceFactory(httpUserAgent, null, 8000, 8000, true);
        // This factory is kept in a field so that the subtitle sources built later load through
        // the same HTTP settings and user agent.
        dataSourceFactory = new SourceFactory(this, null, httpSourceFactory);
        playerView.setPlayer(player);
        if (streamUrl != null) {

            if (!streamUrl.contains("m3u8") && !streamUrl.contains("/hls/")) {
                if (streamUrl.contains(".mpd") || streamUrl.contains("/dash/")) {
                    mediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(streamUrl));
                    player.setMediaSource(mediaSource);
                
                } else {
                    mediaSource = new ProgressiveSource(Uri.parse(streamUrl), dataSourceFactory, new ExtractorsSetup(), new LoadRetryPolicy(),
                        null, 1048576,
                        null);
                    player.setMediaSource(mediaSource);
                    }
                 
                } else {
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(streamUrl));
                    player.setMediaSource(mediaSource);
                    
                }
            // Playback starts as soon as the source is ready. onCreate prepares before its resume
            // dialog pauses playback; the dialog's own buttons seek and resume again afterwards.
            player.setPlayWhenReady(true);
        }
    }

    @Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
        // Get the Uri of the selected file 
        subtitleUri = data.getData();

        // A file was selected from storage, use it to create a media source
        SubtitleMediaSource subtitleSource = new SubtitleMediaSource(subtitleUri, dataSourceFactory,
                SampleFormat.createTextFormat(null, "application/x-subrip", null, -1, -1, "en", null, Long.MAX_VALUE),
                -9223372036854775807L, new LoadRetryPolicy(), false, null, null);

        // Prepare the player with the new source
        player.setMediaSource(new MergedSource(mediaSource, subtitleSource));
        // currentPosition was last stored by onPause, which ran when the chooser covered this
        // activity, so playback continues from where the user left it.
        player.seekTo(currentPosition);
    }
}

    @Override
    public void onBackPressed() {
        // While locked, back shows a toast and the activity stays open. Unlocking is possible only
        // through the unlock button.
        if (locked) Toast.makeText(Player.this, "Player is Locked!", Toast.LENGTH_SHORT).show();
        else super.onBackPressed();
                }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        Window window = getWindow();
        // The window flags and system UI visibility are set before setContentView so that the
        // first layout already fills the whole screen without the navigation bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_exo_player);
		
		// This thread policy permits every operation on the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                
        // Only the values saved by onSaveInstanceState are restored; the player itself is rebuilt
        // from scratch on every creation.
        if (icicle != null) {
            
            resumeWindow = icicle.getInt("resumeWindow");
            resumePosition = icicle.getLong("resumePosition");
            playerFullscreen = icicle.getBoolean("playerFullscreen");
            
        }

        playerView = findViewById(R.id.player);
        castButton = findViewById(R.id.media_route_button);
        subtitleView = findViewById(R.id.exo_subtitles);
        playButton = findViewById(R.id.exo_play);
        durationText = findViewById(R.id.exo_duration);
        liveImage = findViewById(R.id.live_img);
        ImageButton subtitleButton = findViewById(R.id.subtitles);
        visibleSubButton = findViewById(R.id.visible_sub);
        lockButton = findViewById(R.id.lock);
        unlockButton = findViewById(R.id.unlock);
        scaleButton = findViewById(R.id.scale);
        controlLayout = findViewById(R.id.control);
        menuButton = findViewById(R.id.menu);
        volumeBar = findViewById(R.id.volumebar);
        brightnessBar = findViewById(R.id.brightbar);
                        
        // For TV Only 
        if (((UiModeManager) getSystemService(UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            volumeBar.setVisibility(View.GONE);
            brightnessBar.setVisibility(View.GONE);
            
            // If you need Chromecast on TV, just 
            // change to ...setVisibility(View.VISIBLE)
            castButton.setVisibility(View.GONE);
            
            tvMode = true;
            }

        // Extra Menu bar
        ThemedContext themedContext = new ThemedContext(Player.this, R.style.PopupMenu);
        // The popup is anchored to the menu icon. Item id 1 opens the stream dialog and id 2 shows
        // an ad.
        OptionsPopup popup = new OptionsPopup(themedContext, menuButton);
        Menu menu = popup.menu;
        menu.add(Menu.NONE, 2, Menu.NONE, "Ads");
        menu.add(Menu.NONE, 1, Menu.NONE, "Stream");

        menuButton.setOnClickListener(view -> {
            // tryShow reports false when the popup cannot be shown, and the click then ends in an
            // IllegalStateException.
            if (!popup.helper.tryShow()) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        });

        // Returning true marks the item as handled. Ids that no case covers fall to default and
        // return false.
        popup.itemClickListener = item -> {
            switch (item.getItemId()) {
            case 0:
                break;
            case 1:
                Dialog streamDialog = new Dialog(this);
                streamDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                streamDialog.setContentView(R.layout.activity_stream);
                EditText urlText = streamDialog.findViewById(R.id.edit_text);
                EditText userAgentText = streamDialog.findViewById(R.id.edit_text2);
                Button streamButton = streamDialog.findViewById(R.id.stream);
                streamButton.setOnClickListener(v -> {
                    // An empty URL only shows a toast and returns, so the dialog stays open for
                    // another try.
                    if (urlText.getText().toString().equals("")) {
                        Toast.makeText(this, "Please enter URL!", Toast.LENGTH_SHORT).show();
                        return;
                    } 

                    // A blank user agent field keeps the previous userAgent value, whether it came
                    // from an intent or from an earlier stream.
                    if (!userAgentText.getText().toString().equals("")) {
                        userAgent = userAgentText.getText().toString();
                    }
                    
                    streamUrl  = urlText.getText().toString();
                    // The title shown is the last path segment of the URL as File sees it. It is
                    // also stored in streamTitle, which serves as the online subtitle search query
                    // and as the resume key.
                    streamTitle = new File(Uri.parse(streamUrl) + "").getName();
                    titleText.setText(streamTitle);
                    // The new source replaces the old one completely. A subtitle merged earlier is
                    // dropped, since mediaSource is rebuilt without it.
                    Player.this.preparePlayer();
                    streamDialog.dismiss();
                });
                
                streamDialog.show();   
                break;
            case 2:
                // A loaded ad from the runtime is shown first. Otherwise the interstitial is asked
                // whether it is ready, and only a ready interstitial is shown.
                if (mobileAds.isAdLoaded()) {
                    // Advertisement Loaded
                    mobileAds.showAd();
                } else {
                    InterstitialAd interstitial = adsInterstitial.interstitialAd;
                    boolean ready = false;
                    try {
                        if(interstitial.interstitialAd != null) {
                            ready = interstitial.interstitialAd.isReady();
                        }
                    } catch (RemoteException e) {
                        // A RemoteException leaves ready at false, so the code falls through to
                        // the PinkiePie.DianePieNull call.
                        SupportUtil.logError("#008 Must be called on the main UI thread.", e);
                    }
                    if (ready) {
                        adsInterstitial.showInterstitial();
                    } else {
                        PinkiePie.DianePieNull();
                    }
                }
                break;
            default:
                return false;
            }
            return true;
        };

        prefs = new AppPreferences(this);

        // The ads runtime is initialised, and a banner is loaded into the adView container; the
        // same ad unit id string is also given to the interstitial below.
        mobileAds = AdsRegistry.getInstance().forContext(this);
        mobileAds.initialize("ca-app-pub-0000000000000000~0000000000", new AdsRequest.Builder().build().requestData);
        AdsBanner adView = new AdsBanner(this);
        adView.setAdSize(AdsSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000~0000000000");
        adView.loadAd(new AdsRequest.Builder().build());
        RelativeLayout adsLayout = findViewById(R.id.adView);
        adsLayout.addView(adView);

        adsInterstitial = new AdsInterstitial(this);
        adsInterstitial.setAdUnitId("ca-app-pub-0000000000000000~0000000000");
        adsInterstitial.loadAd(new AdsRequest.Builder().build());

        // Order of precedence for the URL: the intent's data Uri, else EXTRA_TEXT, and then a
        // "url" extra, when present, overrides both of these.
        Intent i = getIntent();
        if (i != null) {
            if (i.getData() != null) {
                streamUrl = i.getData().toString();
            } else {
                streamUrl = i.getStringExtra(Intent.EXTRA_TEXT);
                
            }
        }

        String userAgentExtra = getIntent().getStringExtra("useragent");
        String urlExtra = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        int live = getIntent().getIntExtra("live", 0);

        // Only the value 1 shows the live badge. A missing extra reads as 0 and leaves it hidden.
        if (live == 1) liveImage.setVisibility(View.VISIBLE);

        if (userAgentExtra != null) userAgent = userAgentExtra;
        
        if (urlExtra != null) streamUrl = urlExtra;
        
        if (title != null) streamTitle = title;
        
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        durationText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change of the duration label's text. A position below -4, for
                // example -10, is reset to 0; positions from -4 upwards are left alone.
                if (player.getPosition() < -4) player.seekTo(0);
            }
        });

        StartAppSDK.setUserConsent(this, "pas", 48L, true);

        StartAppSDK.init(this, "000000000", false);
        StartAppAd.disableSplash();

        // In state 1 the player is prepared again and seeks back to where it was, or to 0 if its
        // position was negative. In any other state the button only sets playWhenReady.
        playButton.setOnClickListener(v -> {
            if (player.getPlaybackState() == 1) {
                if (player.getPosition() < 0) {
                    player.seekTo(0);
                    return;
                }
                long currentPosition = player.getPosition();
                preparePlayer();
                player.seekTo(currentPosition);
            } else {
                player.setPlayWhenReady(true);
            }
        });

        visibleSubButton.setOnClickListener(view -> {
            // Toggles the subtitle view between VISIBLE and GONE and swaps the icon to match.
            // Subtitles keep loading while they are hidden.
            if (subtitleView.getVisibility() == View.VISIBLE) {
                visibleSubButton.setImageResource(R.drawable.no_visibility);
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                visibleSubButton.setImageResource(R.drawable.visibility);
            }
        });

        // Returning false leaves the long press unconsumed, so after the toast the normal click
        // still fires on release and toggles visibility.
        visibleSubButton.setOnLongClickListener(view -> {
            Toast.makeText(this, "Subtitle Visibility", Toast.LENGTH_LONG).show();
            return false;
        });

        ImageButton trackButton = findViewById(R.id.track);

        // Each time the controls hide, immersive sticky mode is applied again, because showing the
        // controls can bring the system bars back.
        playerView.setControllerVisibilityListener(visibility -> {
            if (visibility == View.GONE) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            });

        Context context = getApplicationContext();
        
        // A country with no entry in countryGroups falls back to group 2 in each of the four
        // tables. groups[0] indexes the wifi table for both key 2 and key 7.
        String countryCode = MediaUtil.getCountryCode(this);
        int[] groups = BandwidthEstimator.countryGroups.get(countryCode);
        if (groups == null) {
            groups = new int[]{2, 2, 2, 2};
        }

        // Initial bandwidth estimates per network type
        SparseArray<Long> initialEstimates = new SparseArray<Long>(6);
        initialEstimates.append(0, 1000000L);
        initialEstimates.append(2, BandwidthEstimator.wifiEstimates[groups[0]]);
        initialEstimates.append(3, BandwidthEstimator.estimates2g[groups[1]]);
        initialEstimates.append(4, BandwidthEstimator.estimates3g[groups[2]]);
        initialEstimates.append(5, BandwidthEstimator.estimates4g[groups[3]]);
        initialEstimates.append(7, BandwidthEstimator.wifiEstimates[groups[0]]);

        TimeSource clock = TimeSource.SYSTEM;
        for (int index = 0; index < initialEstimates.size(); index++) {
            initialEstimates.setValueAt(index, -2147483648L);
        }
        // This estimator feeds only the adaptive track selection. The player itself gets the
        // shared meter from SupportUtil a few lines below.
        BandwidthEstimator bandwidthEstimator = new BandwidthEstimator(context, initialEstimates, 2000, clock, true);
        AdaptiveSelection.Factory selectionFactory = new AdaptiveSelection.Factory(bandwidthEstimator);
        TrackChooser trackSelector = new TrackChooser(selectionFactory);
        TrackChooser.Settings settings = trackSelector.settings.get();
        trackSelector.setSettings(new TrackChooser.SettingsBuilder(settings, null).build());
            
        RendererFactory rendererFactory = new RendererFactory(this);
        rendererFactory.extensionRendererMode = 2;
            
        BufferControl loadControl = new BufferControl();
        Looper looper = MediaUtil.getLooper();
        AnalyticsHub.Factory analyticsFactory = new AnalyticsHub.Factory();
        BandwidthEstimator bandwidthMeter = SupportUtil.sharedBandwidthMeter(this);
        
        // The player must exist before preparePlayer, the track dialog and the listener
        // registration below use it, so its construction comes before all of them.
        this.player = new PlaybackController(this, 
                rendererFactory, 
                trackSelector, 
                loadControl, 
                null, 
                bandwidthMeter, 
                analyticsFactory, 
                looper);

        // Builds a dialog with two choices. "Offline" opens a file chooser whose result arrives in
        // onActivityResult, and "Online" searches by the stream title.
        subtitleButton.setOnClickListener(view -> {
            CompatDialog.Builder builder = new CompatDialog.Builder(this, R.style.TrackSelectionDialogThemeOverlay);
            builder.params.mTitle = "Turn on subtitle";
            DialogInterface.OnClickListener offlineSub = (dialog, id) -> {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Choose a file"), 101);
                Toast.makeText(this, "Choose Subtitle File", Toast.LENGTH_LONG).show();
            };
            AlertController.AlertParams offlineParams = builder.params;
            offlineParams.mPositiveButtonText = "Offline";
            offlineParams.mPositiveButtonListener = offlineSub;
            // The search runs on a worker thread, so a slow network can't freeze the UI; the list,
            // the error and the grid are handled back on the UI thread. If it throws, subtitleItems
            // keeps its previous list, which is empty on first use, and the grid still opens.
            DialogInterface.OnClickListener onlineSub = (dialog, id) -> {
                progressDialog.show();

                // The search always asks for English subtitles and uses streamTitle as its query,
                // so for a title taken from a URL the query is that URL's last path segment.
                String language = "eng";
                String query = streamTitle;

                String url = new OpenSubtitlesUrlBuilder()
                    .query(query)
                    .subLanguageId(language)
                    .build();
                
                OpenSubtitlesService service = new OpenSubtitlesService();

                new Thread(() -> {
                    try {
                        List<OpenSubtitleItem> found = Arrays.asList(service.search("OPENSUBTITLES_USER_AGENT", url));
                        // runOnUiThread posts the tasks in order, so the new list is assigned
                        // before the later task builds the adapter from subtitleItems.
                        runOnUiThread(() -> subtitleItems = found);
                    } catch (Exception e) {
                        runOnUiThread(() -> Toast.makeText(this, "Error not found!", Toast.LENGTH_LONG).show());
                    }

                    runOnUiThread(() -> {
                        // If the activity is gone, the grid and dialogs are left alone, and the
                        // progress dialog stays shown.
                        if (isDestroyed()) return;
                        subtitleGrid.setAdapter(new SubtitleAdapter(this,
                            subtitleItems));
                        progressDialog.dismiss();
                        subtitleDialog.show();
                    });
                }).start();
            };
            AlertController.AlertParams onlineParams = builder.params;
            onlineParams.mNegativeButtonText = "Online";
            onlineParams.mNegativeButtonListener = onlineSub;
            CompatDialog alert = builder.create();
            alert.show();
        });

        // The dialog opens only when the track selector reports tracks. It edits the settings
        // snapshot taken when the button is pressed, and applySelection writes that snapshot back
        // when the positive button is used.
        trackButton.setOnClickListener(view -> {
            if (TrackSelectionDialog.hasTracks(trackSelector)) {
                AtomicBoolean dialogOpen = new AtomicBoolean(true);
                DialogInterface.OnDismissListener dismissListener = dialog -> dialogOpen.set(false);
                MappingChooser.MappedTracks trackInfo = trackSelector.mappedTracks;
                SupportUtil.checkNotNull(trackInfo);

                TrackSelectionDialog trackDialog = new TrackSelectionDialog();
                TrackChooser.Settings trackSettings = trackSelector.settings.get();

                DialogInterface.OnClickListener applyListener = (dialog, position) -> TrackSelectionDialog.applySelection(trackSettings,
                        trackInfo, trackDialog, trackSelector, dialog, position);

                trackDialog.titleRes = R.string.track_selection_title;
                trackDialog.positiveListener = applyListener;
                trackDialog.dismissListener = dismissListener;

                // Each supported renderer gets one item keyed by its index, and its type is
                // appended to types in the same order. Renderers that are not supported are left
                // out of the dialog.
                for (int rendererIndex = 0; rendererIndex < trackInfo.rendererCount; ++rendererIndex) {
                    if (TrackSelectionDialog.isSupportedRenderer(trackInfo, rendererIndex)) {
                        int rendererType = trackInfo.rendererTypes[rendererIndex];
                        TrackGroups trackGroupArray = trackInfo.trackGroups[rendererIndex];
                        TrackSelectionDialog.TrackSelectionItem trackSelectionItem = new TrackSelectionDialog.TrackSelectionItem();
                        boolean rendererDisabled = trackSettings.isRendererDisabled(rendererIndex);
                        TrackChooser.Override override = trackSettings.getOverride(rendererIndex, trackGroupArray);
                        trackSelectionItem.trackInfo = trackInfo;
                        trackSelectionItem.index = rendererIndex;
                        trackSelectionItem.disabled = rendererDisabled;
                        // An override becomes a list of one element; no override becomes an empty
                        // list. Both adaptive selection and single selection are set per item.
                        trackSelectionItem.tracks = override == null ? Collections.emptyList() : Collections.singletonList(override);
                        trackSelectionItem.allowAdaptive = true;
                        trackSelectionItem.allowMultiple = false;
                        trackDialog.items.put(rendererIndex, trackSelectionItem);
                        trackDialog.types.add(rendererType);
                        }
                    }
                trackDialog.show(getCompatFragmentManager(), null);
                }
            });

        // The first preparation uses whatever URL and user agent the intent supplied. A null URL
        // prepares nothing.
        preparePlayer();

        // The resume prompt appears only when a "title" extra was given, the title is not "Network
        // Stream", and it equals the name saved in onDestroy. Playback, just started by
        // preparePlayer, is paused while the prompt is open.
        if (title  != null && !streamTitle.equals("Network Stream") && streamTitle.equals(prefs.sharedPreferences.getString("last_name", ""))) {
            // Playback stays paused until one of the dialog buttons is pressed. If last_time reads
            // 0, no dialog is built, resumeDialog stays null, and onResume, which follows
            // onCreate, starts playback again.
            player.setPlayWhenReady(false);
            player.getPlaybackState();

            if (prefs.sharedPreferences.getLong("last_time", 0) != 0) {

                CompatDialog.Builder builder = new CompatDialog.Builder(this, R.style.TrackSelectionDialogThemeOverlay);
                builder.params.mTitle = "Do you wish to resume from where you stopped ?";
                DialogInterface.OnClickListener positiveListener = (dialog, id) -> {
                    // Seeks to the position saved by onDestroy, read again at click time, and
                    // starts playback.
                    player.seekTo(prefs.sharedPreferences.getLong("last_time", 0));
                    player.setPlayWhenReady(true);
                };
                AlertController.AlertParams resumeParams = builder.params;
                resumeParams.mPositiveButtonText = "RESUME";
                resumeParams.mPositiveButtonListener = positiveListener;
                DialogInterface.OnClickListener negativeListener = (dialog, id) -> {
                    // Starts from 0 and cancels the dialog, which then closes.
                    player.seekTo(0);
                    player.setPlayWhenReady(true);
                    dialog.cancel();
                };
                AlertController.AlertParams startOverParams = builder.params;
                startOverParams.mNegativeButtonText = "START OVER";
                startOverParams.mNegativeButtonListener = negativeListener;
                CompatDialog alert = builder.create();
                resumeDialog = alert;
                alert.show();
                }
            }

        LinearLayout progressLayout = findViewById(R.id.progress);
            
        // The listener is registered directly on the player core's listener list. addIfAbsent keeps
        // the same wrapper from being added twice.
        PlaybackController controller = player;
        
            // Except for errors and state changes, each callback only forwards to PlayerHelper
            // with this listener.
            PlayerEvents.Listener listener = new PlayerEvents.Listener() {
                @Override
                public void onPositionChanged(int reason) {
                    PlayerHelper.onPositionChanged(this, reason);
                }

                @Override
                public void onPlayingChanged(boolean isPlaying) {
                    PlayerHelper.onPlayingChanged(this, isPlaying);
                }

                @Override
                public void onReady() {
                    PlayerHelper.onReady(this);
                }

                @Override
                public void onBufferChanged(int repeatMode) {
                    PlayerHelper.onBufferChanged(this, repeatMode);
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    PlayerHelper.onLoadingChanged(this, isLoading);
                }

                @Override
                public void onTracksChanged(TrackGroups trackGroupArray, TrackSelections trackSelectionArray) {
                    PlayerHelper.onTracksChanged(this, trackGroupArray, trackSelectionArray);
                }

                @Override
                public void onTimelineChanged(MediaTimeline timeline, Object manifest, int reason) {
                    PlayerHelper.onTimelineChanged(this, timeline, manifest, reason);
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackSettings playbackParameters) {
                    PlayerHelper.onPlaybackParametersChanged(this, playbackParameters);
                }

                @Override
                public void onPlayerError(PlaybackFailure error) {
                    // Only type 0 errors are inspected. The cause chain is walked from the error's
                    // cause until a LiveWindowException is found or the chain ends.
                    int type = error.type;
                    boolean behindLiveWindow = false;

                    // Restart from the beginning when a source error was caused by falling behind the live window
                    if (type == 0) {
                        SupportUtil.checkState(type == 0);
                        Throwable sourceException = error.cause;
                        SupportUtil.checkNotNull(sourceException);
                        for (Throwable cause = (IOException) sourceException; cause != null; cause = cause.getCause()) {
                            if (cause instanceof LiveWindowException) {
                                behindLiveWindow = true;
                                break;
                            }
                        }
                    }

                    // A player that fell behind the live window is sent back to position 0. Other
                    // errors change nothing here.
                    if (behindLiveWindow) {
                        Player.this.player.seekTo(0);
                    }
                }        
                
                @Override
                public void onSeekProcessed(boolean processed) {
                    PlayerHelper.onSeekProcessed(this, processed);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // State 2 shows the progress layout. Every other state makes it INVISIBLE, so
                    // it keeps its space in the layout.
                    if (playbackState == 2) {
                        progressLayout.setVisibility(View.VISIBLE);
                    } else {
                        progressLayout.setVisibility(View.INVISIBLE);
                    }
                }
            };
            
        // verifyThread comes before the direct list change, because the list is touched without
        // going through the controller's own add method.
        controller.verifyThread();
        controller.core.listeners.addIfAbsent(new BasePlayback.ListenerHolder(listener));

        findViewById(R.id.exit).setOnClickListener(view -> {
            finish();
        });

        // titleText is first assigned here, after preparePlayer. The Stream dialog, which also
        // sets it, can only open after onCreate has returned.
        titleText = findViewById(R.id.title);
        titleText.setText(streamTitle);
        
        // Locking hides the whole control layout and shows only the unlock button. locked is read
        // by onBackPressed.
        lockButton.setOnClickListener(view -> {
            locked = true;
            controlLayout.setVisibility(View.GONE);
            unlockButton.setVisibility(View.VISIBLE);
            });

        unlockButton.setOnClickListener(view -> {
            locked = false;
            controlLayout.setVisibility(View.VISIBLE);
            unlockButton.setVisibility(View.GONE);
            });

        scaleButton.setOnClickListener(view -> {
            // The button cycles between two states. With resizeMode 1 it sets view mode 4, the fit
            // icon and resizeMode 3; with 3 it sets view mode 0, the zoom icon and 1. Immersive
            // mode is applied again in both cases.
            if (resizeMode == 1) {
                scaleButton.setImageResource(R.drawable.fit);
                playerView.setResizeMode(4);
                resizeMode = 3;

            } else if (resizeMode == 3) {
                scaleButton.setImageResource(R.drawable.zoom);
                playerView.setResizeMode(0);
                resizeMode = 1;
                }
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                });

        if (tvMode == false) {
            // A result of 0 means the services are available and casting is set up for real; any
            // other result installs NoOpCastHelper, which keeps the calls below valid.
            if (ServicesAvailability.INSTANCE.check(this, ServicesVersion.CODE) == 0) {
                castSession = new CastHelper(this);
            } else {

                Log.w("Caster", "Google Play services not found on a device, Caster won't work.");
                castSession = new NoOpCastHelper();
                }
            
            castSession.initialize();
            castSession.setupMediaRouteButton(castButton, false);
            castSession.setConnectionListener(new CastHelper.ConnectionListener() {});
            
            if (castSession.isAvailable()) {
                // The cast item is built once, at startup, from the URL and title the intent gave.
                // Its content type is always the HLS MIME type and it is always marked live,
                // whatever the URL.
                CastMediaInfo mediaInfo = new CastMediaInfo(streamUrl, null);
                    mediaInfo.streamType = MediaInfo.STREAM_TYPE_BUFFERED;
                    mediaInfo.contentType = "application/x-mpegURL";
                    mediaInfo.duration = 1;
                    mediaInfo.title = streamTitle;
                    mediaInfo.subtitle = "";
                    mediaInfo.tags.add("...");
                    mediaInfo.rating = 1.0;
                    mediaInfo.live = true;
                    castSession.getMediaLoader().load(mediaInfo);
                    }
            }
            
        // The subtitle dialog and the grid are created here, after the online search listener has
        // been defined but before that listener can run, because it only runs on a later click.
        subtitleDialog = new Dialog(this);
        subtitleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        subtitleDialog.setContentView(R.layout.online_subtitle);

        subtitleItems = new ArrayList<>();
        subtitleGrid = subtitleDialog.findViewById(R.id.gridView);
        // Downloads the chosen subtitle into the cache directory and then merges it with the
        // current source. The download runs on a worker thread and the rest on the UI thread. If
        // it fails, the error is shown and the current source stays as it is.
        subtitleGrid.setOnItemClickListener((parent, theView, position, id) -> {

            // position indexes the list the adapter was built from, which is the current
            // subtitleItems.
            OpenSubtitleItem item = subtitleItems.get(position);
            currentPosition = player.getPosition();
            OpenSubtitlesService service = new OpenSubtitlesService();
            // The target file is worked out on the UI thread before the download starts. The
            // worker thread only writes to it.
            File subtitleFile = subtitleCacheFile(item.getSubFileName());
            new Thread(() -> {
            try {
                service.downloadSubtitle(Player.this, item, Uri.fromFile(subtitleFile));
                } catch (Exception e) {
                Log.e("ExoPlayer", "Error " + e.getMessage());
                runOnUiThread(() -> {
                    Toast.makeText(Player.this, "Error " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    subtitleDialog.dismiss();
                });
                return;
                }
            runOnUiThread(() -> {
            // A destroyed activity skips the source swap, so no source is set on a player that
            // onDestroy has already released.
            if (isDestroyed()) return;
            subtitleDialog.dismiss();
            subtitleUri = Uri.fromFile(subtitleFile);
            
                    SubtitleMediaSource subtitleSource = new SubtitleMediaSource(subtitleUri, dataSourceFactory,
                SampleFormat.createTextFormat(null, "application/x-subrip", null, -1, -1, "en", null, Long.MAX_VALUE),
                -9223372036854775807L, new LoadRetryPolicy(), false, null, null);

                    
            player.setMediaSource(new MergedSource(mediaSource, subtitleSource));
            player.seekTo(currentPosition);
            });
            }).start();
        });

        contentResolver = getContentResolver();
        this.window = getWindow();
        // The bar runs from 0 to 255 and starts at 100. window and contentResolver are set before
        // the listener, which receives this activity, is attached.
        brightnessBar.setMax(255);
        brightnessBar.setProgress(100);
        brightnessBar.setOnSeekBarChangeListener(new BrightnessChangeListener(this));

            // Intialize Audio Manager for Volume Bar
            try {
                // The bar's range is the music stream's own maximum and it starts at the current
                // volume. If any of these calls throws, the trace is printed and the bar is left
                // without a listener.
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                volumeBar.setOnSeekBarChangeListener(new VolumeChangeListener(this));
                
                } catch (Exception e) {
                    e.printStackTrace();
                    }
        }

    /**
     * Only the name part of subFileName is kept, so "a/b/sub.srt" becomes cacheDir/sub.srt, and
     * subtitles with the same name resolve to the same file.
     */
    private File subtitleCacheFile(String subFileName) {
        File cacheDir = new File(Uri.fromFile(getCacheDir()).getPath());
        return new File(cacheDir, new File(subFileName).getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saving happens only when the position is non-zero; at position 0 the earlier last_time
        // and last_name pairing stays in place. The two values are written in separate edits.
        long position = player.getPosition();
        if (position != 0) {
            prefs.sharedPreferences.edit().putLong("last_time", position).apply();
            prefs.sharedPreferences.edit().putString("last_name", streamTitle).apply();
            }
        // Teardown order: stop, release the session, release the core with its pending messages
        // and state, reset the renderers, then free the surface and the source before removing the
        // bandwidth listener.
        player.stop(false);
        PlaybackController controller = player;

        controller.verifyThread();
        controller.session.release(true);

        PlayerCore core = controller.core;

        Log.i("ExoPlayerImpl",
            new StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(core)))
                .append(" [")
                .append("ExoPlayerLib/2.10.5")
                .append("] [")
                .append(MediaUtil.deviceInfo)
                .append("] [")
                .append(LibraryInfo.getInfo())
                .append("]")
                .toString());

        core.internal.release();
        core.handler.removeCallbacksAndMessages(null);
        core.currentState = core.resetState(false, false, 1);

        // Reset renderers
        controller.resetRenderers();

        // Release surface
        Surface surface = controller.surface;

        if (surface != null) {
            // The surface is released only when the controller created it. A surface provided by a
            // view is only dropped from the field.
            if (controller.ownsSurface) surface.release();

            controller.surface = null;
            }

        StreamSource source = controller.mediaSource;

        if (source != null) {
            // The source is detached using the analytics collector it was enabled with, and the
            // field is cleared so it cannot be reused.
            source.disable(controller.analyticsCollector);
            controller.mediaSource = null;
            }

        if (controller.released) throw null;

        // Remove listeners
        controller.bandwidthMeter.removeListener(controller.analyticsCollector);

        controller.currentCues = Collections.emptyList();

        // Both fields are cleared, so any player call that runs after onDestroy meets null.
        player = null;
        mediaSource = null;
        finish();
        }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here, and storing the position, is what lets onActivityResult seek back after
        // the file chooser returns.
        player.setPlayWhenReady(false);
        player.getPlaybackState();
        currentPosition = player.getPosition();
        }
        
    @Override
public void onRestart() {
    super.onRestart();
}
    @Override
    public void onResume() {
        // Playback resumes on every resume, but not while the resume dialog waits for an answer.
        if (resumeDialog == null || !resumeDialog.isShowing()) player.setPlayWhenReady(true);
        player.getPlaybackState();
        super.onResume();
        }

    @Override
    public void onSaveInstanceState(Bundle sis) {
        // The three values restored in onCreate are written back unchanged, since nothing else in
        // the class assigns them.
        sis.putInt("resumeWindow", resumeWindow);
        sis.putLong("resumePosition", resumePosition);
        sis.putBoolean("playerFullscreen", playerFullscreen);
        super.onSaveInstanceState(sis);
        }

    @Override
    public void onStart() {
        super.onStart();
        }

    }
