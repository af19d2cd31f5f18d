/*
 * Callback interface that receives a non-null ResultHolder2 when a consent form loads.
 */
package app.support;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFormLoadListener {
  void onConsentFormLoadSuccess(@RecentlyNonNull ResultHolder2 consentForm);

}
