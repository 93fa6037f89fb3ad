/*
 * Exercises callback objects that are picked by an integer kind passed to CallbackAdapter or
 * DeviceTypeHelper. It covers three groups: cursor functions over an in-memory SQLite event store,
 * user-agent value extractors on a Robolectric context, and component factories given a hand-built
 * container. Each assertion records the result one kind returns for one input. The tests share
 * only the application context, and db is set only by the cursor test.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The callbacks that outside runtimes call, called as they call them. */
@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Null until eventStoreCursorFunctions creates it, so read works only inside that test.
     */
    private SQLiteDatabase db;

    private Object read(String sql, z2.o_2.a_2 function) {
        return z2.o_2.F(db.rawQuery(sql, null), function);
    }

    @Test
    public void eventStoreCursorFunctions() {
        // A null path opens an in-memory database, so every run starts with no tables.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL), (2, 'idle', 1, NULL)");
        db.execSQL("INSERT INTO events VALUES (7, 1), (8, 1)");
        // rows yields ids 7 and 8, while none yields no rows because no id exceeds 8.
        String rows = "SELECT _id FROM events";
        String none = "SELECT _id FROM events WHERE _id > 8";
        // Kind 8 gives the first id as a long (7) and null when the cursor is empty, whereas
        // DeviceTypeHelper kind 1 gives 0 when it is empty.
        assertEquals(7L, read(rows, new CallbackAdapter(8)));
        assertNull(read(none, new CallbackAdapter(8)));
        assertEquals(7L, read(rows, new DeviceTypeHelper(1)));
        assertEquals(0L, read(none, new DeviceTypeHelper(1)));
        // Kinds 9 and 10 report whether the cursor holds at least one row.
        assertEquals(true, read(rows, new CallbackAdapter(9)));
        assertEquals(false, read(none, new CallbackAdapter(9)));
        assertEquals(true, read(rows, new CallbackAdapter(10)));
        assertEquals(false, read(none, new CallbackAdapter(10)));
        // Kind 6 takes the database rather than a cursor, and of the two backends it returns only
        // 'cct', whose _id 1 both events reference.
        assertEquals(Arrays.asList("cct"), new DeviceTypeHelper(6).apply(db));
        db.close();
    }

    @Test
    public void userAgentValues() {
        assertEquals("34", new CallbackAdapter(12).b(context));
        // Gives an empty string until an installer is set, then the installer name with spaces and
        // slashes turned to underscores ("app store/2" becomes "app_store_2").
        assertEquals("", new CallbackAdapter(13).b(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "app store/2");
        assertEquals("app_store_2", new CallbackAdapter(13).b(context));
        assertEquals("", new DeviceTypeHelper(0).b(context));
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WATCH, true);
        assertEquals("watch", new DeviceTypeHelper(0).b(context));
        // With embedded and television also on, the result becomes "tv", so television wins over
        // watch and embedded.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_EMBEDDED, true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEVISION, true);
        assertEquals("tv", new DeviceTypeHelper(0).b(context));
    }

    @Test
    public void componentsAreBuiltFromTheContainer() {
        List components = Arrays.asList("heartbeat", "user agent");
        // assertSame shows that kind 0 returns the supplier's own list, not a copy.
        assertSame(components, new CallbackAdapter(0).a(() -> components));
        Set set = new HashSet();
        x5.a_2 publisher = new x5.a_2() { };
        // a gives the context for Context.class and a key-only app for any other type, b always
        // gives the publisher, and d always gives the same set.
        p5.t_2 container = new p5.t_2() {
            public Object a(Class type) {
                return type == Context.class ? context : (l5.d) () -> "key";
            }

            public Object b(Class type) {
                return publisher;
            }

            public Set d(Class type) {
                return set;
            }
        };
        // Kind 0 passes each object from the container into the controller unchanged.
        w5.d controller = (w5.d) new DeviceTypeHelper(0).c(container);
        assertSame(context, controller.context);
        assertEquals("key", controller.persistenceKey);
        assertSame(set, controller.consumers);
        assertSame(publisher, controller.publisher);
        // Kinds 1 and 2 build separate publishers that share one registrar, and kind 1 uses the
        // container's set as its versions.
        d6.b_2 first = (d6.b_2) new DeviceTypeHelper(1).c(container);
        d6.b_2 second = (d6.b_2) new DeviceTypeHelper(2).c(container);
        assertSame(set, first.versions);
        assertNotNull(first.registrar);
        assertSame(first.registrar, second.registrar);
    }
}
