/*
 * Pairs a mutex with an optional subscriber that can be reassigned later.
 */
package dependency

import subscribers.Subscriber
import sync.Mutex

data class Dependency(val mutex: Mutex, var     subscriber: Subscriber?=null)
