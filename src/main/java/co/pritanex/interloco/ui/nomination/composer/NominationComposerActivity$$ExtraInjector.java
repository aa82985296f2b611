/*
 * Copies the item and userToNominate extras from the launch source into the activity's fields,
 * casting each one. An absent extra leaves its field unchanged instead of setting it to null.
 */
package co.pritanex.interloco.ui.nomination.composer;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.response.Item;

import com.f2prateek.dart.Dart;

public class NominationComposerActivity$$ExtraInjector {
    public static void inject(Dart.Finder finder, NominationComposerActivity target, Object value) {
        Object object;
        object = finder.getExtra(value, "item");
        if (object != null) {
            target.item = (Item) object;
        }
        object = finder.getExtra(value, "userToNominate");
        if (object != null) {
            target.userToNominate = (Avatar) object;
        }
    }
}
