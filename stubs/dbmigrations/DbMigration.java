// Stand-in for Room's Migration: one schema step applied to a database.
package dbmigrations;

import sqlite.SqlDatabase;

public interface DbMigration {
    void migrate(SqlDatabase db);
}
