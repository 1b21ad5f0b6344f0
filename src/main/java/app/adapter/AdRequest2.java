package app.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley POST body for the ad click report, carrying the ad id, click type and this app's package.
 */
public class AdRequest2 extends a.c.b.w.l {

    public final String adId;
    public final AdsAdapter adsAdapter;
    public final String adType;

    public AdRequest2(AdsAdapter adsAdapter2, int method, String url, a.c.b.q.b_2 listener, a.c.b.q.a_2 errorListener, String ads_id, String type) {
        super(method, url, listener, errorListener);
        this.adsAdapter = adsAdapter2;
        this.adId = ads_id;
        this.adType = type;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> params = new HashMap<>();
        params.put("ads_id",this.adId);
        params.put("type",this.adType);
        params.put("app_package_name",this.adsAdapter.context.getPackageName());
        // Fixed value sent with every request from this class.
        params.put("ad_type", "3");
        return params;
    }
}
