/*
 * Public face of the term-and-how value: create returns the parcelable implementation, which
 * rejects a null term or how.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import co.pritanex.interloco.data.network.api.model.How;
import co.pritanex.interloco.data.network.api.model.Term;

@AutoParcelGson
public abstract class NominationDetails implements Parcelable {

    public static NominationDetails create(Term term, How how) {
        return new AutoParcelGson_NominationDetails(term, how);
    }

    public abstract Term getTerm();

    public abstract How getHow();
}
