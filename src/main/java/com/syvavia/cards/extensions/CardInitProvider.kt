/*
 * A ContentProvider whose only real work is in onCreate, where it hands the Context to
 * CardContext.init; every data method is a stub.
 */
package com.syvavia.cards.extensions

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * 현재 프로젝트의 Application 클래스 를 수정 없이 Application 의 Context 를 획득하는 컨텐츠 프로바이더
 */
internal class CardInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The Context can be null here, and then init never runs, so CardContext.get would throw
        // later.
        context?.also {
            CardContext.init(it)
        }
        // Returning true reports that the provider loaded.
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // The insert, query, update, delete and getType stubs store nothing and return only null
        // or 0.
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

}
