// Small replacement of com.github.yuweiguocn.library.greendao (GreenDaoUpgradeHelper), not served:
// keeps the rows of the given DAOs' tables across a schema upgrade.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    /**
     * Each DAO's table is copied to a temp table, all tables are dropped and created anew by the
     * listener, then the columns that both the old and the new table have are copied back. A new
     * NOT NULL column without a default gets 0 (numbers) or '' (text).
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            tables.add(table);
            db.execSQL("DROP TABLE IF EXISTS " + quote(table + "_TEMP"));
            if (tableExists(db, table)) {
                db.execSQL("CREATE TABLE " + quote(table + "_TEMP") + " AS SELECT * FROM " + quote(table));
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            String temp = table + "_TEMP";
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> oldColumns = new ArrayList<>();
            List<String[]> newColumns = new ArrayList<>();
            readColumns(db, temp, oldColumns, null);
            readColumns(db, table, null, newColumns);
            List<String> into = new ArrayList<>();
            List<String> from = new ArrayList<>();
            for (String[] col : newColumns) {
                // col: name, type, notnull, default value
                if (oldColumns.contains(col[0])) {
                    into.add(quote(col[0]));
                    from.add(quote(col[0]));
                } else if ("1".equals(col[2]) && col[3] == null) {
                    String type = col[1].toUpperCase();
                    into.add(quote(col[0]));
                    from.add(type.contains("INT") || type.contains("REAL") || type.contains("FLOA")
                            || type.contains("DOUB") || type.contains("NUM") ? "0" : "''");
                }
            }
            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO " + quote(table) + " (" + TextUtils.join(",", into) + ") SELECT "
                        + TextUtils.join(",", from) + " FROM " + quote(temp));
            }
            db.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table});
        try {
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }

    private static void readColumns(Database db, String table, List<String> names, List<String[]> details) {
        Cursor c = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex("name"));
                if (names != null) {
                    names.add(name);
                }
                if (details != null) {
                    int dflt = c.getColumnIndex("dflt_value");
                    details.add(new String[]{name, c.getString(c.getColumnIndex("type")),
                            c.getString(c.getColumnIndex("notnull")), c.isNull(dflt) ? null : c.getString(dflt)});
                }
            }
        } finally {
            c.close();
        }
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
