/*
 * Keeps one NativeCrashHandler, created when the class loads, in a shared static constant.
 */
package crash;

import com.kwai.network.library.crash.handler.NativeCrashHandler;

public abstract class NativeCrashHolder {
    public static final NativeCrashHandler NATIVE_CRASH_HANDLER = new NativeCrashHandler();
}
