package androidx.fragment.app

/** A back callback kept by androidx.activity.z_2; a says whether it is enabled. */
abstract class n0_2(@JvmField var a: Boolean) {
    abstract fun handleOnBackPressed()
}
