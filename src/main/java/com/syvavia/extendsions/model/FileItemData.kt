/*
 * An open base class carrying one upload time as a Long, for subclasses to extend.
 */
package com.syvavia.extendsions.model

open class FileItemData(val uploadTime: Long)
