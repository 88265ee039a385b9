package app.reflect

typealias KProperty<V> = kotlin.reflect.KProperty<V>
