package app.base

import android.app.Application

/** The app's Application base class; BaseApplication builds the whole start on it. */
abstract class ApplicationBase : Application()
