// Stand-in for the ad-id client: no ad service here, so it always reports ad tracking not limited.
package d3;

import android.content.Context;

import java.io.IOException;

public final class a_2 {
    public static final class a_3 {
        /** Whether ad tracking is limited. */
        public final boolean b;

        a_3(boolean limited) {
            this.b = limited;
        }
    }

    public static a_3 a(Context context) throws g3.f_2, IOException {
        return new a_3(false);
    }
}
