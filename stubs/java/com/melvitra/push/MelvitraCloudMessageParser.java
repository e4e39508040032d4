package com.melvitra.push;

// Stand-in for the maker's push library (com.melvitra.push, not served): the app's handler of a
// received cloud message.

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public abstract class MelvitraCloudMessageParser<T extends RemoteMessage> {

  public abstract void onCloudMessage(String title, String text, T message);

  /**
   * Title and text come from the message's notification, else from its data ("title", "text").
   */
  void onMessageReceived(T message) {
    RemoteMessage.Notification notification = message.getNotification();
    Map<String, String> data = message.getData();
    if (notification != null) {
      onCloudMessage(notification.getTitle(), notification.getBody(), message);
    } else {
      onCloudMessage(data.get("title"), data.get("text"), message);
    }
  }
}
