/*
 * Keeps one AnrHandler, created when the class loads, in a shared static constant.
 */
package crash;

import com.kwai.network.library.crash.handler.AnrHandler;

public abstract class AnrHandlerHolder {
    public static final AnrHandler ANR_HANDLER = new AnrHandler();
}
