package hosting

import android.content.res.Resources

/** The host that spans draw for; it supplies the resources their drawables use. */
interface HostContext {
    val resources: Resources
}
