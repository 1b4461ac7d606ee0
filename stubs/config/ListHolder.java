// Stand-in for a Mobile Ads SDK list holder (not rebuilt): the reference order of values.
package config;

import java.util.ArrayList;
import java.util.List;

public final class ListHolder {

    public static final List<String> orderedValues = new ArrayList<>();
}
