/*
 * Screen for sending a nomination for one term. It reads an Item and the nominated Avatar from its
 * arguments and shows two child pages in a tabbed ViewPager, one for picking users and one for
 * picking share apps, above a card in the term's colour. onNominate needs at least one user or one
 * app. It then asks for login, posts a NominationPostBody through TermStore, opens each chosen app
 * with the returned share URL and announces NominationSentEvent on the bus. The two child-page
 * fields are set in onCreate and may be swapped in setupViewPagerAndTabs, and onNominate reads
 * selections only through them.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.body.NominationPostBody;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Share;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.fragments.BaseSupportFragment;
import co.pritanex.interloco.ui.common.fragments.RxFragment;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.nomination.composer.how.HowSelectionView;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;

import com.commonsware.cwac.pager.PageDescriptor;
import com.commonsware.cwac.pager.SimplePageDescriptor;
import com.commonsware.cwac.pager.v4.ArrayPagerAdapter;

import java.util.Arrays;

import javax.inject.Inject;

public class NominationUserAndChannelSelectionFragment extends RxFragment {

    @Inject TermStore mTermStore;

    @Bind(R.id.ptr_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tabs)        TabLayout mTabs;
    @Bind(R.id.pager)       ViewPager mPager;
    @Bind(R.id.nomination_card) CardView mCardView;
    @Bind(R.id.title)       TextView mTitleText;
    @Bind(R.id.how)         HowSelectionView howSelectionView;
    @Bind(R.id.nominate_container) View mNominateContainer;
    @Bind(R.id.nominate) TextView mNominateTextView;

    private NominationUserSelectionFragment mNominationUserSelectionFragment;
    private NominationChannelSelectionFragment mNominationChannelSelectionFragment;

    private Item mItem;

    private StatsTracker mTracker = StatsTracker.forScreen("TermNominate");

    /**
     * onCreate reads the item back from these arguments and immediately calls mItem.term(), so the
     * fragment needs an item in its arguments, which this factory supplies.
     */
    public static NominationUserAndChannelSelectionFragment newInstance(Item item, Avatar userBeingNominated) {
        Args.Builder builder = Args.newBuilder()
                .item(item)
                .user(userBeingNominated);

        return builder.toFragment(new NominationUserAndChannelSelectionFragment());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Args.Extractor args = Args.newExtractor(getArguments());
        mItem = args.item();
        // Both child pages are created once and kept here so onNominate can read their selections;
        // the pager adapter hands back these same instances, or the restored pages that replace
        // them in setupViewPagerAndTabs.
        mNominationUserSelectionFragment = NominationUserSelectionFragment.newInstance(mItem.term(), args.user());
        mNominationChannelSelectionFragment = NominationChannelSelectionFragment.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nomination_selection, container, false);
        // Binding has to happen before the setup calls, because each of them uses the bound views.
        ButterKnife.bind(this, view);
        setupLoadingIndicator();
        setupViewPagerAndTabs();
        Term term = mItem.term();
        setupNominationCard(term);
        mNominateContainer.setBackgroundColor(term.getParsedColor());
        return view;
    }

    /**
     * The SwipeRefreshLayout serves only as a progress spinner: the gesture is off, but
     * setRefreshing in onNominate still shows and hides it.
     */
    private void setupLoadingIndicator() {
        // Disable pull-to-refresh
        mSwipeRefreshLayout.setEnabled(false);

        // Assign nice refresh colors
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    /**
     * After a recreation the child FragmentManager can already hold pages restored under the
     * adapter's tags; adopting them makes onNominate read the pages on screen rather than the
     * unattached instances made in onCreate.
     */
    private void setupViewPagerAndTabs() {
        FragmentManager fm = getChildFragmentManager();
        NominationUserSelectionFragment restoredUsers = (NominationUserSelectionFragment)
                fm.findFragmentByTag(SelectionChannelPagerAdapter.PAGE_SAYWHAT);
        if (restoredUsers != null) {
            mNominationUserSelectionFragment = restoredUsers;
        }
        NominationChannelSelectionFragment restoredChannels = (NominationChannelSelectionFragment)
                fm.findFragmentByTag(SelectionChannelPagerAdapter.PAGE_SOCIAL_NETWORKS);
        if (restoredChannels != null) {
            mNominationChannelSelectionFragment = restoredChannels;
        }
        SelectionChannelPagerAdapter adapter = new SelectionChannelPagerAdapter(fm);
        // With two pages, a limit of 1 keeps both pages alive, so picks on the hidden page survive
        // switching tabs.
        mPager.setOffscreenPageLimit(1);
        mPager.setAdapter(adapter);
        // Tab labels come from the adapter's page titles, which here are the same strings as the
        // tags.
        mTabs.setupWithViewPager(mPager);
    }

    private void setupNominationCard(Term term) {
        mCardView.setCardBackgroundColor(term.getParsedColor());
        mTitleText.setText(term.getTitle());
    }

    @Override public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is restored after another screen changes it.
        getActivity().setTitle(getContext().getString(R.string.nominate_someone));
    }

    @OnClick({R.id.nominate_container, R.id.nominate}) void onNominate() {
        // A nomination goes ahead with users or apps or both; for example, zero users and one app
        // passes, and only zero of each shows the message.
        if (!mNominationUserSelectionFragment.didSelectUser() && !mNominationChannelSelectionFragment.didSelectApps()) {
            showSnackbarMessage(R.string.need_to_select_a_user);
            return;
        }

        // A true result ends the nomination here, before the spinner starts or anything is posted.
        if (UserUtils.requireLogin(getContext())) {
            return;
        }

        // Each of onError, onNext and onCompleted turns the spinner off again.
        mSwipeRefreshLayout.setRefreshing(true);
        NominationPostBody post = NominationPostBody.builder()
                .termId(mItem.term().getId())
                .how(howSelectionView.getSelectedHow().getKey())
                .userId(mNominationUserSelectionFragment.getSelectedUsers())
                .share(mNominationChannelSelectionFragment.getSelectedAppNames())
                .build();

        // The Share returned by the post carries the URL that is then handed to each chosen app.
        subscribe(mTermStore.nominate(post), new HollowObserver<Share>() {
            @Override public void onError(Throwable e) {
                mSwipeRefreshLayout.setRefreshing(false);
                showSnackbarMessage(R.string.problem_try_again);
            }

            // Each selected app gets an explicit ACTION_SEND intent aimed at its activity, built
            // from the package and activity names, with the app name as subject and the share URL
            // as text. With no apps chosen, no intent is sent and only the event is posted.
            @Override public void onNext(Share share) {
                mSwipeRefreshLayout.setRefreshing(false);
                for (ResolveInfo resolveInfo : mNominationChannelSelectionFragment.getSelectedApps()) {
                    ComponentName name = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, share.getUrl());
                    shareIntent.setComponent(name);
                    getContext().startActivity(shareIntent);
                }
                Singletons.getBus().post(new NominationSentEvent());
            }

            @Override public void onCompleted() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // Tracking runs as soon as the request is subscribed, without waiting for its outcome, and
        // records the same user ids, channels and how-key that were sent.
        mTracker.track("NominationPost", StatsTracker.newProperties()
                .put("Term", mItem.term().getTitle())
                .put("User", post.userId())
                .put("Channel", post.share())
                .put("How", post.how()));
    }

    /**
     * Pager adapter with two fixed pages. createFragment hands back the fragments held by the
     * outer class instead of building new ones, which is what lets onNominate read their
     * selections.
     */
    private class SelectionChannelPagerAdapter extends ArrayPagerAdapter<BaseSupportFragment> {

        public static final String PAGE_SAYWHAT = "SayWhat";
        public static final String PAGE_SOCIAL_NETWORKS = "Social Networks";

        public SelectionChannelPagerAdapter(FragmentManager fm) {
            super(fm, Arrays.<PageDescriptor>asList(
                    new SimplePageDescriptor(PAGE_SAYWHAT, SelectionChannelPagerAdapter.PAGE_SAYWHAT),
                    new SimplePageDescriptor(PAGE_SOCIAL_NETWORKS, SelectionChannelPagerAdapter.PAGE_SOCIAL_NETWORKS)
            ));
        }

        @Override
        protected BaseSupportFragment createFragment(PageDescriptor desc) {
            final BaseSupportFragment frag;

            switch (desc.getFragmentTag()) {
                case PAGE_SAYWHAT:
                    frag = mNominationUserSelectionFragment;
                    break;

                case PAGE_SOCIAL_NETWORKS:
                    frag = mNominationChannelSelectionFragment;
                    break;

                default:
                    // Only the two tags above are valid; any other descriptor tag is a programming
                    // error.
                    throw new IllegalArgumentException("Unrecognizable Page: " + desc.getFragmentTag());
            }

            return frag;
        }
    }
}
