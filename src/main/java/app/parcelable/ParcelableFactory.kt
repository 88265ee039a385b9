/*
 * Serves as one Parcelable.Creator for thirty parcelable types from media-metadata, work-request
 * and SDK libraries, and picks the concrete class from the integer it was built with.
 * createFromParcel and newArray switch on the same index, so index n yields an instance of one
 * class and an array of that same class. Both lists must stay in step when an entry is added or
 * moved. Most branches hand the parcel to the target class's own Parcel constructor, while a few
 * read fields here in a fixed order that has to match how those objects were written. Any index
 * outside 0 to 28 falls through to LikeContent in both methods.
 */
package app.parcelable

import android.os.Parcel
import android.os.Parcelable

import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry
import androidx.media3.extractor.metadata.scte35.PrivateCommand
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand
import androidx.media3.extractor.metadata.vorbis.VorbisComment
import androidx.versionedparcelable.ParcelImpl
import androidx.work.multiprocess.parcelable.ParcelableConstraints
import androidx.work.multiprocess.parcelable.ParcelableData
import androidx.work.multiprocess.parcelable.ParcelableForegroundRequestInfo
import androidx.work.multiprocess.parcelable.ParcelableInterruptRequest
import androidx.work.multiprocess.parcelable.ParcelableRemoteWorkRequest
import androidx.work.multiprocess.parcelable.ParcelableResult
import androidx.work.multiprocess.parcelable.ParcelableRuntimeExtras
import androidx.work.multiprocess.parcelable.ParcelableUpdateRequest
import androidx.work.multiprocess.parcelable.ParcelableWorkContinuationImpl
import androidx.work.multiprocess.parcelable.ParcelableWorkInfo
import androidx.work.multiprocess.parcelable.ParcelableWorkInfos
import androidx.work.multiprocess.parcelable.ParcelableWorkQuery
import androidx.work.multiprocess.parcelable.ParcelableWorkRequest
import androidx.work.multiprocess.parcelable.ParcelableWorkRequests
import androidx.work.multiprocess.parcelable.ParcelableWorkerParameters

import com.facebook.AccessToken
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.facebook.share.internal.LikeContent

// One creator shared by many parcelable types; the type index selects which one is built
class ParcelableFactory(
    val type: Int,
) : Parcelable.Creator<Any> {

    /**
     * Reads one object from parcel, whose read position must sit at the start of that object's
     * data. The branch chosen by type decides which fields are read and therefore how far the
     * position advances for the next read.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> MotionPhotoMetadata(parcel)
            1 -> SmtaMetadataEntry(parcel)
            2 -> PrivateCommand(parcel)
            3 -> SpliceInsertCommand(parcel)
            // SpliceNullCommand carries no fields, so nothing is read and the parcel position
            // stays where it was.
            4 -> SpliceNullCommand()
            5 -> SpliceScheduleCommand(parcel)
            // Two longs are read in order and passed positionally to the constructor, so the
            // writing side must put them in that same order.
            6 -> TimeSignalCommand(
                parcel.readLong(),
                parcel.readLong()
            )
            7 -> VorbisComment(parcel)
            8 -> ParcelImpl(parcel)
            9 -> ParcelableConstraints(parcel)
            10 -> ParcelableData(parcel)
            11 -> ParcelableForegroundRequestInfo(parcel)
            // A string and then an int are read. The !! throws NullPointerException when the
            // parcel holds a null string at that position.
            12 -> ParcelableInterruptRequest(
                parcel.readString()!!,
                parcel.readInt()
            )
            13 -> ParcelableRemoteWorkRequest(parcel)
            14 -> ParcelableResult(parcel)
            15 -> ParcelableRuntimeExtras(parcel)
            16 -> ParcelableUpdateRequest(parcel)
            17 -> ParcelableWorkContinuationImpl(parcel)
            18 -> ParcelableWorkInfo(parcel)
            19 -> ParcelableWorkInfos(parcel)
            20 -> ParcelableWorkQuery(parcel)
            21 -> ParcelableWorkRequest(parcel)
            22 -> ParcelableWorkRequests(parcel)
            23 -> ParcelableWorkerParameters(parcel)
            24 -> AccessToken(parcel)
            // Three ints and then four strings are read in sequence and passed positionally. The
            // last three constructor arguments are fixed to false, null and null and are not read
            // from the parcel.
            25 -> FacebookRequestError(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                false,
                null,
                null
            )
            // The type argument is fixed to Parcelable here. Generics are erased at runtime, so it
            // does not change what is read.
            26 -> GraphRequest.ParcelableResourceWithMimeType<Parcelable>(parcel)
            27 -> Profile(parcel)
            28 -> WrappedParcelable(parcel)
            else -> LikeContent(parcel)
        }
    }

    /**
     * Allocates an array of nulls of length size, with the same element class that
     * createFromParcel builds for the same index. A negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<MotionPhotoMetadata>(size)
            1 -> arrayOfNulls<SmtaMetadataEntry>(size)
            2 -> arrayOfNulls<PrivateCommand>(size)
            3 -> arrayOfNulls<SpliceInsertCommand>(size)
            4 -> arrayOfNulls<SpliceNullCommand>(size)
            5 -> arrayOfNulls<SpliceScheduleCommand>(size)
            6 -> arrayOfNulls<TimeSignalCommand>(size)
            7 -> arrayOfNulls<VorbisComment>(size)
            8 -> arrayOfNulls<ParcelImpl>(size)
            9 -> arrayOfNulls<ParcelableConstraints>(size)
            10 -> arrayOfNulls<ParcelableData>(size)
            11 -> arrayOfNulls<ParcelableForegroundRequestInfo>(size)
            12 -> arrayOfNulls<ParcelableInterruptRequest>(size)
            13 -> arrayOfNulls<ParcelableRemoteWorkRequest>(size)
            14 -> arrayOfNulls<ParcelableResult>(size)
            15 -> arrayOfNulls<ParcelableRuntimeExtras>(size)
            16 -> arrayOfNulls<ParcelableUpdateRequest>(size)
            17 -> arrayOfNulls<ParcelableWorkContinuationImpl>(size)
            18 -> arrayOfNulls<ParcelableWorkInfo>(size)
            19 -> arrayOfNulls<ParcelableWorkInfos>(size)
            20 -> arrayOfNulls<ParcelableWorkQuery>(size)
            21 -> arrayOfNulls<ParcelableWorkRequest>(size)
            22 -> arrayOfNulls<ParcelableWorkRequests>(size)
            23 -> arrayOfNulls<ParcelableWorkerParameters>(size)
            24 -> arrayOfNulls<AccessToken>(size)
            25 -> arrayOfNulls<FacebookRequestError>(size)
            // A star projection is used because the array element type cannot name a concrete type
            // argument. The element class is the same class that createFromParcel builds for index
            // 26.
            26 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
            27 -> arrayOfNulls<Profile>(size)
            28 -> arrayOfNulls<WrappedParcelable>(size)
            else -> arrayOfNulls<LikeContent>(size)
        }
    }
}
