/*
 * Immutable value holding a Term and a How, both required to be non-null. It gives value equality
 * and hashing over those two fields. Its Parcelable support writes term then how, and the private
 * Parcel constructor reads them back in that order through the null-checking constructor.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.os.Parcel;
import android.os.Parcelable;

import co.pritanex.interloco.data.network.api.model.How;
import co.pritanex.interloco.data.network.api.model.Term;

final class AutoParcelGson_NominationDetails extends NominationDetails {

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an empty array
     * of the requested size.
     */
    public static final Parcelable.Creator<AutoParcelGson_NominationDetails> CREATOR
            = new Parcelable.Creator<AutoParcelGson_NominationDetails>() {
        @Override
        public AutoParcelGson_NominationDetails createFromParcel(Parcel in) {
            return new AutoParcelGson_NominationDetails(in);
        }

        @Override
        public AutoParcelGson_NominationDetails[] newArray(int size) {
            return new AutoParcelGson_NominationDetails[size];
        }
    };

    /**
     * Class loader given to readValue so the Term and How classes can be resolved when
     * unparceling.
     */
    private static final ClassLoader CL = AutoParcelGson_NominationDetails.class.getClassLoader();

    private final Term term;
    private final How how;

    AutoParcelGson_NominationDetails(
            Term term,
            How how) {
        // Both fields are required, so a null from either the factory or a parcel fails here
        // instead of later in equals, hashCode or toString.
        if (term == null) {
            throw new NullPointerException("Null term");
        }
        this.term = term;
        if (how == null) {
            throw new NullPointerException("Null how");
        }
        this.how = how;
    }

    @Override
    public Term getTerm() {
        return term;
    }

    @Override
    public How getHow() {
        return how;
    }

    @Override
    public String toString() {
        return "NominationDetails{"
                + "term=" + term
                + ", how=" + how
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any NominationDetails through its getters, so an instance of another
        // subclass with equal term and how counts as equal.
        if (o instanceof NominationDetails) {
            NominationDetails that = (NominationDetails) o;
            return (this.term.equals(that.getTerm()))
                    && (this.how.equals(that.getHow()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Mixes the field hashes with multiplier 1000003 and XOR: term hash 5 and how hash 7 give
        // ((1 * 1000003) ^ 5) * 1000003 ^ 7, with int overflow wrapping silently.
        h *= 1000003;
        h ^= term.hashCode();
        h *= 1000003;
        h ^= how.hashCode();
        return h;
    }

    private AutoParcelGson_NominationDetails(Parcel in) {
        // Reads in the same order writeToParcel writes; swapping either order would hand a How
        // where a Term is expected.
        this((Term) in.readValue(CL),
                (How) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(term);
        dest.writeValue(how);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }
}
