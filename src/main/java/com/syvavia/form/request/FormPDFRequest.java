/*
 * Only create builds this request. Its network step fetches the URL with the stored access token
 * as a bearer header and streams the body to a file in the cache, then returns that file's path.
 */
package com.syvavia.form.request;

import com.syvavia.App.Eko;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Downloads a form's PDF into the cache; emits the local path. */
public class FormPDFRequest extends SpiceRequest<String> {
    private final String formId;
    private final String url;

    private FormPDFRequest(String formId, String url) {
        super(String.class);
        this.formId = formId;
        this.url = url;
    }

    public static SpiceRequest<String> create(String formId, String url) {
        return new FormPDFRequest(formId, url);
    }

    @Override
    public String loadDataFromNetwork() throws Exception {
        // The target is cacheDir/forms/<formId>.pdf. For form id a1 that is .../forms/a1.pdf, so a
        // later download of the same form lands on the same file.
        File file = new File(new File(Eko.get().getCacheDir(), "forms"), formId + ".pdf");
        // Creates the forms folder on first use. Its result is ignored, since it returns false
        // when the folder already exists.
        file.getParentFile().mkdirs();
        URLConnection connection = new URL(url).openConnection();
        // The header must be set before getInputStream, which opens the connection; URLConnection
        // rejects request properties once it is connected.
        connection.setRequestProperty("Authorization", "Bearer " + EkoSharedPreferencesSingleWrapper.INSTANCE.accessToken());
        try (InputStream in = connection.getInputStream()) {
            // REPLACE_EXISTING overwrites an earlier copy instead of failing. The try block closes
            // the stream even when the copy throws.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getPath();
    }
}
