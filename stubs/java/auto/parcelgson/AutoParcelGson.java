// Stand-in for auto-parcel-gson's @AutoParcelGson annotation (not served on Maven Central): only the members the app uses.
package auto.parcelgson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an abstract value class whose implementation is the generated (here: checked-in)
 * AutoParcelGson_ class. Kept at run time: AutoParcelGsonTypeAdapterFactory looks for it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoParcelGson {

    /**
     * Marks the abstract builder of such a class.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.TYPE)
    @interface Builder {
    }
}
