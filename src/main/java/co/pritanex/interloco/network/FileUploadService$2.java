package co.pritanex.interloco.network;

import android.content.Context;
import android.net.Uri;

import okio.Okio;

import co.pritanex.interloco.utils.UserUtils;

import com.parse.ParseFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.concurrent.Callable;

class FileUploadService$2 implements Callable<ParseFile> {
    private final Uri uri;
    private final Context context;
    private final String fileTypeExtension;

    FileUploadService$2(FileUploadService fileUploadService, Uri uri, Context context, String str) {
        this.uri = uri;
        this.context = context;
        this.fileTypeExtension = str;
    }

    /**
     * The whole file is read into memory before upload.
     */
    public ParseFile call() throws Exception {
        byte[] data;
        try {
            Uri localUri = this.uri;
            new StringBuilder("local uri: ").append(localUri.toString());
            // Uris without a scheme are treated as local file paths
            if (this.uri.getScheme() == null) {
                Uri.Builder uriBuilder = new Uri.Builder();
                // A Uri with no scheme is treated as a path and given the file scheme, so the
                // content resolver can open it.
                localUri = uriBuilder.path(this.uri.getPath()).scheme("file").build();
            }
            InputStream input = this.context.getContentResolver().openInputStream(localUri);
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
        String fileName = UserUtils.currentUserId() + "_" + new Date().getTime() + "_" + this.uri.getLastPathSegment();
        String suffix = "." + this.fileTypeExtension;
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
}
