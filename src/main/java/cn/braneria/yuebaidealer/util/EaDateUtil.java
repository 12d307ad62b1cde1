package cn.braneria.yuebaidealer.util;

import java.util.List;

/**
 * Small text helper: joins list items with a separator.
 */
public class EaDateUtil {

    /**
     * Joins the items with the separator, e.g. ["a", "b"] and ',' give "a,b"; an empty list gives "".
     */
    public static String listToString(List<String> list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The separator goes only between items, never at either end.
            if (i > 0) {
                sb.append(separator);
            }
            // A null item is appended as "null".
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
