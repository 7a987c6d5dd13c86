// Stand-in for WorkManager's database open callback (no behaviour needed).
package work;

public class WorkDbCallback {
}
