package files

import android.content.Context
import java.io.File

/** The preferences file of the DataStore named [name], under the app's files directory. */
class StoreFileProducer(private val kind: Int, private val context: Context, private val name: String) : () -> File {
    override fun invoke(): File = File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
}
