package app.ui.util

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider

/** The menu host whose providers leave with their owner's lifecycle. */
typealias ProviderHost = MenuHostHelper
typealias Provider = MenuProvider

fun MenuHostHelper.removeProvider(provider: MenuProvider) = removeMenuProvider(provider)
