package co.pritanex.interloco.data.network;

import android.content.Context;
import android.net.Uri;

import co.pritanex.interloco.utils.Observables;
import co.pritanex.interloco.utils.UserUtils;

import com.parse.ParseFile;

import java.io.InputStream;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import okio.BufferedSource;
import okio.Okio;

import rx.Observable;

/**
 * Uploads local files to Parse. The saved ParseFile knows the file's server URL (getUrl()).
 */
@Singleton
public class FileUploadService {

    @Inject
    public FileUploadService() {
    }

    /**
     * Reads the whole file and saves it as a ParseFile named
     * {@code <userId>_<millis>_<last path segment>}, with ".<fileTypeExtension>" appended unless
     * the name already ends with it. No scheduler is applied; the work runs where the caller
     * subscribes.
     *
     * @param uri a content or file uri; a uri without a scheme is taken as a file path
     */
    public Observable<ParseFile> uploadFile(final Context context, final Uri uri, final String fileTypeExtension) {
        return Observables.fromCallable(() -> {
            Uri localUri = uri;
            if (uri.getScheme() == null) {
                localUri = new Uri.Builder().scheme("file").path(uri.getPath()).build();
            }

            byte[] data;
            InputStream input = context.getContentResolver().openInputStream(localUri);
            try (BufferedSource source = Okio.buffer(Okio.source(input))) {
                data = source.readByteArray();
            }

            String fileName = UserUtils.currentUserId() + "_" + new Date().getTime() + "_" + uri.getLastPathSegment();
            String suffix = "." + fileTypeExtension;
            if (!fileName.endsWith(suffix)) {
                fileName = fileName + suffix;
            }

            ParseFile file = new ParseFile(fileName, data);
            file.save();
            return file;
        });
    }
}
