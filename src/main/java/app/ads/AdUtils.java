/*
 * A single class serves several unrelated roles, chosen by the constructor used, with data and
 * extra holding whatever objects that role needs. As a native ad listener it swaps the shown
 * native ad into a frame owned by the main screen. A type 2 instance gathers name=value strings
 * for toString, and a type 5 instance tests child bounds against a parent through one reused
 * BoundsState. Given a DbConfig and SchemaDelegate it moves a SQLite schema along registered
 * migrations or drops and recreates the tables, and given two synchronized maps it reports a
 * status to waiting completion sources. The two static helpers need no instance.
 */
package app.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase_Impl;

import bounds.BoundsCallback;
import bounds.BoundsState;

import ads.SharedAds;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.api.Status;
import com.tormefen.jokerfaceeditor.Activities.MainScreen;

import tasks.AsyncRunner;

import database.BaseDatabase;
import database.DbConfig;

import dbmigrations.DbMigration;

import errors.StatusException;

import gmsapi.ApiAvailability;

import adutil.AdLogger;

import migration.MigrationRegistry;

import nativeads.NativeAdListener;

import schema.SchemaDelegate;

import sqlite.SqlDatabase;

import tasks.CompletionSource;

import text.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import validation.CheckResult;

import work.WorkDbCallback;

/**
 * Only toString reads type; the other methods cast data and extra directly, so each must be called
 * on an instance built for that role or the cast fails.
 */
public final class AdUtils implements NativeAdListener {
    public final int type;

    public Object data;

    public final Object extra;

    /**
     * Used when the caller supplies both objects itself, such as the config and schema delegate
     * that migrate casts them to.
     */
    public AdUtils(Object data, int type, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    /**
     * The BoundsState starts with no flags; findNextFocusable and canFocusView overwrite its
     * bounds and flags on every check, so it is only scratch state between calls.
     */
    public AdUtils(BoundsCallback callback) {
        this.type = 5;
        this.data = callback;
        BoundsState boundsState = new BoundsState();
        boundsState.flags = 0;
        this.extra = boundsState;
    }

    /**
     * Type 2 keeps the given object only for its simple class name in toString, and starts the
     * empty list that appendParam fills.
     */
    public AdUtils(Object nativeAdoptions) {
        this.type = 2;
        this.extra = nativeAdoptions;
        this.data = new ArrayList();
    }

    /**
     * Types 3 and 4 hold SparseIntArray counters that clearCounts empties; any other value gets
     * two synchronized weak-key maps, the form notifyCallbacks copies and walks.
     */
    public AdUtils(int noType) {
        this.type = noType;
        switch (noType) {
            case 3:
                ApiAvailability instance = ApiAvailability.instance;
                this.data = new SparseIntArray();
                this.extra = instance;
                return;
            case 4:
                this.data = new SparseIntArray();
                this.extra = new SparseIntArray();
                return;
            default:
                this.data = Collections.synchronizedMap(new WeakHashMap());
                this.extra = Collections.synchronizedMap(new WeakHashMap());
                return;
        }
    }

    /**
     * An in-memory name or a blank one has no file behind it, so nothing is deleted; a failed
     * delete is only logged, so the caller cannot tell whether the file is gone.
     */
    public static void deleteDatabaseFile(String fileName) {
        if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        try {
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e10) {
            Log.w("SupportSQLite", "delete failed: ", e10);
        }
    }

    /**
     * For totalCols of one or more the counter resets whenever it reaches totalCols, so the loop
     * counts whole groups and returns rowsPerColumn divided by totalCols rounded down, e.g. 7 and
     * 3 give 2 with one item left over. The final check can add one only when totalCols is zero or
     * negative, where every item counts and the result is rowsPerColumn plus one.
     */
    public static int countWrappedRows(int rowsPerColumn, int totalCols) {
        int result = 0;
        int count = 0;
        for (int i = 0; i < rowsPerColumn; i++) {
            count++;
            if (count == totalCols) {
                result++;
                count = 0;
            } else if (count > totalCols) {
                result++;
                count = 1;
            }
        }
        return count + 1 > totalCols ? result + 1 : result;
    }

    /**
     * Entries are stored as name=value strings, with a null value written as "null" by
     * String.valueOf, in a builder sized to the exact entry length; toString later joins them
     * inside braces.
     */
    public final void appendParam(String str, Object obj) {
        int length = str.length();
        String value = String.valueOf(obj);
        int valueLength = value.length();
        String entry = StringUtil.join(new StringBuilder(length + 1 + valueLength), str, "=", value);
        ((ArrayList) this.data).add(entry);
    }

    /**
     * Children are visited from index from towards to, stepping by one in whichever direction
     * leads there, and to itself is never visited. The first child meeting preferredFlags is
     * returned at once; otherwise the last child meeting acceptableFlags wins, since later matches
     * overwrite earlier ones. A zero flag value skips that test, and from equal to to returns
     * null. Example: from 0 to 3 with no preferred match and children 0 and 2 acceptable returns
     * child 2.
     */
    public final View findNextFocusable(int from, int to, int preferredFlags, int acceptableFlags) {
        BoundsCallback callback = (BoundsCallback) this.data;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int step = to > from ? 1 : -1;
        View acceptable = null;
        while (from != to) {
            View child = callback.getChildAt(from);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            BoundsState boundsState = (BoundsState) this.extra;
            // The shared state is reloaded for each child before matches is called, because
            // matches reads these four bounds together with whichever flags were set last.
            boundsState.parentStart = parentStart;
            boundsState.parentEnd = parentEnd;
            boundsState.childStart = childStart;
            boundsState.childEnd = childEnd;
            if (preferredFlags != 0) {
                boundsState.flags = preferredFlags;
                if (boundsState.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundsState.flags = acceptableFlags;
                if (boundsState.matches()) {
                    acceptable = child;
                }
            }
            from += step;
        }
        return acceptable;
    }

    @Override
    public final void populateNativeAd(NativeAd nativeAd) {
        // Destroy the previously shown native ad before replacing it
        NativeAd previousAd = AsyncRunner.currentNativeAd;
        if (previousAd != null) {
            try {
                previousAd.delegate.destroy();
            } catch (RemoteException e) {
                AdLogger.error("", e);
            }
        }
        // The new ad becomes current even when there is no frame to show it in, so the next call
        // still destroys it.
        AsyncRunner.currentNativeAd = nativeAd;
        FrameLayout frameLayout = (FrameLayout) this.data;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
            // The layout is inflated through the activity held in extra, and every asset view is
            // bound before any content is set, since the getters below return these bindings.
            NativeAdView adView = (NativeAdView) ((MainScreen) this.extra).getLayoutInflater().inflate(2131427437, (ViewGroup) null);
            SharedAds.nativeAdView = adView;
            adView.setMediaView((MediaView) adView.findViewById(2131230811));
            adView.setHeadlineView(adView.findViewById(2131230810));
            adView.setBodyView(adView.findViewById(2131230808));
            adView.setCallToActionView(adView.findViewById(2131230809));
            adView.setIconView(adView.findViewById(2131230807));
            adView.setPriceView(adView.findViewById(2131230812));
            adView.setStarRatingView(adView.findViewById(2131230813));
            adView.setStoreView(adView.findViewById(2131230814));
            adView.setAdvertiserView(adView.findViewById(2131230806));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            // A missing text asset is hidden with INVISIBLE, so its view keeps its space. Only a
            // missing icon uses GONE and gives up its space.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            NativeAd.Image icon = nativeAd.icon;
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);
            // Old content is removed, so the frame holds only this ad view; SharedAds.nativeAdView
            // was set to it above.
            frameLayout.removeAllViews();
            frameLayout.addView(SharedAds.nativeAdView);
        }
    }

    /**
     * Only types 3 and 4 hold a SparseIntArray in data, so only they can be cleared.
     */
    public final void clearCounts() {
        ((SparseIntArray) this.data).clear();
    }

    /**
     * Tests a single view against the parent with a fixed flag set, reusing the same scratch
     * BoundsState as findNextFocusable.
     */
    public final boolean canFocusView(View view) {
        BoundsCallback callback = (BoundsCallback) this.data;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        BoundsState boundsState = (BoundsState) this.extra;
        boundsState.parentStart = parentStart;
        boundsState.parentEnd = parentEnd;
        boundsState.childStart = childStart;
        boundsState.childEnd = childEnd;
        boundsState.flags = 24579;
        return boundsState.matches();
    }

    /**
     * With a config present it tries to build a full chain of registered migrations from
     * oldVersion to newVersion; equal versions give an empty chain that still goes through trigger
     * cleanup, validation and the master table write. With no config, or no full chain, control
     * falls through to the destructive branch below.
     */
    public final void migrate(SqlDatabase db2, int oldVersion, int newVersion) {
        List path;
        DbConfig config = (DbConfig) this.data;
        SchemaDelegate delegate = (SchemaDelegate) this.extra;
        if (config != null) {
            MigrationRegistry proxy = config.migrationContainer;
            proxy.getClass();
            if (oldVersion == newVersion) {
                path = Collections.emptyList();
            } else {
                // Walk from the old version towards the new one, always taking the furthest step
                boolean upgrade = newVersion > oldVersion;
                ArrayList<DbMigration> migrations = new ArrayList<>();
                int current = oldVersion;
                boolean complete = true;
                while (upgrade ? current < newVersion : current > newVersion) {
                    TreeMap migrationPath = (TreeMap) proxy.migrations.get(current);
                    boolean found = false;
                    if (migrationPath != null) {
                        // On upgrade the target keys are read from highest to lowest and on
                        // downgrade from lowest to highest, so the first key inside the range is
                        // the longest jump. Example: with migrations 1 to 2, 1 to 3 and 3 to 4,
                        // going from 1 to 4 takes 1 to 3 then 3 to 4 and skips 1 to 2.
                        Set<Integer> targetVersions = upgrade ? migrationPath.descendingKeySet() : migrationPath.keySet();
                        for (Integer targetVersionInt : targetVersions) {
                            int targetVersion = targetVersionInt;
                            boolean shouldAdd = upgrade ? targetVersion <= newVersion && targetVersion > current : targetVersion >= newVersion && targetVersion < current;
                            if (shouldAdd) {
                                migrations.add((DbMigration) migrationPath.get(targetVersionInt));
                                current = targetVersion;
                                found = true;
                                break;
                            }
                        }
                    }
                    // A version with no usable step leaves the chain incomplete, so path becomes
                    // null and the destructive branch decides what happens.
                    if (!found) {
                        complete = false;
                        break;
                    }
                }
                path = complete ? migrations : null;
            }
            if (path != null) {
                ArrayList<String> arrayList = new ArrayList<>();
                // Trigger names are read fully and the cursor closed before any drop runs; those
                // with the room_fts_content_sync_ prefix are removed before the migrations start.
                Cursor cursor = db2.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                for (String name : arrayList) {
                    if (name.startsWith("room_fts_content_sync_")) {
                        db2.execSql("DROP TRIGGER IF EXISTS ".concat(name));
                    }
                }
                Iterator it2 = path.iterator();
                while (it2.hasNext()) {
                    ((DbMigration) it2.next()).migrate(db2);
                }
                // The schema is checked only after every step has run; a mismatch throws with the
                // delegate's message, and the master table is written only when the check passes.
                CheckResult result = SchemaDelegate.validate(db2);
                if (result.valid) {
                    createMasterTable(db2);
                    return;
                }
                throw new IllegalStateException("Migration didn't properly handle: " + result.message);
            }
        }
        // No migration path: fail unless destructive migration is allowed
        DbConfig fallbackConfig = (DbConfig) this.data;
        // Throws when there is no config, or when requireMigration is set unless this is a
        // downgrade that destructiveOnDowngrade allows. Example: 5 to 3 with
        // destructiveOnDowngrade true never throws whatever requireMigration holds, while 3 to 5
        // with requireMigration true throws.
        if (fallbackConfig == null || (oldVersion > newVersion && fallbackConfig.destructiveOnDowngrade ? false : fallbackConfig.requireMigration)) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }
        // These tables are dropped and then recreated empty by createAllTables, so all their rows
        // are lost.
        db2.execSql("DROP TABLE IF EXISTS `Dependency`");
        db2.execSql("DROP TABLE IF EXISTS `WorkSpec`");
        db2.execSql("DROP TABLE IF EXISTS `WorkTag`");
        db2.execSql("DROP TABLE IF EXISTS `SystemIdInfo`");
        db2.execSql("DROP TABLE IF EXISTS `WorkName`");
        db2.execSql("DROP TABLE IF EXISTS `WorkProgress`");
        db2.execSql("DROP TABLE IF EXISTS `Preference`");
        BaseDatabase database = (WorkDatabase_Impl) delegate.database;
        List list = database.callbacks;
        if (list != null) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ((WorkDbCallback) database.callbacks.get(index)).getClass();
            }
        }
        SchemaDelegate.createAllTables(db2);
    }

    /**
     * INSERT OR REPLACE on the fixed id 42 keeps a single row, so repeated calls overwrite the
     * stored identity hash instead of adding rows.
     */
    public void createMasterTable(SqlDatabase db2) {
        db2.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db2.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Each map is copied while holding its own lock and walked outside it, so the loops run
     * without the lock and later changes to the maps do not affect this pass. Entry values must be
     * Booleans; in the second loop a source gets a StatusException carrying status when success is
     * true or its own value is true.
     */
    public void notifyCallbacks(boolean success, Status status) {
        HashMap pendingResults;
        HashMap pendingSources;
        synchronized (this.data) {
            pendingResults = new HashMap((Map) this.data);
        }
        synchronized (this.extra) {
            pendingSources = new HashMap((Map) this.extra);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            if (success || ((Boolean) entry.getValue()).booleanValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) pendingSources.entrySet()) {
            if (success || ((Boolean) entry2.getValue()).booleanValue()) {
                ((CompletionSource) entry2.getKey()).trySetError(new StatusException(status));
            }
        }
    }

    @Override
    public final String toString() {
        // Only type 2 gets a custom form, e.g. a class named Options with entries a=1 and b=2
        // prints Options{a=1, b=2}; other types use the default Object form.
        switch (this.type) {
            case 2:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.extra.getClass().getSimpleName());
                sb.append('{');
                ArrayList params = (ArrayList) this.data;
                int size = params.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) params.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
