/*
 * saveImage builds a download URL from the text that the domain's http call yields followed by
 * /files/ and the key, then hands it to the system DownloadManager. The file lands in the public
 * Pictures folder under the key's last path segment.
 */
package com.syvavia.file

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.syvavia.App.Eko

/** Saves files the server holds to the device's downloads. */
class FileManager(private val activity: FragmentActivity, private val fragmentManager: FragmentManager) {

    fun saveImage(imageKey: String?) {
        // A null key saves nothing.
        if (imageKey == null) return
        // blockingGet waits on the calling thread for that text.
        val url = Eko.app().domain.http.execute("").blockingGet() + "/files/" + imageKey
        // E.g. key a/b.png is saved as b.png.
        val request = DownloadManager.Request(Uri.parse(url))
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, Uri.parse(imageKey).lastPathSegment)
        (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
