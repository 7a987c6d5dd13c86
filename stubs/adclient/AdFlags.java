// Stand-in for the ad SDK's flag store (plain stand-in: every flag reads false).
package adclient;

public final class AdFlags {
    public static final AdFlags instance = new AdFlags();
    public final Store store = new Store();

    public static final class Store {
        public Object read(Object key) {
            return Boolean.FALSE;
        }
    }
}
