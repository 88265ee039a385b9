/*
 * Coroutine body that handles a purchase list for the VIP activity; invoke creates a copy through
 * create and runs it at once. A null or empty list dismisses the activity's dialog helper and
 * passes string FD_Vip_txt16 to w_2.b. Otherwise the first purchase goes to
 * AppHelper.reportPurchase with 1 and a g_2 built on the activity. It completes with Unit without
 * suspending.
 */
package subscription;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.w_2;
import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.ui.vip.VipActivity;
import app.util2.AppHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PurchasesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Purchase> $purchases;
    public final VipActivity activity;

    public PurchasesContinuation(List list, VipActivity vipActivity, Continuation continuation) {
        super(2, continuation);
        this.$purchases = list;
        this.activity = vipActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchasesContinuation(this.$purchases, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PurchasesContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List<Purchase> list = this.$purchases;
        if (list == null || list.isEmpty()) {
            VipActivity.getDialogHelper(this.activity).dismiss();
            w_2.b(R.string.FD_Vip_txt16);
        } else {
            // Only index 0 is reported; any further purchases in the list are ignored.
            AppHelper.reportPurchase(list.get(0), 1, new com.facebook.internal.g_2(this.activity, 1));
        }
        return Unit.INSTANCE;
    }
}
