// Stand-in for the LitePal library: the storage behind LitePal and LitePalSupport (not part of
// the library's API). One database file "litepal.db" through SQLiteOpenHelper; one table per
// entity class (simple name, lower case), created on demand from the class's non-static,
// non-transient fields, plus "id INTEGER PRIMARY KEY AUTOINCREMENT" onto which a field named id
// (any case) maps. Values go in as parameters (ContentValues).
package org.litepal.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LitePalStore {

    private static final String TAG = "LitePal";
    /**
     * The database name is fixed here and the schema version stays 1 with an empty onUpgrade,
     * whereas LitePal reads the database name and version from litepal.xml.
     */
    private static final String DATABASE_NAME = "litepal.db";
    private static final String ID = "id";

    private static final Map<Class<?>, Table> TABLES = new ConcurrentHashMap<>();

    private static Helper helper;

    private LitePalStore() {
    }

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (helper != null) {
            helper.close();
        }
        helper = new Helper(app != null ? app : context);
    }

    public static boolean insert(LitePalSupport entity) {
        Table table = table(entity.getClass());
        SQLiteDatabase db = database(table);
        try {
            ContentValues values = new ContentValues();
            for (Column column : table.columns) {
                column.put(values, column.field.get(entity));
            }
            long rowId = values.size() == 0
                    ? db.insert(table.sqlName, ID, values)
                    : db.insert(table.sqlName, null, values);
            if (rowId == -1) {
                return false;
            }
            if (table.idField != null) {
                setId(table.idField, entity, rowId);
            }
            return true;
        } catch (RuntimeException | IllegalAccessException e) {
            Log.e(TAG, "save failed for " + entity.getClass().getName(), e);
            return false;
        }
    }

    public static <T> List<T> findAll(Class<T> type) {
        Table table = table(type);
        SQLiteDatabase db = database(table);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(table.sqlName, null, null, null, null, null, quote(ID) + " ASC")) {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            int idIndex = cursor.getColumnIndexOrThrow(ID);
            while (cursor.moveToNext()) {
                T item = constructor.newInstance();
                for (Column column : table.columns) {
                    column.read(cursor, cursor.getColumnIndexOrThrow(column.name), item);
                }
                if (table.idField != null) {
                    setId(table.idField, item, cursor.getLong(idIndex));
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + type.getName() + " from its table", e);
        }
        return result;
    }

    private static synchronized SQLiteDatabase database(Table table) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // A table is created or widened on the first use of its class after each initialize,
        // whereas LitePal creates the tables of the classes listed in litepal.xml and applies
        // model changes only when the version there rises.
        if (helper.ready.add(table.sqlName)) {
            createOrUpdate(db, table);
        }
        return db;
    }

    /** Creates the table if missing and adds columns for fields the table lacks. */
    private static void createOrUpdate(SQLiteDatabase db, Table table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(quote(table.sqlName))
                .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Column column : table.columns) {
            sql.append(", ").append(quote(column.name)).append(' ').append(column.sqlType);
        }
        sql.append(')');
        db.execSQL(sql.toString());

        Set<String> existing = new HashSet<>();
        try (Cursor info = db.rawQuery("PRAGMA table_info(" + quote(table.sqlName) + ")", null)) {
            int nameIndex = info.getColumnIndexOrThrow("name");
            while (info.moveToNext()) {
                existing.add(info.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        }
        for (Column column : table.columns) {
            if (!existing.contains(column.name.toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + quote(table.sqlName) + " ADD COLUMN "
                        + quote(column.name) + ' ' + column.sqlType);
            }
        }
    }

    private static Table table(Class<?> type) {
        return TABLES.computeIfAbsent(type, Table::new);
    }

    private static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    private static void setId(Field field, Object target, long id) {
        try {
            Class<?> type = field.getType();
            if (type == long.class || type == Long.class) {
                field.set(target, id);
            } else if (type == int.class || type == Integer.class) {
                field.set(target, (int) id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Helper extends SQLiteOpenHelper {

        /** Tables checked against their classes since this helper was opened. */
        final Set<String> ready = Collections.newSetFromMap(new ConcurrentHashMap<>());

        Helper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Tables are created on demand, one per entity class.
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static final class Table {

        final String sqlName;
        final List<Column> columns = new ArrayList<>();
        Field idField;

        Table(Class<?> type) {
            sqlName = type.getSimpleName().toLowerCase(Locale.ROOT);
            List<Class<?>> hierarchy = new ArrayList<>();
            for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class;
                    c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            Set<String> names = new HashSet<>();
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    String sqlType = sqlType(field.getType());
                    if (sqlType == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.getName().equalsIgnoreCase(ID)) {
                        if (idField == null && !sqlType.equals("TEXT")) {
                            idField = field;
                        }
                        continue;
                    }
                    // SQLite column names ignore case; the first field of a name wins.
                    if (names.add(field.getName().toLowerCase(Locale.ROOT))) {
                        columns.add(new Column(field, sqlType));
                    }
                }
            }
        }

        /**
         * Fields of other types, such as Date or char, get no column here and are neither saved
         * nor loaded, though LitePal stores Date and char fields.
         */
        private static String sqlType(Class<?> type) {
            if (type == String.class) {
                return "TEXT";
            }
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class
                    || type == boolean.class || type == Boolean.class) {
                return "INTEGER";
            }
            if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                return "REAL";
            }
            return null;
        }
    }

    private static final class Column {

        final Field field;
        final String name;
        final String sqlType;

        Column(Field field, String sqlType) {
            this.field = field;
            this.name = field.getName();
            this.sqlType = sqlType;
        }

        void put(ContentValues values, Object value) {
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof String) {
                values.put(name, (String) value);
            } else if (value instanceof Boolean) {
                values.put(name, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(name, ((Number) value).doubleValue());
            } else {
                values.put(name, ((Number) value).longValue());
            }
        }

        void read(Cursor cursor, int index, Object target) throws IllegalAccessException {
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(target, null);
                }
                return;
            }
            if (type == String.class) {
                field.set(target, cursor.getString(index));
            } else if (type == int.class || type == Integer.class) {
                field.set(target, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(target, cursor.getLong(index));
            } else if (type == short.class || type == Short.class) {
                field.set(target, cursor.getShort(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(target, cursor.getInt(index) != 0);
            } else if (type == float.class || type == Float.class) {
                field.set(target, cursor.getFloat(index));
            } else {
                field.set(target, cursor.getDouble(index));
            }
        }
    }
}
