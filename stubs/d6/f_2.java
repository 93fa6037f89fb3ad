// Stand-in for the component runtime's library version component; a_2 extracts a version from a Context.
package d6;

import android.content.Context;

public final class f_2 {
    public interface a_2 {
        String b(Context context);
    }
}
