/*
 * CreationData is another name for AndroidX's ViewModel CreationExtras.
 */
package extras

typealias CreationData = androidx.lifecycle.viewmodel.CreationExtras
