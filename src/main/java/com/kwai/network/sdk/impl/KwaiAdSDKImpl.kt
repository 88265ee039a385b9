package com.kwai.network.sdk.impl

/** The Kwai SDK's entry object; the app keeps one per process (AdSdkHolder). */
class KwaiAdSDKImpl
