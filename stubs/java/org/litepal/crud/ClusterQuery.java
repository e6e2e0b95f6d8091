// Stands in for LitePal's query chain (LitePal ORM, not served by any registry here): what
// DataSupport.where(...) and DataSupport.select(...) return, run on Android's SQLite with the
// condition's values bound as parameters.
package org.litepal.crud;

import android.database.DatabaseUtils;

import java.util.List;

public class ClusterQuery {

    String[] conditions;
    String[] columns;

    public ClusterQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        // Rows always come sorted by id here. LitePal's find adds no order unless order() is
        // called.
        return DataSupport.query(modelClass, columns, conditions, null);
    }

    public int count(Class<?> modelClass) {
        synchronized (DataSupport.LOCK) {
            return (int) DatabaseUtils.queryNumEntries(DataSupport.db(modelClass), DataSupport.table(modelClass),
                    DataSupport.clause(conditions), DataSupport.args(conditions));
        }
    }
}
