/*
 * Gives the guide tab item of app.guide a name in this package.
 */
package guidetab

typealias GuideAppItem = app.guide.GuideTabItem
