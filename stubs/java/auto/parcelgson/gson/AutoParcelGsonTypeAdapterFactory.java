// Stand-in for auto-parcel-gson's AutoParcelGsonTypeAdapterFactory (not served on Maven Central): only the members the app calls.
package auto.parcelgson.gson;

import auto.parcelgson.AutoParcelGson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Reads and writes a type annotated with @AutoParcelGson through its implementation class
 * {@code <package>.AutoParcelGson_<Outer>_<Inner>}, so JSON fills that class's fields.
 */
public class AutoParcelGsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (!rawType.isAnnotationPresent(AutoParcelGson.class)) {
            return null;
        }
        String packageName = rawType.getPackage().getName();
        String className = rawType.getName().substring(packageName.length() + 1).replace('$', '_');
        String implName = packageName + ".AutoParcelGson_" + className;
        try {
            Class<?> implType = Class.forName(implName, true, rawType.getClassLoader());
            return (TypeAdapter<T>) gson.getDelegateAdapter(this, TypeToken.get(implType));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Could not load AutoParcelGson type " + implName, e);
        }
    }
}
