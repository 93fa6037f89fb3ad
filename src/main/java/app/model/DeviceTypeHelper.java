/*
 * Groups more kind-selected callbacks: Rx error loggers, a database query and cursor reader, a
 * component factory and a device form-factor probe. The kind passed at construction picks one
 * branch in each method. An instance makes sense only in the methods where its kind has a branch,
 * and unlisted kinds fall to the default. For kinds other than 0, the factory branch shares one
 * lazily built d6.c_2 instance across all calls through that class's static field b.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import java.util.Set;

import io.reactivex.rxjava3.functions.Consumer;

public final class DeviceTypeHelper implements Consumer, z2.o_2.a_2, d6.f_2.a_2, p5.e_2 {
    public final int kind;
    public DeviceTypeHelper(int i) {
        this.kind = i;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        // Kinds 1 to 3 log the throwable's message under "MainModel", and kind 0 drops the error.
        // Any other kind logs under "MarkerUtil" using the object's string form, so that branch
        // takes any value, not only a Throwable.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                Log.e("MainModel", "Load attractions cat: " + ((Throwable) obj).getLocalizedMessage());
                return;
            case 2:
                Log.e("MainModel", "L: " + ((Throwable) obj).getLocalizedMessage());
                return;
            case 3:
                Log.e("MainModel", String.valueOf(((Throwable) obj).getLocalizedMessage()));
                return;
            default:
                Log.e("MarkerUtil", "Error updating markers on the map: " + obj);
                return;
        }
    }

    @Override // z2.o_2.a_2
    public final Object apply(Object obj) {
        // Kind 6 lists each transport context that has at least one event, with distinct removing
        // the repeats the join makes. The default returns the first column of the first row as a
        // Long, or 0 when the cursor is empty, where CallbackAdapter kind 8 gives null.
        switch (this.kind) {
            case 6:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // new String[0] passes no bind arguments; the resulting cursor and y1.s_2(5) go to
                // z2.o_2.F.
                return z2.o_2.F(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new y1.s_2(5));
            default:
                Cursor cursor = (Cursor) obj;
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return 0L;
        }
    }

    @Override // p5.e_2
    public final Object c(p5.t_2 componentContainer) {
        // Kind 0 builds a w5.d from the container's Context, the value c() of its l5.d, the set of
        // w5.e_2 and the d6.g_2 entry; any other kind builds a d6.b_2.
        int i = this.kind;
        if (i != 0) {
            Set set = componentContainer.d(d6.d.class);
            // Lazily created shared registrar
            d6.c_2 registrar = d6.c_2.b;
            if (registrar == null) {
                synchronized (d6.c_2.class) {
                    // Read again under the lock, so two threads that both saw null before entering
                    // create only one instance; the second one finds the first one's.
                    registrar = d6.c_2.b;
                    if (registrar == null) {
                        registrar = new d6.c_2();
                        d6.c_2.b = registrar;
                    }
                }
            }
            return new d6.b_2(set, registrar);
        }
        return new w5.d((Context) componentContainer.a(Context.class), ((l5.d) componentContainer.a(l5.d.class)).c(), componentContainer.d(w5.e_2.class), (x5.a_2) componentContainer.b(d6.g_2.class));
    }

    @Override // d6.f_2.a_2
    public final String b(Context context) {
        int i = Build.VERSION.SDK_INT;
        // Features are tested in the order tv, watch, auto, embedded, so the first match wins.
        // Embedded is checked only on API 26 (O) and above, and a device matching none of them
        // gets an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i < Build.VERSION_CODES.O || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }
}
