/*
 * One notification entry: its title, message and creation time, all as strings.
 */
package at.renrovia.etfdatasource.domain;

public interface NotificationItem {

    String getTitle();

    String getMessage();

    String getCreatedAt();
}
