/*
 * Formats a collection of strings into one delimited string.
 */
package co.pritanex.interloco.utils;

import java.util.Collection;

public class StringUtils {

    private StringUtils() {}

    /**
     * Joins the non-empty items with the delimiter; returns null for an empty collection.
     */
    public static String join(Collection<String> list, String delim) {
        String formatted = null;
        // A null list throws. A non-empty list holding only null or empty items returns "" instead
        // of null, so [null, ""] gives "" while ["a", "", "b"] with ", " gives "a, b".
        if (list.size() > 0) {
            formatted = "";
            int numAdded = 0;
            for (String item : list) {
                if (item != null && !item.isEmpty()) {
                    if (numAdded > 0) {
                        formatted += delim;
                    }
                    formatted += item;
                    ++numAdded;
                }
            }
        }
        return formatted;
    }
}
