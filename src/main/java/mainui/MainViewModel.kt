package mainui

import androidx.lifecycle.ViewModel

/** MainActivity's view model: held for the activity's lifetime; the tabs keep their own state. */
class MainViewModel : ViewModel()
