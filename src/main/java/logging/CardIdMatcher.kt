/*
 * Exposes a card id of any type.
 */
package logging

interface CardIdMatcher {
    val cardId: Any?
}
