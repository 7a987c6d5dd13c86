// Stand-in for Room's RoomDatabase: holds the registered database callbacks.
package database;

import java.util.List;

public class BaseDatabase {
    public List callbacks;
}
