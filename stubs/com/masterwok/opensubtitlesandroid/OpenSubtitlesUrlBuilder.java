// Stands in for the OpenSubtitles client's search URL builder; the server's base address comes from the system property "opensubtitles.base".
package com.masterwok.opensubtitlesandroid;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class OpenSubtitlesUrlBuilder {

    private String query = "";
    private String subLanguageId = "";

    public OpenSubtitlesUrlBuilder query(String query) {
        this.query = query;
        return this;
    }

    public OpenSubtitlesUrlBuilder subLanguageId(String subLanguageId) {
        this.subLanguageId = subLanguageId;
        return this;
    }

    public String build() {
        return System.getProperty("opensubtitles.base", "http://127.0.0.1:8089") + "/search?query="
                + URLEncoder.encode(query, StandardCharsets.UTF_8) + "&sublanguageid="
                + URLEncoder.encode(subLanguageId, StandardCharsets.UTF_8);
    }
}
