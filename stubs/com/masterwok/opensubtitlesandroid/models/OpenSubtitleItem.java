// Stands in for the OpenSubtitles client's search result item: a subtitle file name and its download address.
package com.masterwok.opensubtitlesandroid.models;

public class OpenSubtitleItem {

    private final String subFileName;
    public final String downloadUrl;

    public OpenSubtitleItem(String subFileName, String downloadUrl) {
        this.subFileName = subFileName;
        this.downloadUrl = downloadUrl;
    }

    public String getSubFileName() {
        return subFileName;
    }
}
