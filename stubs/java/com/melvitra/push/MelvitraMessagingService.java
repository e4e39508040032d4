package com.melvitra.push;

// Stand-in for the maker's push library (com.melvitra.push, not served): the messaging service
// that hands each received message to the parser of the Push client built last.

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MelvitraMessagingService extends FirebaseMessagingService {

  @Override
  @SuppressWarnings("unchecked")
  public void onMessageReceived(RemoteMessage message) {
    if (Push.current != null) {
      ((MelvitraCloudMessageParser<RemoteMessage>) Push.current.parser).onMessageReceived(message);
    }
  }
}
