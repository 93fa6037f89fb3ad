// Stand-in for the component runtime's heartbeat controller: holds what it is built from.
package w5;

import android.content.Context;

import java.util.Set;

public final class d {
    public final Context context;
    public final String persistenceKey;
    public final Set consumers;
    public final x5.a_2 publisher;

    public d(Context context, String persistenceKey, Set consumers, x5.a_2 publisher) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.publisher = publisher;
    }
}
