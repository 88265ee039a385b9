/*
 * Request body for enterMain, sending the account type under the account_type key.
 */
package app.api

import com.google.gson.annotations.SerializedName

class EnterRequest(@SerializedName("account_type") private val accountType: Int?) {
}
