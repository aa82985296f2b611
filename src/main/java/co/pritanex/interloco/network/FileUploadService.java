package co.pritanex.interloco.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import co.pritanex.interloco.utils.GraphicsUtils;
import co.pritanex.interloco.utils.Observables;
import co.pritanex.interloco.utils.UserUtils;

import com.parse.ParseFile;

import okio.Okio;

import rx.Observable;
import rx.Scheduler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class FileUploadService {
    private Scheduler subscribeOn;

    @Inject
    public FileUploadService(@Named("subscribeOn") Scheduler subscribeOn) {
        this.subscribeOn = subscribeOn;
    }

    public Observable<ParseFile> uploadImage(final Context context, final Uri image) {
        // The thumbnail encoding and blocking upload run on the injected scheduler.
        return Observables.fromCallable(new Callable<ParseFile>() {
            public ParseFile call() throws Exception {
                // getThumbnail must return a bitmap; compress is called on it without a null check.
                Bitmap bitmap = GraphicsUtils.getThumbnail(image, context);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // JPEG quality 80 on the 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                byte[] imageData = out.toByteArray();
                Date date = new Date();
                // No separator is used: user "u1" at time 1000 gives "u11000.jpg".
                String name = UserUtils.currentUserId() + date.getTime() + ".jpg";
                ParseFile file = new ParseFile(name, imageData);
                // save() blocks until the upload finishes, and its exception propagates out of call().
                file.save();
                return file;
            }
        }).subscribeOn(subscribeOn);
    }

    /**
     * Upload a file from a given type to parse, if the fileExtension doesn't equal the extension of
     * the file then it is appended at the end of the file.
     * @param context The context
     * @param uri The local uri of the file to be uploaded
     * @param fileTypeExtension The file extension that is needed
     * @return A reference to the server file created.
     */
    public Observable<ParseFile> uploadFile(final Context context, final Uri uri, final String fileTypeExtension) {
        // No subscribeOn is applied here, so the subscriber's scheduling decides which thread
        // reads and uploads the file.
        return Observables.fromCallable(new Callable<ParseFile>() {
            /**
             * The whole file is read into memory before upload.
             */
            public ParseFile call() throws Exception {
                byte[] data;
                try {
                    Uri localUri = uri;
                    new StringBuilder("local uri: ").append(localUri.toString());
                    // Uris without a scheme are treated as local file paths
                    if (uri.getScheme() == null) {
                        Uri.Builder uriBuilder = new Uri.Builder();
                        // A Uri with no scheme is treated as a path and given the file scheme, so the
                        // content resolver can open it.
                        localUri = uriBuilder.path(uri.getPath()).scheme("file").build();
                    }
                    InputStream input = context.getContentResolver().openInputStream(localUri);
                    try {
                        data = Okio.buffer(Okio.source(input)).readByteArray();
                    } finally {
                        if (input != null) {
                            input.close();
                        }
                    }
                } catch (IOException e) {
                    // The IOException is logged and rethrown, so the subscriber still receives it.
                    e.printStackTrace();
                    throw e;
                }
                // For example, user "u1", time 1000 and last segment "clip.mp4" give "u1_1000_clip.mp4".
                String fileName = UserUtils.currentUserId() + "_" + new Date().getTime() + "_" + uri.getLastPathSegment();
                String suffix = "." + fileTypeExtension;
                // With extension "mp4" that name is kept. A last segment "clip" would become
                // "u1_1000_clip.mp4".
                if (!fileName.endsWith(suffix)) {
                    fileName = fileName + suffix;
                }
                ParseFile file = new ParseFile(fileName, data);
                // Blocks until uploaded. Failures propagate out of call().
                file.save();
                return file;
            }
        });
    }
}
