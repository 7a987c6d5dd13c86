// Stand-in for a closeFinally helper: closes a cursor, attaching close failures as suppressed.
package com.google.android.gms.internal.measurement;

import android.database.Cursor;

public class A1_2 {
    public static void d(Cursor cursor, Throwable cause) {
        if (cursor == null) {
            return;
        }
        try {
            cursor.close();
        } catch (Throwable closeFailure) {
            if (cause == null) {
                throw closeFailure;
            }
            cause.addSuppressed(closeFailure);
        }
    }
}
