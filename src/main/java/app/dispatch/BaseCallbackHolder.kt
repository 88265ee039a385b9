package app.dispatch

/** Base of the holders of a combined observer callback. */
abstract class BaseCallbackHolder
