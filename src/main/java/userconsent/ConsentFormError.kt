/*
 * Gives the consent library's form error and update-failure listener shorter local names.
 */
package userconsent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

typealias ConsentFormError = FormError

typealias ConsentInfoUpdateFailureListener = ConsentInformation.OnConsentInfoUpdateFailureListener
