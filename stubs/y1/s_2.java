// Stand-in for the event store's row reader: one list entry per row, the backend name (second column).
package y1;

import android.database.Cursor;

import java.util.ArrayList;

public final class s_2 implements z2.o_2.a_2 {
    public final int kind;

    public s_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList rows = new ArrayList();
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(1));
        }
        return rows;
    }
}
