/*
 * A list of category id strings that can pass through a Parcel. The constructors copy the given
 * list or set into the ArrayList. writeToParcel writes the list given to the constructor as a
 * string list, and createFromParcel reads it back into a new instance.
 */
package com.syvavia.ekosdk

import android.os.Parcel
import android.os.Parcelable

class EkoCategoryIds(private val categoryIds: List<String>) : ArrayList<String>(categoryIds),
    Parcelable {

    constructor() : this(mutableListOf())

    /**
     * These overrides only forward to ArrayList.
     */
    override fun contains(element: String): Boolean = super.contains(element)

    override fun indexOf(element: String): Int = super.indexOf(element)

    override fun lastIndexOf(element: String): Int = super.lastIndexOf(element)

    override fun remove(element: String): Boolean = super.remove(element)

    override fun removeAt(index: Int): String = super.removeAt(index)

    override val size: Int get() = super.size

    /**
     * A set is converted in its own iteration order, so these ids hold no duplicates.
     */
    constructor(categoryIds: Set<String>) : this(categoryIds.toList())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(categoryIds)
    }

    companion object CREATOR : Parcelable.Creator<EkoCategoryIds> {
        override fun createFromParcel(parcel: Parcel): EkoCategoryIds {
            return EkoCategoryIds(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<EkoCategoryIds?> {
            return arrayOfNulls(size)
        }
    }
}
