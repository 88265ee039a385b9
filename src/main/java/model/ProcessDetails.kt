/*
 * Makes app.startup.ProcessDetails available as model.ProcessDetails under one type.
 */
package model

typealias ProcessDetails = app.startup.ProcessDetails
