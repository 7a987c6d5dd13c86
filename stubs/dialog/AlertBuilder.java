// Stand-in for AppCompat's alert dialog builder: builds the platform's alert dialog from the params.
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import base.AlertParams;

public final class AlertBuilder {
    public final Context context;
    public final AlertParams params = new AlertParams();

    public AlertBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns the platform AlertDialog, whereas AppCompat's builder returns its own AlertDialog
     * class.
     */
    public AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setCancelable(params.cancelable)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .create();
    }
}
