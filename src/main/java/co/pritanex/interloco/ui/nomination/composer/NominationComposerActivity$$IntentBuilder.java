/*
 * Fluent builder for an intent that starts NominationComposerActivity. Item and userToNominate go
 * into a Bundler under the same keys the extra injector reads back, and build copies them into the
 * intent.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.content.Context;
import android.content.Intent;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.response.Item;

import com.f2prateek.dart.henson.Bundler;

public class NominationComposerActivity$$IntentBuilder {
    private Bundler bundler = Bundler.create();
    private Intent intent;

    public NominationComposerActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, NominationComposerActivity.class);
    }

    public NominationComposerActivity$$IntentBuilder item(Item item) {
        bundler.put("item", item);
        return this;
    }

    public NominationComposerActivity$$IntentBuilder userToNominate(Avatar userToNominate) {
        bundler.put("userToNominate", userToNominate);
        return this;
    }

    /**
     * Returns the same intent object on every call, adding the bundled extras to it again each
     * time.
     */
    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }
}
