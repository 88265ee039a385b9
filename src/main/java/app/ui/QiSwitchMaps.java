/*
 * Empty abstract class that declares nothing beyond its name.
 */
package app.ui;

public abstract class QiSwitchMaps{

}
