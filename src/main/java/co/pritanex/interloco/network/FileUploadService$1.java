package co.pritanex.interloco.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import co.pritanex.interloco.utils.GraphicsUtils;
import co.pritanex.interloco.utils.UserUtils;

import com.parse.ParseFile;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.concurrent.Callable;

class FileUploadService$1 implements Callable<ParseFile> {
    private final Uri imageUri;
    private final Context context;

    FileUploadService$1(FileUploadService fileUploadService, Uri uri, Context context) {
        this.imageUri = uri;
        this.context = context;
    }

    public ParseFile call() throws Exception {
        // getThumbnail must return a bitmap; compress is called on it without a null check.
        Bitmap bitmap = GraphicsUtils.getThumbnail(this.imageUri, this.context);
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
}
