/*
 * Tests ToolClickListener one kind at a time. Each test builds the target object that kind acts
 * on, clicks through a new listener on a throwaway view, and checks the effect. calls counts how
 * often an overridden hook runs.
 */
package app.ui.listeners;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.l;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import textfield.PasswordFieldHolder;
import textfield.TextFieldEditor;
import textfield.ToolPanel;

@RunWith(RobolectricTestRunner.class)
public class ToolClickListenerCallsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View view = new View(activity);
    private int calls;

    /**
     * A new listener is made for each click, so no state carries over between clicks.
     */
    private void click(int kind, Object target) {
        new ToolClickListener(kind, target).onClick(view);
    }

    @Test
    public void kind2ClearsTextAndRefreshes() {
        TextFieldEditor editor = new TextFieldEditor() {
            @Override
            public void refresh() {
                calls++;
            }
        };
        editor.editText = new EditText(activity);
        editor.editText.setText("abc");
        // refresh is overridden, so a count of 1 shows the clear is followed by exactly one
        // refresh.
        click(2, editor);
        assertEquals("", editor.editText.getText().toString());
        assertEquals(1, calls);
    }

    @Test
    public void kind3ClosesPanel() {
        // Kind 3 should hide the panel's view with GONE, so it also takes no layout space.
        click(3, new ToolPanel(view));
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void kind4TogglesMaskingKeepingCursor() {
        PasswordFieldHolder holder = new PasswordFieldHolder();
        holder.textView = new EditText(activity);
        holder.textView.setText("secret");
        // The cursor sits at 3 before toggling. Kind 4 switches between a password transformation
        // and none, and the selection end must stay at 3 after each switch.
        holder.textView.setSelection(3);
        click(4, holder);
        assertTrue(holder.textView.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, holder.textView.getSelectionEnd());
        click(4, holder);
        assertNull(holder.textView.getTransformationMethod());
        assertEquals(3, holder.textView.getSelectionEnd());
    }

    @Test
    public void kind5DismissesDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.show();
        click(5, dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void kind1CallsGThenThrows() {
        l target = new l() {
            @Override
            public void g() {
                calls++;
            }
        };
        // The override should run once before the NullPointerException, so calls must be 1 even
        // though the click throws.
        assertThrows(NullPointerException.class, () -> click(1, target));
        assertEquals(1, calls);
    }
}
