// Stands in for LitePal's org.litepal.crud.DataSupport (LitePal ORM, not served by any registry
// here): a small working replacement on Android's SQLite. Each subclass gets a table named after
// the class, one column per non-static field of a simple type (String, numbers, boolean, Date)
// and an "id" primary key, which fills a field named id if the class declares one. Fields of
// other types (lists, other entities) are not stored. Values always go in as bound parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    static final Object LOCK = new Object();
    private static Context openedFor;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> created = new HashSet<Class<?>>();

    private long baseObjId;

    public boolean save() {
        synchronized (LOCK) {
            SQLiteDatabase db = db(getClass());
            ContentValues values = values(this, false);
            if (baseObjId > 0 && db.update(table(getClass()), values, "id = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table(getClass()), null, values);
            if (id == -1) {
                return false;
            }
            setId(this, id);
            return true;
        }
    }

    /** Writes this object's non-null fields into every row that the conditions match. */
    public int updateAll(String... conditions) {
        // Primitive fields are never null, so a field left at 0 or false is written too. LitePal
        // skips fields at their default value unless setToDefault names them.
        return updateAll(getClass(), values(this, true), conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery().find(modelClass);
    }

    /** Eager loading reads associations; the replacement stores none, so it reads the same rows. */
    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        return findAll(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static int count(Class<?> modelClass) {
        return new ClusterQuery().count(modelClass);
    }

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    public static ClusterQuery select(String... columns) {
        ClusterQuery query = new ClusterQuery();
        query.columns = columns;
        return query;
    }

    public static int delete(Class<?> modelClass, long id) {
        return deleteAll(modelClass, "id = ?", String.valueOf(id));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (LOCK) {
            return db(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
        }
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        synchronized (LOCK) {
            return db(modelClass).update(table(modelClass), values, clause(conditions), args(conditions));
        }
    }

    static <T> List<T> query(Class<T> modelClass, String[] columns, String[] conditions, String limit) {
        synchronized (LOCK) {
            Cursor cursor = db(modelClass).query(table(modelClass), columns, clause(conditions),
                    args(conditions), null, null, "id", limit);
            List<T> list = new ArrayList<T>();
            try {
                while (cursor.moveToNext()) {
                    // The model needs an accessible no-argument constructor, or the query throws.
                    // LitePal can build a model through a constructor with parameters, passing
                    // default values.
                    T model = modelClass.getDeclaredConstructor().newInstance();
                    for (Field field : fields(modelClass)) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0 && !cursor.isNull(index)) {
                            field.set(model, read(cursor, index, field.getType()));
                        }
                    }
                    int id = cursor.getColumnIndex("id");
                    if (id >= 0) {
                        setId((DataSupport) model, cursor.getLong(id));
                    }
                    list.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            } finally {
                cursor.close();
            }
            return list;
        }
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** Opens the database of the running application and makes the class's table on first use. */
    static SQLiteDatabase db(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (database == null || openedFor != context) {
            // The name is fixed here. LitePal takes the database name and version from
            // litepal.xml, which this replacement never reads.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            openedFor = context;
            created.clear();
        }
        // Tables are only created, never altered. A field added after its table exists gets no
        // column, so insert gives -1 and save returns false. LitePal adds the column when its
        // configured version rises.
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(table(modelClass))
                    .append(" (id integer primary key autoincrement");
            for (Field field : fields(modelClass)) {
                sql.append(", \"").append(field.getName()).append("\" ").append(columnType(field.getType()));
            }
            database.execSQL(sql.append(")").toString());
        }
        return database;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equalsIgnoreCase("id")
                        && columnType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) return "text";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "real";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == Date.class) return "integer";
        return null;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        return new Date(cursor.getLong(index));
    }

    private static ContentValues values(DataSupport model, boolean skipNull) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) {
                    if (!skipNull) values.putNull(name);
                } else if (value instanceof String) values.put(name, (String) value);
                else if (value instanceof Boolean) values.put(name, (Boolean) value ? 1 : 0);
                else if (value instanceof Date) values.put(name, ((Date) value).getTime());
                else if (value instanceof Float || value instanceof Double) values.put(name, ((Number) value).doubleValue());
                else values.put(name, ((Number) value).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** Keeps the row id, and copies it into a field named id when the class declares one. */
    private static void setId(DataSupport model, long id) {
        model.baseObjId = id;
        for (Class<?> c = model.getClass(); c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only a field named id counts. LitePal also takes _id as the id field, which here
                // would be stored as an ordinary column.
                if (field.getName().equalsIgnoreCase("id") && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        if (field.getType() == long.class || field.getType() == Long.class) field.set(model, id);
                        else if (field.getType() == int.class || field.getType() == Integer.class) field.set(model, (int) id);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }
}
