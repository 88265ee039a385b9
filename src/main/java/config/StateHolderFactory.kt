package config

/** Makes the holders of saveable composition state (CompositionLocalDefaults index 28 builds a new one per call). */
class StateHolderFactory
