package app.shader

// The listener types these callers name here.
typealias Consumer = util.Consumer
typealias EventInvoker = util.EventInvoker
