/*
 * Holds process-wide shared objects: one event bus and one Gson instance, both built once at class
 * load. Its other accessors forward to the SayWhatApplication instance for the dependency graph
 * and the current content language. Every caller of getBus or getGson gets the same object, so bus
 * registrations and Gson's date handling are shared across the app.
 */
package co.pritanex.interloco.utils;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.utils.otto.AndroidBus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.ObjectGraph;

import java.util.Date;
import java.util.Locale;

public class Singletons {
    private static final AndroidBus BUS = new AndroidBus();
    /**
     * Dates are read and written in the API's format, in UTC.
     */
    private static final Gson gson = new GsonBuilder()
                                     .registerTypeAdapter(Date.class, MyDateUtils.ISO_DATE_ADAPTER)
                                     .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                                     .create();
    
    private Singletons() {}

    public static AndroidBus getBus() {
        return BUS;
    }

    public static ObjectGraph getObjectGraph() {
        return SayWhatApplication.get().getObjectGraph();
    }

    public static Gson getGson() {
        return gson;
    }

    public static String getCurrentContentLang() {
        return SayWhatApplication.get().getCurrentContentLang();
    }

    public static int getCurrentLangId() {
        return SayWhatApplication.get().getCurrentLangId();
    }

    /**
     * Returns the default locale's language as a readable name such as "English", not as a code
     * such as "en".
     */
    public static String getCurrentUiLang() {
        return Locale.getDefault().getDisplayLanguage();
    }
}
