/*
 * Shared no-op callback: calling INSTANCE does nothing and returns Unit, for places needing a
 * Function0.
 */
package com.video.player.easy.downloader.ui.file;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitCallback implements Function0<Unit> {
    public static final EmptyUnitCallback INSTANCE = new EmptyUnitCallback();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
