package x1

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource

// media3's data source classes under the names the optimizer gave them (VideoPreloader).
typealias k_2 = androidx.media3.datasource.DataSpec
typealias l_2 = androidx.media3.datasource.DefaultDataSource.Factory
typealias t = androidx.media3.datasource.FileDataSource

/** DefaultHttpDataSource.Factory; x allows redirects between http and https. */
@UnstableApi
class n_2 : HttpDataSource.Factory {
    @JvmField var x = false
    private val properties = HashMap<String, String>()

    override fun createDataSource(): HttpDataSource =
        DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(x).setDefaultRequestProperties(properties).createDataSource()

    override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory {
        properties.clear()
        properties.putAll(defaultRequestProperties)
        return this
    }
}
