// Stand-in for Material's password-toggle end-icon delegate: owns the password field.
package textfield;

import android.widget.EditText;

public class PasswordFieldHolder {
    public EditText textView;

    public void refresh() {
        if (textView != null) {
            textView.refreshDrawableState();
            textView.invalidate();
        }
    }
}
