package app.adapter;

/**
 * Error callback for the click report; the message is built but not logged or shown.
 */
public class AdErrorListener implements a.c.b.q.a_2 {

        public AdErrorListener(AdsAdapter adsAdapter) {
        }


        @Override
        public void a(a.c.b.u error) {
            new StringBuilder("Error While getting Interstitial Response: ").append(error.toString());
        }
}
