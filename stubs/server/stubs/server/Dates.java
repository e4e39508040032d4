// Part of the stand-in servers (see StandInServers): the timestamp form the services write and
// the forms they read.
package stubs.server;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

final class Dates {

  /** The timestamp form of the services' dates, which the app's DateFormat shares. */
  static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
  /** The form of the ETF service's dates (created, published). */
  static final DateTimeFormatter ETF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  private Dates() {
  }

  static String format(LocalDateTime time) {
    return time == null ? null : TIMESTAMP.format(time);
  }

  /** Reads a timestamp with or without fraction and zone; null or blank gives null. */
  static LocalDateTime parse(String text) {
    if (text == null || text.isBlank()) {
      return null;
    }
    try {
      return OffsetDateTime.parse(text).toLocalDateTime();
    } catch (DateTimeParseException e) {
      try {
        return LocalDateTime.parse(text.replace(' ', 'T'));
      } catch (DateTimeParseException e2) {
        return LocalDateTime.parse(text.substring(0, 10) + "T00:00:00");
      }
    }
  }
}
