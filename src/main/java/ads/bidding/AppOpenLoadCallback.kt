package ads.bidding

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** AdMob's answer to an app-open load: the ad and its expected price go to [provider], or the failure. */
class AppOpenLoadCallback(private val provider: AppOpenProvider, private val unitId: String) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        provider.affectedObjects = ad
        if (provider.price > 0) provider.updatePrice(provider.price)
        provider.notifyLoaded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) = provider.notifyLoadFailed(error.code, error.message)
}

/** Starts [provider]'s app-open load of [unitId] (AppOpenLoadCoroutine's work). */
fun loadAdAsync(unitId: String, provider: AppOpenProvider, context: android.content.Context) {
    AppOpenLoadCoroutine(unitId, provider, context, null).invokeSuspend(Unit)
}
