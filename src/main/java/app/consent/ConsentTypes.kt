package app.consent

// The consent screen's names for the consent SDK's types.
typealias ErrorState = com.google.android.ump.FormError
typealias PrivacyOptionsStatus = com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
