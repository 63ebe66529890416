// Stand-in for the LitePal library: the entry point, keeping entity objects in one SQLite
// database on the platform's SQLite (see org.litepal.internal.LitePalStore).
package org.litepal;

import android.content.Context;

import org.litepal.internal.LitePalStore;

import java.util.List;

public final class LitePal {

    private LitePal() {
    }

    /** Opens (or reopens for a new application) the database; call once at application start. */
    public static void initialize(Context context) {
        LitePalStore.initialize(context);
    }

    /** Every stored row of the type's table, in id order, as new instances. */
    public static <T> List<T> findAll(Class<T> type) {
        return LitePalStore.findAll(type);
    }
}
