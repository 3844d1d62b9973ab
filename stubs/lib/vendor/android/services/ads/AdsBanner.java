package lib.vendor.android.services.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the ad service's banner view: a plain view that shows the word "Ad". */
public class AdsBanner extends TextView {
    public AdsSize adSize;
    public String adUnitId;

    public AdsBanner(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 214, 0));
    }

    public void setAdSize(AdsSize adSize) {
        this.adSize = adSize;
        setMinimumWidth(adSize.width);
        setMinimumHeight(adSize.height);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdsRequest request) {
        setVisibility(VISIBLE);
    }
}
