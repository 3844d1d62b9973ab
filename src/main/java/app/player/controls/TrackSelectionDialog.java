/*
 * Builds a dialog listing, for each entry of items, a "Disable" checkbox and a radio group with an
 * Auto choice plus one button per track of that renderer. Checking a widget writes straight into
 * its TrackSelectionItem. The selector only sees these changes when applySelection copies each
 * item's disabled flag and first override into new settings. hasTracks tells whether any renderer
 * is worth offering, and onDismiss passes the dismissal on to dismissListener.
 */
package app.player.controls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import lib.vendor.android.playback.SampleFormat;
import lib.vendor.android.playback.selection.MappingChooser;
import lib.vendor.android.playback.selection.TrackChooser;
import lib.vendor.android.playback.source.TrackGroups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Track selection dialog: per renderer, its disabled flag and the track that overrides the automatic choice. */
public class TrackSelectionDialog extends DialogFragment {
    /**
     * String resource handed to the dialog's title.
     */
    public int titleRes;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Walked by position with valueAt, so entries appear in key order; position i must match
     * position i of types.
     */
    public final SparseArray<TrackSelectionItem> items = new SparseArray<>();
    /**
     * Renderer type per position, 1 audio, 2 video or 3 text; it picks the checkbox label as
     * names[type - 1].
     */
    public final List<Integer> types = new ArrayList<>();

    /**
     * index is the renderer index into trackInfo's arrays; tracks holds the chosen override, where
     * an empty list means Auto.
     */
    public static class TrackSelectionItem {
        public MappingChooser.MappedTracks trackInfo;
        public int index;
        public boolean disabled;
        /**
         * The list object itself marks the checked radio button, because addChoice compares it by
         * reference.
         */
        public List<TrackChooser.Override> tracks;
        public boolean allowAdaptive;
        public boolean allowMultiple;
    }

    public static boolean hasTracks(TrackChooser trackSelector) {
        MappingChooser.MappedTracks trackInfo = trackSelector.mappedTracks;
        // With no mapped tracks there is nothing to offer, so the result is false.
        if (trackInfo == null) return false;
        for (int i = 0; i < trackInfo.rendererCount; i++) {
            if (isSupportedRenderer(trackInfo, i)) return true;
        }
        return false;
    }

    /** A video (2), audio (1) or text (3) renderer that has track groups. */
    public static boolean isSupportedRenderer(MappingChooser.MappedTracks trackInfo, int rendererIndex) {
        int type = trackInfo.rendererTypes[rendererIndex];
        // Example: an audio renderer (1) with no track groups gives false, and a renderer of type
        // 4 with groups also gives false.
        return trackInfo.trackGroups[rendererIndex].length > 0 && type >= 1 && type <= 3;
    }

    /** Writes each listed renderer's disabled flag and override into the selector's settings. */
    public static void applySelection(TrackChooser.Settings settings, MappingChooser.MappedTracks trackInfo,
            TrackSelectionDialog dialog, TrackChooser trackSelector, DialogInterface dialogInterface, int which) {
        // Starts from the current settings, so renderers absent from items keep what they had.
        TrackChooser.SettingsBuilder builder = new TrackChooser.SettingsBuilder(settings, null);
        for (int i = 0; i < dialog.items.size(); i++) {
            TrackSelectionItem item = dialog.items.valueAt(i);
            // Old overrides are cleared first, so an item left at Auto ends up with no override at
            // all.
            builder.clearSelectionOverrides(item.index).setRendererDisabled(item.index, item.disabled);
            if (!item.tracks.isEmpty()) {
                // Only the first override in the list is applied.
                builder.setSelectionOverride(item.index, trackInfo.trackGroups[item.index], item.tracks.get(0));
            }
        }
        trackSelector.setSettings(builder.build());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            TrackSelectionItem item = items.valueAt(i);
            String[] names = {"Audio", "Video", "Text"};
            CheckBox disabled = new CheckBox(getActivity());
            disabled.setText("Disable " + names[types.get(i) - 1]);
            disabled.setChecked(item.disabled);
            // The item changes at once, even if the dialog is later cancelled; nothing reaches the
            // selector until applySelection runs.
            disabled.setOnCheckedChangeListener((button, checked) -> item.disabled = checked);
            list.addView(disabled);
            RadioGroup choices = new RadioGroup(getActivity());
            // The empty list stands for Auto; once chosen, applySelection sets no override for
            // this renderer.
            addChoice(choices, "Auto", item, Collections.emptyList());
            TrackGroups groups = item.trackInfo.trackGroups[item.index];
            for (int g = 0; g < groups.length; g++) {
                SampleFormat[] formats = groups.get(g);
                for (int t = 0; t < formats.length; t++) {
                    TrackChooser.Override choice = new TrackChooser.Override(g, t);
                    // Matches the current override by group and first track. Example: a current
                    // override of group 1, track 0 makes this true only for g = 1, t = 0.
                    boolean current = !item.tracks.isEmpty() && item.tracks.get(0).groupIndex == g && item.tracks.get(0).tracks[0] == t;
                    // The matching button gets the item's own list, so the identity check in
                    // addChoice starts it checked; every other button gets a fresh single-override
                    // list and starts unchecked.
                    addChoice(choices, formats[t].language + " " + formats[t].sampleMimeType, item,
                            current ? item.tracks : Collections.singletonList(choice));
                }
            }
            list.addView(choices);
        }
        // Wrapped in a scroll view so long track lists still fit the dialog.
        ScrollView content = new ScrollView(getActivity());
        content.addView(list);
        // OK goes to positiveListener; Cancel has no listener and simply closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(titleRes)
                .setView(content)
                .setPositiveButton(android.R.string.ok, positiveListener)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void addChoice(RadioGroup choices, String label, TrackSelectionItem item, List<TrackChooser.Override> tracks) {
        RadioButton button = new RadioButton(getActivity());
        button.setText(label);
        choices.addView(button);
        // Reference identity, not equal content, decides the initial check.
        button.setChecked(tracks == item.tracks);
        button.setOnCheckedChangeListener((view, checked) -> {
            // Unchecks are ignored; only the newly checked button writes its list into the item.
            if (checked) item.tracks = tracks;
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The dismiss listener is optional and runs after the fragment's own dismissal handling.
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }
}
