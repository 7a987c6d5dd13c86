/*
 * A dialog button handler that cancels the dialog, so any cancel listener on that dialog also
 * fires.
 */
package buttons;

import android.content.DialogInterface;

public final class CancelButtonListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
