// Stand-in for Room's generated open-helper delegate: creates and validates the work tables.
package schema;

import android.database.Cursor;

import database.BaseDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sqlite.SqlDatabase;
import validation.CheckResult;

public class SchemaDelegate {
    public static final String[] TABLES = {
        "Dependency", "WorkSpec", "WorkTag", "SystemIdInfo", "WorkName", "WorkProgress", "Preference"
    };

    public BaseDatabase database;

    /**
     * Each table gets only a few columns and no indices, far fewer than WorkManager's real schema.
     */
    public static void createAllTables(SqlDatabase db) {
        db.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_id` TEXT NOT NULL, `needs_id` TEXT NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL PRIMARY KEY, `state` INTEGER NOT NULL, `worker` TEXT)");
        db.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_id` TEXT NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_id` TEXT NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_id` TEXT NOT NULL PRIMARY KEY, `progress` BLOB)");
        db.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL PRIMARY KEY, `value` INTEGER)");
    }

    /**
     * Only table names are checked, whereas Room's generated delegate also compares each table's
     * columns, keys and indices with the expected schema.
     */
    public static CheckResult validate(SqlDatabase db) {
        Set<String> present = new HashSet<>();
        Cursor cursor = db.db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"});
        try {
            while (cursor.moveToNext()) {
                present.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        List<String> missing = new ArrayList<>();
        for (String table : TABLES) {
            if (!present.contains(table)) {
                missing.add(table);
            }
        }
        if (missing.isEmpty()) {
            return new CheckResult(true, null);
        }
        return new CheckResult(false, "missing table(s): " + String.join(", ", missing));
    }
}
