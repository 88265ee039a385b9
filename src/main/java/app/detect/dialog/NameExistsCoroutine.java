/*
 * Coroutine body that checks whether a name is already taken: a non-empty items list makes it call
 * w_2.c with the name-exists string resource, while an empty list writes text into the binding's
 * title view. invoke first builds a fresh instance through create, which copies the three captured
 * fields onto the given continuation, then runs it. The body never suspends and always returns
 * Unit.
 */
package app.detect.dialog;

import com.blankj.utilcode.util.w_2;
import com.video.player.easy.downloader.R;

import java.util.List;

import app.ui.binding.ItemVideoListBinding;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class NameExistsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final ItemVideoListBinding binding;
    public final String text;

    public NameExistsCoroutine(List items, ItemVideoListBinding binding, String text, Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.binding = binding;
        this.text = text;
    }

    public NameExistsCoroutine(List items, ItemVideoListBinding binding, String text) {
        this(items, binding, text, null);
    }

    /** Runs the check once, on the caller's thread. */
    public Object run() {
        // Passing Unit gives throwOnFailure nothing to rethrow, so the body simply runs through
        // once.
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        final Object jobStatus = ((NameExistsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend((Object) Unit.INSTANCE);
        return jobStatus;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NameExistsCoroutine(this.items, this.binding, this.text, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        // Example: one matching item leaves the title unchanged, while zero matches set it to
        // text.
        if (!this.items.isEmpty()) {
            w_2.c(R.string.FD_toasts_WJ_name_exist);
        } else {
            binding.tvTitle.setText(this.text);
        }

        return Unit.INSTANCE;
    }
}
