/*
 * Orders items by ascending uploadTime, casting both arguments to FileItemData, so other types
 * throw ClassCastException.
 */
package com.syvavia.workflow.util

import com.syvavia.extendsions.model.FileItemData

import kotlin.comparisons.compareValues

class FileHashMapAddFileComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as FileItemData).uploadTime, (o2 as FileItemData).uploadTime)
    }
}
