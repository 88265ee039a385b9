/*
 * Turns a rollouts state into assignment records and, when the shared assignment list changes,
 * passes the stored list to a background worker. persistRolloutsState first maps every assignment
 * outside any lock. It then holds the lock of the list in userMetadata.f while it updates the
 * list, reads it back and submits an f_2 task to the worker in userMetadata.b. That task is built
 * from userMetadata and the list just read, so the list handed over reflects this update.
 */
package crashlytics.rollout

import android.util.Log

import androidx.appcompat.widget.a4_2

import com.airbnb.lottie.f_2

import metadata.RolloutAssignmentBase
import metadata.RolloutAssignmentList

import rollouts.RolloutAssignmentData
import rollouts.RolloutsState

import worker.BackgroundWorker

class RolloutsReporter(val userMetadata: a4_2) {

    /**
     * Stores the assignments of the provided {@code RolloutsState} in the user metadata.
     */
    fun persistRolloutsState(rolloutsState: RolloutsState) {
        val reportRolloutsState =
            rolloutsState.rolloutAssignments.map { rolloutAssignment ->
                val assignment = rolloutAssignment as RolloutAssignmentData
                val rolloutId = assignment.rolloutId
                val variantId = assignment.variantId
                val parameterKey = assignment.parameterKey
                val parameterValue = assignment.parameterValue
                val templateVersion = assignment.templateVersion
                // Parameter keys are cut to 256 characters.
                val truncatedParameterKey =
                    if (parameterKey.length > 256) parameterKey.substring(
                        0,
                        256
                    ) else parameterKey

                RolloutAssignmentBase(
                    rolloutId,
                    variantId,
                    truncatedParameterKey,
                    parameterValue,
                    templateVersion,
                )
            }


        synchronized(userMetadata.f as RolloutAssignmentList) {
            // The stored assignments are handed to the worker only when the list was updated.
            if ((userMetadata.f as RolloutAssignmentList).updateAssignments(reportRolloutsState)) {

                val rolloutsStateForDisk: List<RolloutAssignmentBase> =
                    (userMetadata.f as RolloutAssignmentList).getAssignments()

                (userMetadata.b as BackgroundWorker).submit(f_2(3, userMetadata, rolloutsStateForDisk))
            }
        }
        Log.isLoggable("FirebaseCrashlytics", 3)
    }
}
