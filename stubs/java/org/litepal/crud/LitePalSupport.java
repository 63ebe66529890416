// Stand-in for the LitePal library: the base class of entities kept in the database.
package org.litepal.crud;

import org.litepal.internal.LitePalStore;

public abstract class LitePalSupport {

    /**
     * Inserts this object as a new row of its class's table and writes the new row id into an
     * id field if the class has one. Returns false if the row could not be written.
     */
    public boolean save() {
        return LitePalStore.insert(this);
    }
}
