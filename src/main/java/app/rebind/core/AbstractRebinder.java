/*
 * Declares rebind over a list abstractly and supplies a static bounds check for index subranges.
 */
package app.rebind.core;

import app.rebind.Rebinder;

import java.util.List;

public abstract class AbstractRebinder implements Rebinder {

    public abstract List rebind(List sourceList, String name);


    /**
     * Accepts ranges with 0 <= fromIndex <= toIndex <= size: (2, 5, 5) passes, but (0, 6, 5)
     * throws IndexOutOfBoundsException.
     */
    public static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(
                    new StringBuilder("fromIndex: ")
                    .append(fromIndex)
                    .append(", toIndex: ")
                    .append(toIndex)
                    .append(", size: ")
                    .append(size)
                    .toString());
        }
        // Runs after the bounds test, so (3, 1, 5) gives IllegalArgumentException, while (-1, -2,
        // 5) fails the bounds test first.
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " +
                    fromIndex + " > toIndex: " + toIndex);
        }
    }

}
