/*
 * Null-tolerant list check: a null list counts as empty, the same as a list with no elements.
 */
package app.util;

import java.util.List;

public class ListUtils {

    /**
     * null 和空列表都算空
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
