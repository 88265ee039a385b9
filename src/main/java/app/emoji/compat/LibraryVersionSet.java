/*
 * Joins a fixed set of name/version pairs once, at construction. Each describe() call then appends
 * the pairs currently held in the owner's target, which must be a Set of LibraryVersion. A space
 * separates the two parts only when the owner's set is non-empty.
 */
package app.emoji.compat;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Stores the library name-version pair set and computes a space-separated string from it, followed
 * by the versions currently registered with the owner.
 */
public final class LibraryVersionSet {
  public final String description;
  public final CompatDelegate owner;

  public LibraryVersionSet(Set<LibraryVersion> libraryVersions, CompatDelegate owner) {
    // The text is joined eagerly, so later changes to the passed set are not reflected in
    // description.
    this.description = joinVersions(libraryVersions);
    this.owner = owner;
  }

  /**
   * Example: a set holding ("a","1") and ("b","2") gives "a/1 b/2" in the set's iteration order,
   * with no trailing space. An empty set gives "".
   */
  public static String joinVersions(Set<LibraryVersion> libraryVersions) {
    StringBuilder result = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();
      result.append(version.libraryName).append('/').append(version.version);
      if (iterator.hasNext()) {
        result.append(' ');
      }
    }
    return result.toString();
  }

  public final String describe() {
    Set<LibraryVersion> libraryVersions;
    // Locks on the owner's set object. The unmodifiable view wraps the live set rather than
    // copying it.
    synchronized ((Set<?>) owner.target) {
      libraryVersions = Collections.unmodifiableSet((Set<LibraryVersion>) owner.target);
    }
    // With nothing registered, the fixed description is returned alone, with no extra space.
    if (libraryVersions.isEmpty()) {
      return description;
    } else {
      Set<LibraryVersion> currentVersions;
      synchronized ((Set<?>) owner.target) {
        currentVersions = Collections.unmodifiableSet((Set<LibraryVersion>) owner.target);
      }
      return description + ' ' + joinVersions(currentVersions);
    }
  }
}
