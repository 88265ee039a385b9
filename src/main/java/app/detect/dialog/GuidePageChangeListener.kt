/*
 * Keeps a tutorial screen in step with the pager. Each time a page is selected, it first sets the
 * description text and the next-button label. Then, for positions 0 to 3, it reports a tutorial
 * event when the activity allows it, shows only that step's image and marks progress. Every view
 * comes from the activity's binding cast to GuideBinding, so that binding must be in place before
 * a page is selected.
 */
package app.detect.dialog

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.report.EventReporter
import app.ui.binding.GuideBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity

class GuidePageChangeListener(activity: DownloadGuideContentActivity) : ViewPager2.OnPageChangeCallback() {
	val activity = activity
	override fun onPageSelected(position: Int) {
		val b = activity.binding as GuideBinding
		// The last page, whatever the page count, gets a blank description and the try-now label.
		// With four pages that is position 3, and its branch below then writes the disclaimer text
		// back.
		if (position == activity.pages.size - 1) {
			b.description.setText("")
			b.nextButton.setText(R.string.FD_downer_doc_trynow)
		} else {
			b.nextButton.setText(R.string.FD_PF_set_PIN5)
			// Any other page past position 1 uses the third tutorial text. For example, position 2
			// of five pages does.
			val resId = when (position) {
				0 -> R.string.ED_down_newuser_doc1
				1 -> R.string.ED_down_newuser_doc2
				else -> R.string.ED_down_newuser_doc3
			}
			b.description.setText(resId)
		}
		when (position) {
			0 -> {
				if (activity.reportEvents) EventReporter.reportEvent("ED_tutorial1", null)
				b.description.setTextColor(activity.getColor(R.color.t1))
				b.image1.visibility = View.VISIBLE
				b.line1.isSelected = true
				b.image2.visibility = View.INVISIBLE
				b.image3.visibility = View.INVISIBLE
				b.image4.visibility = View.INVISIBLE
				b.line2.isSelected = false
				b.line3.isSelected = false
				b.dot1.isSelected = true
				b.dot2.isSelected = false
				b.dot3.isSelected = false
				b.dot4.isSelected = false
			}
			1 -> {
				if (activity.reportEvents) EventReporter.reportEvent("ED_tutorial2", null)
				b.description.setTextColor(activity.getColor(R.color.t1))
				b.image1.visibility = View.INVISIBLE
				b.line1.isSelected = true
				b.image2.visibility = View.VISIBLE
				b.image3.visibility = View.INVISIBLE
				b.image4.visibility = View.INVISIBLE
				b.line2.isSelected = true
				b.line3.isSelected = false
				b.dot1.isSelected = true
				b.dot2.isSelected = true
				b.dot3.isSelected = false
				b.dot4.isSelected = false
			}
			2 -> {
				if (activity.reportEvents) EventReporter.reportEvent("ED_tutorial3", null)
				b.description.setTextColor(activity.getColor(R.color.t1))
				b.image1.visibility = View.INVISIBLE
				b.line1.isSelected = true
				b.image2.visibility = View.INVISIBLE
				b.image3.visibility = View.VISIBLE
				b.image4.visibility = View.INVISIBLE
				b.line2.isSelected = true
				b.line3.isSelected = true
				b.dot1.isSelected = true
				b.dot2.isSelected = true
				b.dot3.isSelected = true
				b.dot4.isSelected = false
			}
			3 -> {
				if (activity.reportEvents) EventReporter.reportEvent("ED_tutorial4", null)
				// This runs after the first block, so the disclaimer replaces the description that
				// block set. It also uses a different text color than steps 0 to 2.
				b.description.setText(R.string.FD_Disclaimer_doc2)
				b.description.setTextColor(activity.getColor(R.color.c5))
				b.image1.visibility = View.INVISIBLE
				b.line1.isSelected = true
				b.image2.visibility = View.INVISIBLE
				b.image3.visibility = View.INVISIBLE
				b.image4.visibility = View.VISIBLE
				b.line2.isSelected = true
				b.line3.isSelected = true
				b.dot1.isSelected = true
				b.dot2.isSelected = true
				b.dot3.isSelected = true
				b.dot4.isSelected = true
			}
		}
	}
}
