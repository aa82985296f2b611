/*
 * A set of static helpers that build explicit intents and start UI screens from any Context, so
 * callers don't assemble intents or extras themselves. Most methods forward their arguments to the
 * target activity's static getLaunchIntent and start the result at once. Recording is the
 * exception: it is gated on UserUtils.requireLogin and its intent comes from the Henson builder.
 * Overloads that take fewer arguments fill the missing ones with null or wrap them, then call the
 * fuller form.
 */
package co.pritanex.interloco.ui;

import android.content.Context;
import android.content.Intent;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.network.api.model.Leaderboard;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.data.network.api.model.ReactionType;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.activity.WebActivity;
import co.pritanex.interloco.ui.common.reaction.ReactionListActivity;
import co.pritanex.interloco.ui.fave.list.FaveListActivity;
import co.pritanex.interloco.ui.feed.collections.detail.CollectionDetailActivity;
import co.pritanex.interloco.ui.feed.leaderboard.LeaderboardFeedActivity;
import co.pritanex.interloco.ui.feed.termpage.TermPageFeedActivity;
import co.pritanex.interloco.ui.interaction.yourturn.YourTurnActivity;
import co.pritanex.interloco.ui.main.MainActivity;
import co.pritanex.interloco.ui.moment.comment.CommentActivity;
import co.pritanex.interloco.ui.profile.ProfileActivity;
import co.pritanex.interloco.ui.profile.ProfileEditActivity;
import co.pritanex.interloco.ui.record.VideoRecorderArgs;
import co.pritanex.interloco.ui.record.achievement.RecordAchievementActivity;
import co.pritanex.interloco.utils.UserUtils;

/**
 * Navigator is used to start Activities from anywhere with
 * explicit intents wrapped behind convenient methods for
 * standard navigation.
 */
public final class Navigator {

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private Navigator() {}

    /*
                   NOMINATION RECORDING
     */

    public static void navigateToRecorder(Context context, Item item, Avatar nominator) {
        // Without a collection the recorder gets a null collectionId, so the recording is not tied
        // to any collection.
        navigateToRecorder(context, item, nominator, null);
    }

    public static void navigateToRecorder(Context context, Item item, Avatar nominator,
                                          String collectionId) {
        // requireLogin returning true means the user must log in first, so nothing is started; the
        // recorder opens only when it returns false.
        if(!UserUtils.requireLogin(context)) {
            context.startActivity(getRecorderLaunchIntent(context, item, nominator, collectionId));
        }
    }

    /**
     * Returns null when requireLogin reports that a login is needed, so callers that launch the
     * intent themselves must check for null before starting it.
     */
    public static Intent getRecorderLaunchIntent(Context context, Item item, Avatar nominator,
                                                 String collectionId) {
        // Item, nominator and collectionId are packed into one VideoRecorderArgs object and passed
        // as a single extra; any of them may be null, since the overloads pass null for the
        // collection.
        return UserUtils.requireLogin(context)
                ? null
                : Henson.with(context).gotoVideoRecorderActivity()
                    .videoRecorderArgs(VideoRecorderArgs.builder()
                            .item(item)
                            .nominator(nominator)
                            .collectionId(collectionId)
                            .build())
                    .build();
    }

    public static void navigateToProfile(Context context, String userId) {
        context.startActivity(ProfileActivity.getLaunchIntent(context, userId));
    }

    public static void navigateToRecordAchievement(Context context, Item item, Avatar nominator) {
        Intent intent = RecordAchievementActivity.getLaunchIntent(context, item, nominator);
        context.startActivity(intent);
    }

    public static void navigateToMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /*
                    NOMINATION COMPOSER
     */

    public static void navigateToNominateComposer(Context context, Item item) {
        // Composer opened for a term only: the user to nominate is left null.
        navigateToNominateComposer(context, item, null);
    }

    public static void navigateToNominateComposer(Context context, Avatar userToNominate) {
        // Composer opened for a person only: the item is left null, mirroring the overload above.
        navigateToNominateComposer(context, null, userToNominate);
    }

    /**
     * Private so callers must pick exactly one of the two public entry points; it never receives
     * both values set.
     */
    private static void navigateToNominateComposer(Context context, Item item,
                                                  Avatar userToNominate) {
        context.startActivity(Henson.with(context).gotoNominationComposerActivity()
                .item(item)
                .userToNominate(userToNominate)
                .build());
    }

    /*
                    TERM PAGE
     */

    public static void navigateToTheTermPage(Context context, Item item) {
        context.startActivity(TermPageFeedActivity.getLaunchIntent(context, item));
    }

    public static void navigateToTheTermPageAndFilterByCollection(Context context, Item item,
                                                                  String collectionId) {
        context.startActivity(TermPageFeedActivity.getLaunchIntent(context, item, collectionId));
    }

    public static void navigateToTheWebActivity(Context context, String title, String url) {
        context.startActivity(WebActivity.getLaunchIntent(context, title, url));
    }

    /*
                    LIKES PAGE
     */

    public static void navigateToLikes(Context context, String momentId, int numberOfReactions,
                                       ReactionType reactionType) {
        context.startActivity(ReactionListActivity.getLaunchIntent(context, momentId,
                numberOfReactions, reactionType));
    }

    /*
                    COMMENTS PAGE
     */

    public static void navigateToMomentComments(Context context, Moment moment) {
        context.startActivity(CommentActivity.getLaunchIntent(context, moment));
    }

    /*
                    PROFILE EDIT
     */

    public static void navigateToProfileEdit(Context context, Profile profile) {
        context.startActivity(ProfileEditActivity.getLaunchIntent(context, profile));
    }

    /*
                    LEADERBOARD FEED
     */

    public static void navigateToLeaderboard(Context context) {
        // A null leaderboard is passed through, so the feed activity must handle the case where no
        // leaderboard was chosen.
        navigateToLeaderboard(context, null);
    }

    public static void navigateToLeaderboard(Context context, Leaderboard leaderboard) {
        context.startActivity(LeaderboardFeedActivity.getLaunchIntent(context, leaderboard));
    }

    public static void navigateToMainWithCreateFeed(Context context) {
        // Differs from navigateToMain only by passing true to MainActivity's launch intent instead
        // of using a plain intent with no extras.
        context.startActivity(MainActivity.getLaunchIntent(context, true));
    }

    /*
                   FAVES
     */

    public static void navigateToFavesList(Context context, String userId, boolean faves) {
        // The faves flag is forwarded unchanged, so the same list activity serves both meanings of
        // the boolean for the given user.
        context.startActivity(FaveListActivity.getLaunchIntent(context, userId, faves));
    }

    public static void navigateToYourTurnMomentViewer(Context context, Item item) {
        context.startActivity(YourTurnActivity.getLaunchIntent(context, item));
    }

    /*
                   Collection Details
    */

    public static void navigateToCollection(Context context, Collection collection) {
        // A bare Collection is wrapped in an Item whose only set field is the collection, so the
        // detail screen always receives an Item.
        navigateToCollection(context, Item.builder().collection(collection).build());
    }

    public static void navigateToCollection(Context context, Item item) {
        context.startActivity(CollectionDetailActivity.getLaunchIntent(context, item));
    }
}
