// Stand-in for WorkManager's generated database class.
package androidx.work.impl;

import database.BaseDatabase;

public class WorkDatabase_Impl extends BaseDatabase {
}
