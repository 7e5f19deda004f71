package activity.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator

/**
 * Parcelable request holding an [IntentSender], an optional fill-in Intent
 * and the flags mask and values to apply to it.
 */
@Suppress("CREATOR_MUST_BE_PUBLIC")
class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as intentSender, fillInIntent, flagsMask, flagsValues. A reader must read the
        // same order. A null fillInIntent is written as null by writeParcelable.
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<IntentSenderRequest> =
            ParcelableCreator(12) as Parcelable.Creator<IntentSenderRequest>
    }
}
