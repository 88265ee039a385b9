package registry

import com.google.firebase.components.ComponentRegistrar

/** Reads the components a registrar declares. */
interface ComponentProvider {
    fun getComponents(registrar: ComponentRegistrar): List<*>
}
