// Stand-in for Room's DatabaseConfiguration: the migration settings used when opening a database.
package database;

import migration.MigrationRegistry;

public class DbConfig {
    public MigrationRegistry migrationContainer;
    public boolean requireMigration;
    public boolean destructiveOnDowngrade;
}
