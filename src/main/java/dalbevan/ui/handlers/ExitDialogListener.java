/*
 * Dialog click handler that closes the held MainScreen and every activity below it in the task
 * through finishAffinity, whichever button was pressed.
 */
package dalbevan.ui.handlers;

import android.content.DialogInterface;

import com.tormefen.jokerfaceeditor.Activities.MainScreen;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final MainScreen screen;

    public ExitDialogListener(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        screen.finishAffinity();
    }
}
