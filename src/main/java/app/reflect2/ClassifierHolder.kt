package app.reflect2

import org.jetbrains.kotlin.descriptors.runtime.components.RuntimeModuleData

/** The container of reflected declarations; it builds the module data they resolve against. */
interface ClassifierHolder {
    fun createModuleData(): RuntimeModuleData
}
