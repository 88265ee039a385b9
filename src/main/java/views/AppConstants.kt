package views

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** The text view of a tab title. */
open class AppConstants(context: Context) : AppCompatTextView(context)

/** The bar that holds the tab titles. */
open class TitleBarView(context: Context) : android.widget.LinearLayout(context)
