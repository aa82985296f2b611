package co.pritanex.interloco.utils;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MyDateUtils {

    /**
     * The API's date format, always in UTC.
     */
    private static final String ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Reads and writes Dates in the API's format, in UTC whatever the device's time zone.
     */
    public static final TypeAdapter<Date> ISO_DATE_ADAPTER = new TypeAdapter<Date>() {
        @Override public void write(JsonWriter out, Date date) throws IOException {
            out.value(isoFormat().format(date));
        }

        @Override public Date read(JsonReader in) throws IOException {
            try {
                return isoFormat().parse(in.nextString());
            } catch (ParseException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }.nullSafe();

    private MyDateUtils() {}

    /**
     * SimpleDateFormat is not thread-safe, so each call has its own.
     */
    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat(ISO_DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Turns an API date such as "2016-03-01T10:15:30.000Z" into text like "5 minutes ago". A
     * missing or unreadable date gives an empty text.
     */
    public static CharSequence getRelativeTime(String isoDate) {
        if (TextUtils.isEmpty(isoDate)) {
            return "";
        }

        SimpleDateFormat format = isoFormat();
        try {
            long time = format.parse(isoDate).getTime();
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS);
        } catch (ParseException e) {
            return "";
        }
    }
}
