/*
 * Routes clicks from several editor screens through a single listener, picking the action by the
 * integer kind and casting the target to the type that action needs. The actions include taking a
 * view off a canvas into a stack, clearing a text field, closing a panel, toggling password
 * masking, dismissing a dialog, going back, and switching the sticker category.
 */
package app.ui.listeners

import android.app.Dialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.datepicker.l
import com.tormefen.jokerfaceeditor.Activities.MyCreatePhotosActivity
import com.tormefen.jokerfaceeditor.Activities.PhotoEditScreen
import history.RemovedViewBin
import textfield.PasswordFieldHolder
import textfield.TextFieldEditor
import textfield.ToolPanel
import adapters.ToolItem
import java.util.ArrayList
import java.util.Stack

/**
 * The kind must match the runtime type of target, or the cast in the chosen branch throws
 * ClassCastException when the view is clicked.
 */
class ToolClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val bin = target as RemovedViewBin
                // Without a canvas, the click is ignored.
                val canvas = bin.canvas ?: return
                val removed = canvas.removedBin
                val view = bin.views as View
                @Suppress("UNCHECKED_CAST")
                val list = removed.views as ArrayList<View>
                // Only a view still held in the list is moved, so a repeated click on the same
                // view does nothing.
                if (list.contains(view)) {
                    canvas.container.removeView(view)
                    list.remove(view)
                    @Suppress("UNCHECKED_CAST")
                    val stack = removed.extra as Stack<View>
                    // The stack keeps the most recently removed view on top.
                    stack.push(view)
                }
            }
            1 -> {
                (target as l).g()
                throw NullPointerException()
            }
            2 -> {
                val et = (target as TextFieldEditor).editText ?: return
                et.text?.clear()
                // The refresh runs only when an edit text exists, because the branch returns
                // before clearing otherwise.
                target.refresh()
            }
            3 -> (target as ToolPanel).close()
            4 -> {
                val h = target as PasswordFieldHolder
                val field = h.textView ?: return
                val selection = field.selectionEnd
                // Toggle between masked and plain text, keeping the cursor position
                if (field.transformationMethod is PasswordTransformationMethod) {
                    field.transformationMethod = null
                } else {
                    field.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (selection >= 0) field.setSelection(selection)
                h.refresh()
            }
            5 -> (target as Dialog).dismiss()
            6 -> (target as MyCreatePhotosActivity).onBackPressed()
            else -> {
                // Any kind outside 0–6 falls here, and the clicked view's context must be a
                // PhotoEditScreen.
                val screen = v.context as PhotoEditScreen
                // For example, "Mask" sets category 3 and then repopulates the stickers; any
                // unlisted name changes nothing.
                when ((target as ToolItem).name) {
                    "Animal" -> { screen.category = 1; screen.populateStickers() }
                    "Text" -> { screen.category = 2; screen.populateStickers() }
                    "Mask" -> { screen.category = 3; screen.populateStickers() }
                    "Emoji" -> { screen.category = 4; screen.populateStickers() }
                    "Face" -> { screen.category = 0; screen.populateStickers() }
                }
            }
        }
    }
}
