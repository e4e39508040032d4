package com.melvitra.consent.data;

// Stand-in for the maker's consent library (com.melvitra.consent, not served): where the app keeps
// the privacy policy consent.
public interface GdprDataSource {

  void loadGdprWithConsentState(String email, LoadCallback callback);

  void saveDeleteUserRequest();

  void savePrivacyPolicyFor(String email, boolean isServerUpToDate);

  void saveGdprWithConsentState(Gdpr gdpr, String email);

  void saveAcceptedGdpr(Gdpr gdpr, String email, OnCompletionListener listener);

  void saveDeniedGdpr(Gdpr gdpr, String email);

  interface LoadCallback {
    void onGdprLoaded(Gdpr gdpr);
  }

  interface OnCompletionListener {
    void onComplete(boolean success);
  }
}
