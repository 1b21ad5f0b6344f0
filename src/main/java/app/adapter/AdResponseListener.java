package app.adapter;

/**
 * Success callback for the click report; the response is read as a String and not used further.
 */
public class AdResponseListener implements a.c.b.q.b_2 {

    public AdResponseListener(AdsAdapter adsAdapter) {
    }


    @Override
    public void a(Object response) {

        String transId = (String) response;
    }
}
