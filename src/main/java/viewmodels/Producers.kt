/*
 * Names the zero-argument suppliers of a view model's store, creation extras and factory.
 */
package viewmodels

typealias StoreProducer = () -> androidx.lifecycle.ViewModelStore
typealias ExtrasProducer = () -> androidx.lifecycle.viewmodel.CreationExtras
typealias FactoryProducer = () -> androidx.lifecycle.ViewModelProvider.Factory
