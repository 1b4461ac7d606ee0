// Stand-in for the analytics event-receiver interface (R8-named).
package l7;

import android.os.Bundle;

public interface b_2 {

    void d(String name, Bundle params);
}
