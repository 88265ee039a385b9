package app.serial2;

import java.util.Set;

/**
 * Contract for an object that can report its set of keys.
 */
public interface KeySetProvider {
    Set keys();
}
