// Stand-in for the AdMob mediation adapter admob.AdMobAdapter (com.google.ads.mediation), not served here.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}
