/*
 * Opens the screen that matches an interaction item. When the item has an interaction, the
 * interaction type picks one target activity. That target goes into a task stack with its parent
 * activities, and all of them start together. When there is no interaction, items with a moment
 * open the moment viewer and the others open the main screen.
 */
package co.pritanex.interloco.ui.interaction;

import android.content.Context;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Interaction;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.feed.leaderboard.LeaderboardFeedActivity;
import co.pritanex.interloco.ui.interaction.yourturn.YourTurnActivity;
import co.pritanex.interloco.ui.profile.ProfileActivity;

public class InteractionNavigator {
    public static void navigate(Context context, Item item) {
        Interaction interaction = item.interaction();
        if (interaction != null) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // getInteractionType must not return null here, because a switch on a null enum
            // throws.
            Interaction.InteractionType interactionType = interaction.getInteractionType();

            switch (interactionType) {
                case DEFINED:
                case REPLY:
                case NICE_COUNT:
                case COMMENT:
                    stackBuilder.addNextIntentWithParentStack(YourTurnActivity.getLaunchIntent(context, item));
                    break;
                case NOMINATED:
                    stackBuilder.addNextIntentWithParentStack(Navigator.getRecorderLaunchIntent(context, item, interaction.getByUser(), null));
                    break;
                case LEADERBOARD:
                    stackBuilder.addNextIntentWithParentStack(LeaderboardFeedActivity.getLaunchIntent(context, item.leaderboard()));
                    break;
                // Example: a FAVE whose user has an empty id opens whatever default picks for that
                // item.
                case FAVE:
                    Avatar theFaver = interaction.getByUser();
                    if (theFaver != null && !TextUtils.isEmpty(theFaver.getId())) {
                        stackBuilder.addNextIntentWithParentStack(ProfileActivity.getLaunchIntent(context, theFaver.getId()));
                        break;
                    }
                    // Without a usable faver, fall through to the default handling
                default:
                    // Types not listed above end up here, and the item's moment decides between
                    // the turn screen and the full interactions list. Example: a FAVE with no
                    // usable user and no moment opens the interactions list.
                    if (item.hasMoment()) {
                        stackBuilder.addNextIntentWithParentStack(YourTurnActivity.getLaunchIntent(context, item));
                    } else {
                        stackBuilder.addNextIntentWithParentStack(InteractionsActivity.getLaunchIntent(context));
                    }
                    break;
            }

            // Every path through the switch adds exactly one intent, so this starts that target on
            // top of its parent stack.
            stackBuilder.startActivities();
        }  else {
            if(!item.hasMoment()) {
                if(interaction == null || !interaction.hasUser()) {
                    Navigator.navigateToMain(context);
                } else {
                    Navigator.navigateToProfile(context, interaction.getByUser().getId());
                }
            } else {
                Navigator.navigateToYourTurnMomentViewer(context, item);
            }
        }
    }
}
