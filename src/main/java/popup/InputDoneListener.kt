package popup

import android.widget.EditText

/** Told once a PIN field holds its full number of digits. */
fun interface InputDoneListener {
    fun onInput(view: EditText, text: String)
}
