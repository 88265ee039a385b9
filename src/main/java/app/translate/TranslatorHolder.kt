/*
 * Wraps a list of entries of any type; the no-argument constructor starts it with an empty
 * ArrayList.
 */
package app.translate

class TranslatorHolder(val translators: List<Any?>) {
    constructor() : this(ArrayList())
}
