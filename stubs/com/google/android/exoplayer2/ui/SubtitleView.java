package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the subtitle view: a plain view that draws no cues. */
public class SubtitleView extends View {

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
