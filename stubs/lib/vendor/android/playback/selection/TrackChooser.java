package lib.vendor.android.playback.selection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import lib.vendor.android.playback.source.TrackGroups;

/** Stand-in for the media engine's default track selector: keeps the disabled renderers and the overrides set on it. */
public class TrackChooser extends MappingChooser {
    public final AdaptiveSelection.Factory selectionFactory;
    public final AtomicReference<Settings> settings = new AtomicReference<>(new Settings(new HashSet<>(), new HashMap<>()));

    public TrackChooser(AdaptiveSelection.Factory selectionFactory) {
        this.selectionFactory = selectionFactory;
    }

    /**
     * Only stores the settings; the engine's selector also selects tracks again for the current
     * source.
     */
    public void setSettings(Settings newSettings) {
        settings.set(newSettings);
    }

    public static final class Settings {
        final Set<Integer> disabledRenderers;
        final Map<Integer, Map<TrackGroups, Override>> overrides;

        Settings(Set<Integer> disabledRenderers, Map<Integer, Map<TrackGroups, Override>> overrides) {
            this.disabledRenderers = disabledRenderers;
            this.overrides = overrides;
        }

        public boolean isRendererDisabled(int rendererIndex) {
            return disabledRenderers.contains(rendererIndex);
        }

        public Override getOverride(int rendererIndex, TrackGroups groups) {
            Map<TrackGroups, Override> rendererOverrides = overrides.get(rendererIndex);
            return rendererOverrides == null ? null : rendererOverrides.get(groups);
        }
    }

    public static final class SettingsBuilder {
        private final Set<Integer> disabledRenderers;
        private final Map<Integer, Map<TrackGroups, Override>> overrides = new HashMap<>();

        public SettingsBuilder(Settings initial, Object unused) {
            disabledRenderers = new HashSet<>(initial.disabledRenderers);
            for (Map.Entry<Integer, Map<TrackGroups, Override>> e : initial.overrides.entrySet()) {
                overrides.put(e.getKey(), new HashMap<>(e.getValue()));
            }
        }

        public SettingsBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) disabledRenderers.add(rendererIndex);
            else disabledRenderers.remove(rendererIndex);
            return this;
        }

        public SettingsBuilder setSelectionOverride(int rendererIndex, TrackGroups groups, Override override) {
            overrides.computeIfAbsent(rendererIndex, k -> new HashMap<>()).put(groups, override);
            return this;
        }

        public SettingsBuilder clearSelectionOverrides(int rendererIndex) {
            overrides.remove(rendererIndex);
            return this;
        }

        public Settings build() {
            return new Settings(disabledRenderers, overrides);
        }
    }

    /** The tracks chosen in one group of a renderer. */
    public static final class Override {
        public final int groupIndex;
        public final int[] tracks;

        public Override(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }
    }
}
