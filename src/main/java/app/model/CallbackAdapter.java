/*
 * Bundles several small callbacks behind one integer kind fixed at construction: error loggers for
 * Rx subscriptions, list and cursor mappers, and lookups that turn a Context into a string. Each
 * interface method switches on that same kind field. An instance gives a useful result only in the
 * methods that have a branch for its kind, and every other kind falls to the method's default
 * branch. The instance holds no other state, so one instance can be reused across calls.
 */
package app.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Log;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class CallbackAdapter implements Consumer, Function, z2.o_2.a_2, TextInputLayout.e_2, d6.f_2.a_2, p5.f_2 {
    public final int kind;
    public CallbackAdapter(int i) {
        this.kind = i;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        // Kinds 0, 1, 4, 5 and 6 log the throwable's message under "MainModel". Kinds 2, 3 and
        // unknown kinds ignore the error.
        switch (this.kind) {
            case 0:
                Log.e("MainModel", String.valueOf(((Throwable) obj).getLocalizedMessage()));
                return;
            case 1:
                // Only kind 1 puts a step name before the message; a null message still prints as
                // null through string concatenation, just as String.valueOf does in the other
                // branches.
                Log.e("MainModel", "Load all attractions: " + ((Throwable) obj).getLocalizedMessage());
                return;
            case 2:
                return;
            case 3:
            default:
                return;
            case 4:
                Log.e("MainModel", String.valueOf(((Throwable) obj).getLocalizedMessage()));
                return;
            case 5:
                Log.e("MainModel", String.valueOf(((Throwable) obj).getLocalizedMessage()));
                return;
            case 6:
                Log.e("MainModel", String.valueOf(((Throwable) obj).getLocalizedMessage()));
                return;
        }
    }

    @Override // Function
    public final Object apply(Object obj) {
        // Kind 3 passes the list through unchanged. Kind 8 reads the first column of the next row
        // as a Long. Kind 9 tells whether the cursor has any rows. Any other kind returns whether
        // the cursor could advance.
        switch (this.kind) {
            case 3:
                return (List) obj;
            case 8:
                Cursor cursor = (Cursor) obj;
                // A fresh cursor sits before its first row, so moveToNext lands on row 0; an empty
                // result gives null instead of a number.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            case 9:
                Cursor cursor2 = (Cursor) obj;
                // getCount counts all rows without moving the cursor, so a cursor with 3 rows
                // gives true and one with 0 gives false.
                if (cursor2.getCount() <= 0) {
                    return false;
                }
                return true;
            default:
                return ((Cursor) obj).moveToNext();
        }
    }

    @Override // d6.f_2.a_2
    public final String b(Context context) {
        // Kind 12 gives the target SDK level as text, such as "33", or an empty string when there
        // is no ApplicationInfo. Every other kind passes this app's installer package name to
        // FirebaseCommonRegistrar.a, and gives an empty string when the package manager reports no
        // installer.
        switch (this.kind) {
            case 12:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    @Override // p5.f_2
    public final List a(ComponentRegistrar componentRegistrar) {
        // Ignores kind: every instance returns the registrar's own component list.
        return componentRegistrar.getComponents();
    }
}
