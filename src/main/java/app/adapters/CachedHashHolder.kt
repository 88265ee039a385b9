package app.adapters

import hashing.Hashable
import ranges.IntRange2

class CachedHashHolder(val value: HashSource) : Hashable {
  var cachedHash: Int? = null

  // Computed once from the wrapped value, then served from the cache.
  override val hash: Int
    get() {
      this.cachedHash?.let { return it }
      // A wrapped hash of 10 yields 41, stored so later reads skip recomputation.
      val result = this.value.hash + 31
      this.cachedHash = result
      return result
    }

  companion object {
    val DEFAULT_RANGE = IntRange2(19, 0)
  }
}
