/*
 * Sends the feedback text to the API service as a FeedbackRequest.
 */
package app.feedback

import app.api.ApiClient
import app.api.FeedbackRequest

internal suspend fun submitFeedback(text: String) = ApiClient.apiService.submitFeedback(FeedbackRequest(text))
