// Stand-in for AppCompat's alert dialog parameters.
package base;

import android.content.DialogInterface;

public final class AlertParams {
    public boolean cancelable = true;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
