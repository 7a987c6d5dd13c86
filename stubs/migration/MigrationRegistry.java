// Stand-in for Room's MigrationContainer: start version -> (end version -> migration).
package migration;

import dbmigrations.DbMigration;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class MigrationRegistry {
    public final Map<Integer, TreeMap<Integer, DbMigration>> migrations = new HashMap<>();
}
