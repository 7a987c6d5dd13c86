// Stand-in for Room's SupportSQLiteDatabase: a thin wrapper over a platform SQLiteDatabase.
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SqlDatabase {
    public final SQLiteDatabase db;

    public SqlDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor query(String sql) {
        return db.rawQuery(sql, null);
    }

    public void execSql(String sql) {
        db.execSQL(sql);
    }
}
