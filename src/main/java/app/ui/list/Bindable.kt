package app.ui.list

/** A holder the list adapter hands each bound item to. */
interface Bindable {
    fun bind(item: Any)
}
