/*
 * Volley string request that reports an ad event. Volley calls getParams when it encodes the POST
 * form body, which holds the caller's ad id and event type, this app's package name and a fixed
 * ad_type of "3".
 */
package app.adapter;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class AdReportRequest extends StringRequest {

    public final String adId;
    public final Context context;
    public final String adType;

    public AdReportRequest(Context context, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String adsId, String type) {
        super(method, url, listener, errorListener);
        this.context = context;
        this.adId = adsId;
        this.adType = type;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("ads_id",this.adId);
        params.put("type",this.adType);
        // The package name is read from the stored context each time the body is built.
        params.put("app_package_name",this.context.getPackageName());
        params.put("ad_type", "3");
        return params;
    }
}
