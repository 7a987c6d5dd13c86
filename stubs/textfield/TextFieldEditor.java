// Stand-in for Material's clear-text end-icon delegate: owns the edited field.
package textfield;

import android.widget.EditText;

public class TextFieldEditor {
    public EditText editText;

    public void refresh() {
        if (editText != null) {
            editText.refreshDrawableState();
            editText.invalidate();
        }
    }
}
