package org.jetbrains.kotlin.descriptors.runtime.components

/** The module data that reflection builds for a class loader; app.reflect2 only holds it. */
interface RuntimeModuleData
