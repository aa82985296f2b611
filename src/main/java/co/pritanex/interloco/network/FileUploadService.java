package co.pritanex.interloco.network;

import android.content.Context;
import android.net.Uri;

import co.pritanex.interloco.utils.Observables;

import com.parse.ParseFile;

import rx.Observable;
import rx.Scheduler;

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
        return Observables.fromCallable(new FileUploadService$1(this, image, context)).subscribeOn(subscribeOn);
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
        return Observables.fromCallable(new FileUploadService$2(this, uri, context, fileTypeExtension));
    }
}
