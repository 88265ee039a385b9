/*
 * Four restriction kinds a PublisherRestriction can carry, UNDEFINED among them.
 */
package app.consent;

public enum RestrictionType {
    NOT_ALLOWED,
    REQUIRE_CONSENT,
    REQUIRE_LEGITIMATE_INTEREST,
    UNDEFINED;
}
