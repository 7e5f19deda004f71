package activity.result

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator

/**
 * An ActivityResult holds the resultCode and the optional `data` Intent
 * returned from an Activity.
 */
@Suppress("CREATOR_MUST_BE_PUBLIC")
class ActivityResult :
    Parcelable {
    /**
     * Returns the resultCode returned from the Activity.
     *
     * @return the integer result code returned by the Activity
     */
    val resultCode: Int

    /**
     * The Intent returned in the result, or `null` if no Intent
     * was returned.
     *
     * @return the Intent returned in the result, or `null` if no Intent
     * was returned.
     */
    val data: Intent?

    /**
     * Constructor that sets the data and the resultCode.
     *
     * @param data Intent returned from the result.
     * @param resultCode resultCode returned from the Activity
     */
    constructor(data: Intent?, resultCode: Int) {
        this.resultCode = resultCode
        this.data = data
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no flags are reported.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order is fixed: resultCode, then a 0/1 presence flag, then the Intent only when
        // the flag is 1. A reader must consume them in this order.
        dest.writeInt(resultCode)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ActivityResult> =
            ParcelableCreator(11) as Parcelable.Creator<ActivityResult>
    }

    override fun toString(): String {
        return ("ActivityResult{"
                + "resultCode="
                + when (resultCode) {
            // Known result codes print by name. Any other code prints as its number.
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        }
                + ", data="
                + data
                + '}'.toString())
    }
}
