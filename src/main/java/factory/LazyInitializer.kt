package factory

import android.graphics.Paint
import app.navigation.NavigationAdapter

/** The lazy values of the speed-dial views, picked by [id]: 4 the table's adapter, 5 the letter paint. */
class LazyInitializer(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        4 -> NavigationAdapter()
        else -> Paint(Paint.ANTI_ALIAS_FLAG)
    }
}
