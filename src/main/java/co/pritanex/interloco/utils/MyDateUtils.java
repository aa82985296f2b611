package co.pritanex.interloco.utils;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class MyDateUtils {

    /**
     * The API's date format, always in UTC.
     */
    private static final String ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private MyDateUtils() {}

    /**
     * Turns an API date such as "2016-03-01T10:15:30.000Z" into text like "5 minutes ago". A
     * missing or unreadable date gives an empty text.
     */
    public static CharSequence getRelativeTime(String isoDate) {
        if (TextUtils.isEmpty(isoDate)) {
            return "";
        }

        // SimpleDateFormat is not thread-safe, so each call has its own.
        SimpleDateFormat format = new SimpleDateFormat(ISO_DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long time = format.parse(isoDate).getTime();
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS);
        } catch (ParseException e) {
            return "";
        }
    }
}
