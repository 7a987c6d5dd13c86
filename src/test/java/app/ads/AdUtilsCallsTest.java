/*
 * Tests several separate roles of AdUtils, each reached through a different constructor: a
 * toString helper, a search over child bounds, a Room-style migration runner, failing completion
 * sources, deleting a database file, and count helpers. The migration tests share one in-memory
 * SqlDatabase, MigrationRegistry and DbConfig. migrator wires these together, and step registers
 * migrations that record their from-to pair in ran and may run SQL.
 */
package app.ads;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseIntArray;
import android.view.View;

import androidx.work.impl.WorkDatabase_Impl;
import bounds.BoundsCallback;
import com.google.android.gms.common.api.Status;
import database.DbConfig;
import dbmigrations.DbMigration;
import errors.StatusException;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import migration.MigrationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import schema.SchemaDelegate;
import sqlite.SqlDatabase;
import tasks.CompletionSource;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsCallsTest {
    /**
     * An empty class; the toString test expects its simple name at the head of the output.
     */
    static class Name {
    }

    /**
     * Each test instance gets a fresh SQLite database, since create(null) opens one in memory with
     * no file.
     */
    private final SqlDatabase db = new SqlDatabase(SQLiteDatabase.create(null));
    private final MigrationRegistry registry = new MigrationRegistry();
    private final DbConfig config = new DbConfig();
    private final List<String> ran = new ArrayList<>();

    /**
     * Points config at registry and gives AdUtils a SchemaDelegate, so migrate finds the
     * migrations that step registers through config.
     */
    private AdUtils migrator() {
        config.migrationContainer = registry;
        SchemaDelegate delegate = new SchemaDelegate();
        delegate.database = new WorkDatabase_Impl();
        return new AdUtils(config, 0, delegate);
    }

    private void step(int from, int to, String sql) {
        // Migrations are keyed by start version, then by end version in a TreeMap, so the targets
        // from one version are kept sorted. Each migration records "from-to" in ran when it runs
        // and runs its SQL if there is any.
        registry.migrations.computeIfAbsent(from, k -> new TreeMap<>()).put(to, (DbMigration) d -> {
            ran.add(from + "-" + to);
            if (sql != null) d.execSql(sql);
        });
    }

    private List<String> names(String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db.query(sql)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    @Test
    public void appendParamFormatsNameAndEntries() {
        AdUtils u = new AdUtils((Object) new Name());
        u.appendParam("a", 1);
        u.appendParam("b", null);
        assertEquals("Name{a=1, b=null}", u.toString());
    }

    @Test
    public void boundsSearchAndCheck() {
        int[][] edges = {{-50, -10}, {-10, 20}, {10, 50}, {60, 80}, {90, 120}};
        View[] views = new View[edges.length];
        for (int i = 0; i < views.length; i++) views[i] = new View(RuntimeEnvironment.getApplication());
        List<View> list = Arrays.asList(views);
        AdUtils u = new AdUtils(new BoundsCallback() {
            public int getParentStart() { return 0; }
            public int getParentEnd() { return 100; }
            public View getChildAt(int i) { return views[i]; }
            public int getChildStart(View v) { return edges[list.indexOf(v)][0]; }
            public int getChildEnd(View v) { return edges[list.indexOf(v)][1]; }
        });
        int inside = 24579, overlaps = 0x140;
        // Scanning forward over all five children with both flag sets should find views[2], whose
        // edges 10 to 50 are the first to lie wholly within 0 to 100.
        assertSame(views[2], u.findNextFocusable(0, 5, inside, overlaps));
        // With only the second set, views[1] and views[4] both cross a parent edge. The forward
        // scan should return the later one, views[4], and the backward scan on the next line, from
        // 4 to -1, should return views[1].
        assertSame(views[4], u.findNextFocusable(0, 5, 0, overlaps));
        assertSame(views[1], u.findNextFocusable(4, -1, 0, overlaps));
        // An end of 1 leaves only views[0], which lies entirely left of the parent, and equal
        // start and end scan nothing, so both calls should return null.
        assertNull(u.findNextFocusable(0, 1, inside, overlaps));
        assertNull(u.findNextFocusable(2, 2, inside, overlaps));
        // Only views[2] should be accepted, since views[1] and views[4] each extend past a parent
        // edge.
        assertTrue(u.canFocusView(views[2]));
        assertFalse(u.canFocusView(views[1]));
        assertFalse(u.canFocusView(views[4]));
    }

    @Test
    public void migrateTakesFurthestStepsDropsFtsTriggersWritesMasterTable() {
        SchemaDelegate.createAllTables(db);
        // Triggers whose names start with room_fts_content_sync_ should be dropped by migrate,
        // while keep_x must survive.
        db.execSql("CREATE TRIGGER room_fts_content_sync_x AFTER INSERT ON WorkTag BEGIN SELECT 1; END");
        db.execSql("CREATE TRIGGER keep_x AFTER INSERT ON WorkTag BEGIN SELECT 1; END");
        // Version 1 has two targets. The expected trace is 1-3 then 3-4, which shows the furthest
        // step is taken and 1-2 is skipped.
        step(1, 2, null);
        step(1, 3, null);
        step(3, 4, null);
        AdUtils u = migrator();
        u.migrate(db, 1, 4);
        // A call with equal start and end versions must run no step, so ran should still hold
        // exactly two entries.
        u.migrate(db, 4, 4);
        assertEquals(Arrays.asList("1-3", "3-4"), ran);
        assertEquals(Arrays.asList("keep_x"), names("SELECT name FROM sqlite_master WHERE type = 'trigger'"));
        // After migrating, room_master_table should hold a single row with id 42.
        assertEquals(Arrays.asList("42"), names("SELECT id FROM room_master_table"));
    }

    @Test
    public void migrateThrowsWhenSchemaInvalidAfterSteps() {
        SchemaDelegate.createAllTables(db);
        // Dropping WorkTag leaves a schema that validation rejects, so migrate must throw after
        // the step runs.
        step(1, 2, "DROP TABLE WorkTag");
        try {
            migrator().migrate(db, 1, 2);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("Migration didn't properly handle"));
        }
        // When validation fails, room_master_table should not be created.
        assertTrue(names("SELECT name FROM sqlite_master WHERE name = 'room_master_table'").isEmpty());
    }

    @Test
    public void migrateWithoutPathFailsOrRebuildsByFlags() {
        AdUtils u = migrator();
        // With requireMigration set and no registered path, migrate should refuse instead of
        // rebuilding.
        config.requireMigration = true;
        try {
            u.migrate(db, 1, 2);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("A migration from 1 to 2 was required"));
        }
        // Each pair is from, to. 1 to 2 is an upgrade with both flags off, and 3 to 2 is a
        // downgrade with both flags on. In both cases the tables should be rebuilt empty, so the
        // WorkSpec row is gone and the schema validates.
        for (int[] v : new int[][] {{1, 2}, {3, 2}}) {
            config.requireMigration = v[0] == 3;
            config.destructiveOnDowngrade = v[0] == 3;
            SchemaDelegate.createAllTables(db);
            db.execSql("INSERT INTO WorkSpec VALUES ('w', 0, null)");
            u.migrate(db, v[0], v[1]);
            assertTrue(SchemaDelegate.validate(db).valid);
            assertTrue(names("SELECT id FROM WorkSpec").isEmpty());
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void notifyCallbacksFailsChosenSources() {
        AdUtils u = new AdUtils(0);
        // extra should map each CompletionSource to a flag. notifyCallbacks(false, …) should fail
        // only the sources marked true, and notifyCallbacks(true, …) should fail the rest as well.
        CompletionSource marked = new CompletionSource(), other = new CompletionSource();
        ((Map<Object, Boolean>) u.extra).put(marked, true);
        ((Map<Object, Boolean>) u.extra).put(other, false);
        Status status = new Status(8, "x");
        u.notifyCallbacks(false, status);
        // The failure should wrap the very same Status object in a StatusException.
        assertSame(status, ((StatusException) marked.error).status);
        assertFalse(other.complete);
        u.notifyCallbacks(true, status);
        assertTrue(other.error instanceof StatusException);
    }

    @Test
    public void deleteDatabaseFileSkipsMemoryAndBlankNames() throws Exception {
        // Neither ":memory:" nor a name of only spaces should delete the same-named file. These
        // files are made in the working directory and removed in finally.
        for (String name : new String[] {":memory:", "  "}) {
            File f = new File(name);
            f.createNewFile();
            try {
                AdUtils.deleteDatabaseFile(name);
                assertTrue(f.exists());
            } finally {
                f.delete();
            }
        }
        // A real temporary file path should actually be deleted.
        File real = File.createTempFile("app", ".db");
        AdUtils.deleteDatabaseFile(real.getPath());
        assertFalse(real.exists());
    }

    @Test
    public void countWrappedRowsAndClearCounts() {
        assertEquals(2, AdUtils.countWrappedRows(7, 3));
        assertEquals(4, AdUtils.countWrappedRows(3, 0));
        for (int type : new int[] {3, 4}) {
            // For types 3 and 4, data should be a SparseIntArray that clearCounts empties.
            AdUtils u = new AdUtils(type);
            ((SparseIntArray) u.data).put(1, 2);
            u.clearCounts();
            assertEquals(0, ((SparseIntArray) u.data).size());
        }
    }
}
