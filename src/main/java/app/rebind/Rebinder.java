/*
 * Maps a raw source list and a name to a list.
 */
package app.rebind;

import java.util.List;

public interface Rebinder {

    List rebind(List sourceList, String name);
}
