/*
 * Collects screen arguments into a Bundle and reads them back under a fixed set of prefixed keys.
 * Builder writes booleans and strings straight into the Bundle, stores Parcelable models with
 * putParcelable and stores other objects through GsonBundle.putObject. It then hands the result
 * over as a Bundle, as an Intent's extras or as a Fragment's arguments. Extractor reads the same
 * keys back, so each value must be read with the getter that pairs with the setter that wrote it.
 * Both helpers are created only through the static factories, and newExtractor turns a missing
 * Bundle into an empty one.
 */
package co.pritanex.interloco.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import co.pritanex.interloco.data.network.api.body.MomentPostBody;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Leaderboard;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.nomination.composer.NominationDetails;
import co.pritanex.interloco.utils.GsonBundle;

public class Args {

    /**
     * A helper for parsing arguments out of bundles passed via fragments and activities
     */
    public static class Extractor {
        /**
         * Wraps the Bundle being read: primitive values come from the raw Bundle, and the user id
         * comes through the JSON path.
         */
        private GsonBundle gsonBundle;

        private Extractor(Bundle bundle) {
            this.gsonBundle = new GsonBundle(bundle);
        }

        public boolean bool() {
            // getBoolean returns false when the key is absent, which also covers the empty Bundle
            // made for null input.
            return gsonBundle.getBundle().getBoolean(ARG_BOOLEAN);
        }

        public String string() {
            return gsonBundle.getBundle().getString(ARG_STRING);
        }

        public Item item() {
            // Item, like the other models read here, has to be Parcelable for this call to
            // compile, since the one-argument extract requires it.
            return extract(ARG_ITEM);
        }

        public Moment moment() {
            return extract(ARG_MOMENT);
        }

        public MomentPostBody momentCreationBundle() {
            return extract(ARG_MOMENT_CREATION);
        }

        public Avatar nominator() {
            return extract(ARG_NOMINATOR);
        }

        public Leaderboard leaderboard() {
            return extract(ARG_LEADERBOARD);
        }

        public Profile profile() {
            return extract(ARG_PROFILE_MODEL);
        }

        public Avatar user() {
            return extract(ARG_USER);
        }

        public String userId() {
            // Reads the value that Builder.userId stored through putObject, so it goes through
            // getFromJson with String.class rather than getString. A value put with string() lives
            // under a different key and is not seen here.
            return extract(ARG_USER_ID, String.class);
        }

        public Term term() {
            return extract(ARG_TERM);
        }

        public <T extends Parcelable> T parcelable() {
            // The type is inferred at the call site and not checked when read, so a stored value
            // of another Parcelable type fails with ClassCastException where the caller assigns
            // it.
            return extract(ARG_PARCELABLE);
        }

        public NominationDetails nominationDetails() {
            return extract(ARG_NOMINATION_DETAILS);
        }

        private <T> T extract(String key, Class<T> clazz) {
            return gsonBundle.getFromJson(key, clazz);
        }

        private <T extends Parcelable> T extract(String key) {
            // Returns null when nothing is stored under the key.
            return gsonBundle.getBundle().getParcelable(key);
        }
    }

    /**
     * Fluent helper for generating arguments
     */
    public static class Builder {
        /**
         * Holds the Bundle that every setter writes into and that toIntent, toBundle and
         * toFragment pass on.
         */
        private GsonBundle bundle;

        private Builder() {
            this.bundle = new GsonBundle(new Bundle());
        }

        public Builder bool(boolean bool) {
            bundle.getBundle().putBoolean(Args.ARG_BOOLEAN, bool);
            return this;
        }

        public Builder string(String string) {
            bundle.getBundle().putString(ARG_STRING, string);
            return this;
        }

        public Builder item(Item item) {
            // The more specific add overload is chosen at compile time: an argument whose static
            // type is Parcelable goes to putParcelable, and anything else goes to the JSON path.
            add(ARG_ITEM, item);
            return this;
        }

        public Builder user(Avatar avatar) {
            add(ARG_USER, avatar);
            return this;
        }

        public Builder userId(String id) {
            // A String is not Parcelable, so this resolves to add(String, Object) and is stored
            // through GsonBundle.putObject.
            add(ARG_USER_ID, id);
            return this;
        }

        public Builder moment(Moment moment) {
            add(ARG_MOMENT, moment);
            return this;
        }

        public Builder momentCreationBundle(MomentPostBody bundle) {
            add(ARG_MOMENT_CREATION, bundle);
            return this;
        }

        public Builder nominator(Avatar avatar) {
            add(ARG_NOMINATOR, avatar);
            return this;
        }

        public Builder leaderboard(Leaderboard leaderboard) {
            add(ARG_LEADERBOARD, leaderboard);
            return this;
        }

        public Builder profile(Profile profile) {
            add(ARG_PROFILE_MODEL, profile);
            return this;
        }

        public Builder term(Term term) {
            add(ARG_TERM, term);
            return this;
        }

        public Builder nominationDetails(NominationDetails details) {
            add(ARG_NOMINATION_DETAILS, details);
            return this;
        }

        public Builder parcelable(Parcelable parcelable) {
            add(ARG_PARCELABLE, parcelable);
            return this;
        }

        // Add objects into the underlying json bundle
        private void add(String key, Object object) {
            bundle.putObject(key, object);
        }

        private void add(String key, Parcelable parcelable) {
            bundle.getBundle().putParcelable(key, parcelable);
        }

        public Intent toIntent(Context context, Class<?> clazz) {
            Intent intent = new Intent(context, clazz);
            // putExtras copies the Bundle's entries into the Intent, so setters called on the
            // builder after this do not reach this Intent.
            intent.putExtras(bundle.getBundle());
            return intent;
        }

        public Bundle toBundle() {
            return bundle.getBundle();
        }

        public <F extends Fragment> F toFragment(F fragment) {
            // The Bundle from toBundle becomes the fragment's arguments, and the fragment is
            // returned so the call can be chained.
            fragment.setArguments(toBundle());
            return fragment;
        }
    }

    //
    // Keys for all expected arg keys
    //
    public static final String ARG_EXTRA_PREFIX = "co.pritanex.interloco.extra.";

    /**
     * Each key is the shared prefix plus a suffix, e.g. ARG_ITEM is
     * "co.pritanex.interloco.extra.item", which keeps these keys apart from unprefixed extras.
     */
    public static final String ARG_BOOLEAN = ARG_EXTRA_PREFIX + "BOOLEAN";
    public static final String ARG_STRING = ARG_EXTRA_PREFIX + "string";
    public static final String ARG_ITEM = ARG_EXTRA_PREFIX + "item";
    public static final String ARG_MOMENT = ARG_EXTRA_PREFIX + "moment";
    public static final String ARG_MOMENT_CREATION = ARG_EXTRA_PREFIX + "momentCreation";
    public static final String ARG_NOMINATOR = ARG_EXTRA_PREFIX + "nominator";
    public static final String ARG_LEADERBOARD = ARG_EXTRA_PREFIX + "leaderboard";
    public static final String ARG_PROFILE_MODEL = ARG_EXTRA_PREFIX + "profileModel";
    public static final String ARG_USER = ARG_EXTRA_PREFIX + "user";
    public static final String ARG_USER_ID = ARG_EXTRA_PREFIX + "userId";
    public static final String ARG_TERM = ARG_EXTRA_PREFIX + "term";
    public static final String ARG_NOMINATION_DETAILS = ARG_EXTRA_PREFIX + "nominationDetails";
    public static final String ARG_PARCELABLE = ARG_EXTRA_PREFIX + "parcelable";

    /**
     * Args should not be instantiated
     */
    private Args() { }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Extractor newExtractor(Bundle bundle) {
        // A null Bundle is swapped for an empty one, so every getter returns its default (false or
        // null) instead of throwing.
        Bundle nonNullBundle = bundle == null ? new Bundle() : bundle;
        return new Extractor(nonNullBundle);
    }

    public static Extractor newExtractor(Intent intent) {
        // getExtras returns null when the intent carries no extras, and the Bundle overload
        // handles that case.
        return newExtractor(intent.getExtras());
    }
}
