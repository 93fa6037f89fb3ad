// Stand-in for the event store's SQLite helper: F applies a function to a cursor and closes it.
package z2;

import android.database.Cursor;

public final class o_2 {
    public interface a_2 {
        Object apply(Object obj);
    }

    public static Object F(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
