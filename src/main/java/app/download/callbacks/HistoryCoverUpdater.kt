/*
 * Fills the home page's last-history card from itemsRef, which must hold a list of NavigationItem.
 * With items, the first one supplies the title, domain, cover and click target. With none, the
 * card shows a built-in guide page on a themed letter tile. Both paths bind a
 * DebouncedClickListener whose last-click holder comes from o_2.w on the card view.
 */
package app.download.callbacks

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.bookmark.NavigationItem
import app.browser.ImageStorage
import app.browser.NavigationShortcuts
import app.browser.UrlUtils
import app.ui.binding.FragmentBrowserBinding as WebViewTabBinding
import app.ui.listener.DebouncedClickListener
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlin.jvm.internal.Ref

class HistoryCoverUpdater(
    val itemsRef: Ref.ObjectRef<Any>,
    val fragment: WebViewTabFragment
) {
    suspend fun update() {
        // A null element or a non-collection fails this cast with an exception.
        val isEmpty = (itemsRef.element as Collection<*>).isEmpty()
        if (!isEmpty) {
            val layoutBinding = fragment.binding
            val mainBinding = layoutBinding.viewHome
            mainBinding.llLastHistory.visibility = View.VISIBLE
            // first() cannot throw here because emptiness was checked above.
            val firstItem = (itemsRef.element as List<NavigationItem>).first()

            mainBinding.ivHistoryIcon.setImageResource(R.drawable.url_empty)
            val llLastHistory = mainBinding.llLastHistory
            val lastClickRef = androidx.emoji2.text.o_2.w(llLastHistory, "llLastHistory")
            llLastHistory.setOnClickListener(DebouncedClickListener(lastClickRef, firstItem, 17))
            val coverImage = mainBinding.ivHistoryCover
            coverImage.visibility = View.VISIBLE
            val primaryText = mainBinding.tvHistoryM
            // The letter text starts hidden, and only the final fallback shows it in place of the
            // cover.
            primaryText.visibility = View.GONE
            val bottomCard = mainBinding.flLastHistory
            val bottomDrawable = bottomCard.background as GradientDrawable
            // Color 0 is fully transparent ARGB, which clears any theme tint left by an earlier
            // call. The background must be a GradientDrawable or the cast above throws.
            bottomDrawable.setColor(0)
            // Cover image falls back from local icon to url to a known site, then to a colored letter
            val iconPath = firstItem.localIcon
            if (!iconPath.isNullOrEmpty()) {
                Glide.with(coverImage).load(firstItem.localIcon).into(coverImage)
            } else {
                val iconUrl = firstItem.url
                if (!iconUrl.isNullOrEmpty()) {
                    Glide.with(coverImage).load(firstItem.url).into(coverImage)
                } else {
                    // The lookup is by parentId, and the matched site's title is the value handed
                    // to Glide.
                    val matchedSite = ImageStorage.findSiteByUrl(firstItem.parentId)
                    if (matchedSite != null) {
                        Glide.with(coverImage).load(matchedSite.title).into(coverImage)
                    } else {
                        // This is the same drawable as bottomDrawable, now tinted with the theme
                        // color so the uuid text sits on a colored tile.
                        val matchedLocalSite = bottomCard.background as GradientDrawable
                        val ctx = com.google.gson.internal.e_2.m()
                        val color = NavigationShortcuts.getThemeColor(ctx)
                        matchedLocalSite.setColor(color)
                        primaryText.visibility = View.VISIBLE
                        primaryText.text = firstItem.uuid
                        coverImage.visibility = View.GONE
                    }
                }
            }
            mainBinding.tvHistoryTitle.text = firstItem.name
            // The domain also comes from parentId, not from url.
            mainBinding.tvHistoryDomain.text = UrlUtils.getRegistrableDomain(firstItem.parentId)
        } else {
            fragment.binding.viewHome.ivHistoryIcon
                .setImageResource(R.drawable.movie_null)
            ((fragment.binding as WebViewTabBinding).viewHome.llLastHistory.visibility) = View.VISIBLE
            (fragment.binding as WebViewTabBinding).viewHome.tvHistoryTitle
                .setText(R.string.ED_history_cover)
            // The URL is held in a Ref.ObjectRef so the listener below receives the holder rather
            // than a bare string.
            val parsedUrl = Ref.ObjectRef<String>()
            parsedUrl.element = "https://appassets.androidplatform.net/assets/guide/index.html"
            (fragment.binding as WebViewTabBinding).viewHome.tvHistoryDomain.text =
                UrlUtils.getRegistrableDomain(parsedUrl.element)
            (fragment.binding as WebViewTabBinding).viewHome.tvHistoryM.text = "m"
            val cardDrawable = ((fragment.binding as WebViewTabBinding)
                .viewHome
                .flLastHistory
                .background as GradientDrawable)
            val color = NavigationShortcuts.getThemeColor(com.google.gson.internal.e_2.m())
            cardDrawable.setColor(color)
            val button = ((fragment.binding as WebViewTabBinding).viewHome.llLastHistory)
            val lastClickRef = androidx.emoji2.text.o_2.w(button, "llLastHistory")
            // Unlike the non-empty branch, the listener gets the URL holder and code 16 instead of
            // the item and 17.
            button.setOnClickListener(DebouncedClickListener(lastClickRef, parsedUrl, 16))
        }
    }
}
