// Stands in for the OpenSubtitles client's service: a blocking search and download against the server in stubs/subtitleserver.
package com.masterwok.opensubtitlesandroid.services;

import android.content.Context;
import android.net.Uri;

import com.masterwok.opensubtitlesandroid.models.OpenSubtitleItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class OpenSubtitlesService {

    /** Answers the items of the server's JSON list [{"name":..,"url":..}]; throws when the server finds none (404) or can't be reached. */
    public OpenSubtitleItem[] search(String userAgent, String url) throws Exception {
        HttpURLConnection connection = open(url, userAgent);
        try (InputStream in = connection.getInputStream()) {
            JSONArray list = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            OpenSubtitleItem[] items = new OpenSubtitleItem[list.length()];
            for (int i = 0; i < items.length; i++) {
                JSONObject o = list.getJSONObject(i);
                items[i] = new OpenSubtitleItem(o.getString("name"), URI.create(url).resolve(o.getString("url")).toString());
            }
            return items;
        }
    }

    /** Writes the item's file to the file Uri before returning. */
    public void downloadSubtitle(Context context, OpenSubtitleItem item, Uri uri) throws IOException {
        HttpURLConnection connection = open(item.downloadUrl, null);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(uri.getPath())) {
            in.transferTo(out);
        }
    }

    private static HttpURLConnection open(String url, String userAgent) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
        if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage());
        }
        return connection;
    }
}
