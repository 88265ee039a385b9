package u9

import androidx.appcompat.widget.a4_2

/** Makes a component's instance from the container it is registered in. */
fun interface d_2 {
    fun a(container: a4_2): Any?
}
