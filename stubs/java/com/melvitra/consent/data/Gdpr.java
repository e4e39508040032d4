package com.melvitra.consent.data;

// Stand-in for the maker's consent library (com.melvitra.consent, not served): one privacy policy
// and whether the user consented to it.

import java.util.Date;

public interface Gdpr {

  String id();

  String url();

  String version();

  Date lastChange();

  Boolean consentGiven();

  String email();

  void setConsentGiven(boolean consentGiven);
}
