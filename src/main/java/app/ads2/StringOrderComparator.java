/*
 * Orders strings by their position in ListHolder.orderedValues, through one shared instance.
 */
package app.ads2;

import config.ListHolder;

import java.util.Comparator;
import java.util.List;

public final class StringOrderComparator implements Comparator {

    public static final StringOrderComparator INSTANCE = new StringOrderComparator();

    // Sorts strings by their position in the reference list.
    @Override
    public final int compare(Object first, Object second) {
        String secondValue = (String) second;
        String firstValue = (String) first;
        List list = ListHolder.orderedValues;

        // Strings missing from the list get index -1, so they sort before every listed string.
        return list.indexOf(firstValue) - list.indexOf(secondValue);
    }

}
