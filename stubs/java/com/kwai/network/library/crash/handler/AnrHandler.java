// Stand-in for com.kwai.network.library.crash.handler.AnrHandler, the Kwai ad SDK's crash handler (no
// registry serves the SDK). crash.*Holder only creates one shared instance.
package com.kwai.network.library.crash.handler;

public class AnrHandler {
}
