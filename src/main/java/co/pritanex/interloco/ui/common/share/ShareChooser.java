/*
 * Shares a subject and a text as a plain-text ACTION_SEND intent wrapped in the system chooser.
 * The builder collects four values, and build() copies them into the final fields of a
 * ShareChooser that cannot change afterwards. showChooser() builds a new intent on each call, so
 * it can be called more than once. build() checks nothing, so an unset title, subject or text
 * reaches the intent as null.
 */
package co.pritanex.interloco.ui.common.share;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a text through the system chooser:
 * builder().context(..).chooserTitle(..).subject(..).text(..).build().showChooser().
 */
public class ShareChooser {

    private final Context mContext;
    private final String mChooserTitle;
    private final String mSubject;
    private final String mText;

    /**
     * The values are copied once, so later changes to the builder leave a built chooser untouched.
     */
    private ShareChooser(Builder builder) {
        mContext = builder.mContext;
        mChooserTitle = builder.mChooserTitle;
        mSubject = builder.mSubject;
        mText = builder.mText;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The context must be an activity, since the chooser is started without a new task.
     */
    public void showChooser() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mSubject);
        intent.putExtra(Intent.EXTRA_TEXT, mText);
        // Wrapping the intent in createChooser makes the system show the picker each time, instead
        // of going straight to a default app.
        mContext.startActivity(Intent.createChooser(intent, mChooserTitle));
    }

    public static class Builder {
        private Context mContext;
        private String mChooserTitle;
        private String mSubject;
        private String mText;

        public Builder context(Context context) {
            mContext = context;
            return this;
        }

        public Builder chooserTitle(String chooserTitle) {
            mChooserTitle = chooserTitle;
            return this;
        }

        public Builder subject(String subject) {
            mSubject = subject;
            return this;
        }

        public Builder text(String text) {
            mText = text;
            return this;
        }

        public ShareChooser build() {
            return new ShareChooser(this);
        }
    }
}
