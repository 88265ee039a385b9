/*
 * FilterRule that matchesFilter matches when the page URL contains keyword anywhere.
 */
package app.media.parse2

class UserIdEntry(val keyword: String) : FilterRule
