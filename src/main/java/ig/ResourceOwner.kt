package ig

import android.content.res.Resources

/** A context wrapper whose own resources wrap its base context's. */
interface ResourceOwner {
    fun baseResources(): Resources

    companion object {
        @JvmStatic fun getSuperResources(owner: ResourceOwner): Resources = owner.baseResources()
    }
}

/** Resources that read through to [base]. */
class ResourceWrapper(val base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration)
