/*
 * Supplies module data built by the container's createModuleData, obtained through the
 * SharedPrefs.lazy delegate.
 */
package app.reflect2

import org.jetbrains.kotlin.descriptors.runtime.components.RuntimeModuleData
import storage.SharedPrefs

internal abstract class DescriptorContainer(container: ClassifierHolder) {

    val moduleData: RuntimeModuleData by SharedPrefs.lazy {
        container.createModuleData()
    }

}
