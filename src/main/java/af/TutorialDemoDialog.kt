package af

import androidx.fragment.app.DialogFragment

/** The tutorial popup whose button opens the guide page in a browser tab. */
open class TutorialDemoDialog : DialogFragment()
