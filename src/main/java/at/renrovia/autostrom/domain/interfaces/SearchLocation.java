package at.renrovia.autostrom.domain.interfaces;

/**
 * A place found by the place search, which the map moves to.
 */
public interface SearchLocation {

    String name();

    double latitude();

    double longitude();
}
