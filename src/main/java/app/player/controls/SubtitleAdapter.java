/*
 * Feeds subtitle search results to a list view. Each row shows one item's subtitle file name, and
 * the text is enlarged when the device runs in television mode. The adapter keeps the caller's
 * list itself, so counts and rows follow whatever that list holds.
 */
package app.player.controls;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.masterwok.opensubtitlesandroid.models.OpenSubtitleItem;
import com.elrevo.player.R;

import java.util.List;

public class SubtitleAdapter extends BaseAdapter {

    public Context context;
    public List<OpenSubtitleItem> subtitles;

    public SubtitleAdapter(Context context, List<OpenSubtitleItem> subtitles) {
        this.context = context;
        this.subtitles = subtitles;
    }

    @Override
    public int getCount() {
        return subtitles.size();
    }

    @Override
    public Object getItem(int i) {
        return subtitles.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Looks the item up again and returns the index of its first equal entry, so duplicate
        // entries share the lower position's id.
        return subtitles.indexOf(subtitles.get(i));
    }

    @SuppressLint("CheckResult") @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as given, and only a null view is inflated, with no parent
        // attached.
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            view = layoutInflater.inflate(R.layout.item_sub, null);
        }
        TextView textView = view.findViewById(R.id.sub_text);

        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // The UI mode is read on every bind; outside television mode the text size is left as
        // inflated or as a recycled row last had it.
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {//check for Android TV
            textView.setTextSize(22f);
        }
        textView.setText(subtitles.get(position).getSubFileName());
        return view;
    }
}
