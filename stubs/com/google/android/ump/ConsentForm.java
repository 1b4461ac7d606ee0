// Stand-in for the consent SDK's consent form listener (not rebuilt).
package com.google.android.ump;

import consentui.ConsentError;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(ConsentError error);
    }
}
