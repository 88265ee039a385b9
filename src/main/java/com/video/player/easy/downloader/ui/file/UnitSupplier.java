/*
 * Stateless Function0 shared through INSTANCE; invoke only returns Unit, so it works as a no-op
 * callback.
 */
package com.video.player.easy.downloader.ui.file;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0<Unit> {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
