/*
 * A station review; rating a station sends only its comment.
 */
package at.renrovia.etfdatasource.domain;

public interface ReviewItem {

    String getComment();
}
