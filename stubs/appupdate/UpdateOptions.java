// Stand-in for the Play update service's update options.
package appupdate;

public final class UpdateOptions {
    public final int type;

    public UpdateOptions(int type) {
        this.type = type;
    }
}
