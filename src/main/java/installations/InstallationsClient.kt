package installations

import com.google.android.gms.tasks.Task

/** Hands out this installation's id and auth token. */
interface InstallationsClient {
    fun getInstallationId(): Task<String>

    fun getAuthToken(): Task<String>
}
