/*
 * Lists installed apps that accept a plain-text ACTION_SEND, narrowed to those whose label
 * contains a name in APP_NAMES, and lets the user tick some of them. The app query is deferred
 * until onCreateView subscribes to it, and its result fills a new AppAdapter. Row view holders
 * read and write the shared mSelectedApps set on click and on bind, so ticks survive row
 * recycling. Callers read the choice back through getSelectedApps, getSelectedAppNames or
 * didSelectApps.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.common.fragments.RxFragment;
import co.pritanex.interloco.ui.common.rx.HollowObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

import timber.log.Timber;

public class NominationChannelSelectionFragment extends RxFragment {

    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;

    /**
     * Matched as substrings of lowercased app labels: a label such as "Facebook Messenger"
     * contains both "facebook" and "messenger" but is still added once.
     */
    private static final List<String> APP_NAMES = Arrays.asList("facebook", "whatsapp", "snapchat", "twitter",
            "sms", "hangouts", "textra", "kik", "tango", "messenger", "slack", "yik yak", "wechat", "viber",
            "line", "qq");

    /**
     * Lives only as long as this fragment instance; nothing writes it to a saved-state bundle.
     */
    private Set<ResolveInfo> mSelectedApps = new HashSet<>(10);

    public static NominationChannelSelectionFragment newInstance() {
        return new NominationChannelSelectionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nomination_channel_selection, container, false);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Deferred so the package query runs only when subscribed, not when the observable is
        // built.
        Observable<List<ResolveInfo>> appsObservable = Observable.defer(() -> {
            PackageManager pm = getContext().getPackageManager();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "http://sharelink.example");
            // Flags of 0 return every activity that can handle a plain-text send, in the order the
            // package manager gives.
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);

            List<ResolveInfo> filtered = filterApps(resolveInfoList, pm);
            // When no installed app matches a known name, the full unfiltered list is shown so the
            // user still has choices.
            if (filtered.isEmpty()) {
                filtered = resolveInfoList;
            }

            return Observable.just(filtered);
        });

        // Each emission builds a fresh adapter, replacing any adapter already on the list.
        this.subscribe(appsObservable, new HollowObserver<List<ResolveInfo>>() {
            @Override
            public void onNext(List<ResolveInfo> resolveInfos) {
                AppAdapter adapter = new AppAdapter(getContext());
                adapter.setItems(resolveInfos);
                mRecyclerView.setAdapter(adapter);
            }
        });

        return view;
    }

    private List<ResolveInfo> filterApps(List<ResolveInfo> resolveInfoList, PackageManager pm) {
        List<ResolveInfo> filtered = new ArrayList<>(resolveInfoList.size());
        // Keeps the package manager's order; the inner break stops at the first matching name so
        // no app is added twice.
        for (ResolveInfo resolveInfo : resolveInfoList) {
            for (String name : APP_NAMES) {
                String appName = resolveInfo.activityInfo.applicationInfo.loadLabel(pm).toString().toLowerCase();
                if (TextUtils.indexOf(appName, name) > -1) {
                    filtered.add(resolveInfo);
                    break;
                }
            }
        }
        return filtered;
    }

    /**
     * Returns the live set, so a caller that changes it changes the selection.
     */
    public Set<ResolveInfo> getSelectedApps() {
        return mSelectedApps;
    }

    /**
     * @return The lowercased {@link android.content.pm.ApplicationInfo#loadLabel(PackageManager)} of every
     * selected app.
     */
    public List<String> getSelectedAppNames() {
        // Needs the fragment attached because it calls getContext; names come out in HashSet
        // iteration order, not list order.
        final PackageManager pm = getContext().getPackageManager();

        List<String> selectedAppNames = new ArrayList<>(mSelectedApps.size());
        for (ResolveInfo resolveInfo : mSelectedApps) {
            selectedAppNames.add(resolveInfo.activityInfo.applicationInfo.loadLabel(pm).toString().toLowerCase());
        }
        return selectedAppNames;
    }

    public boolean didSelectApps() {
        return !getSelectedApps().isEmpty();
    }

    /**
     * Adding an app already selected or removing one not selected leaves the set unchanged.
     */
    private void onChannelToShareSelected(ResolveInfo resolveInfo, boolean selected) {
        if (selected) {
            mSelectedApps.add(resolveInfo);
        } else {
            mSelectedApps.remove(resolveInfo);
        }
    }

    class AppAdapter extends BaseRecyclerAdapter<ResolveInfo> {

        public AppAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId(int viewType) {
            // Every row uses the same layout whatever the view type.
            return R.layout.item_share_channel;
        }

        @Override
        protected ItemViewHolder<ResolveInfo> onCreateViewHolderInternal(View view, int viewType) {
            return new ShareItemViewHolder(view);
        }
    }

    class ShareItemViewHolder extends ItemViewHolder<ResolveInfo> {

        @Bind(R.id.icon) ImageView mIcon;
        @Bind(R.id.name) TextView mNameText;
        @Bind(R.id.checkbox) CheckBox mCheckBox;

        public ShareItemViewHolder(View view) {
            super(view);

            // A tap on the row outside the checkbox does not toggle it, so the state is flipped by
            // hand before the selection set is updated.
            view.setOnClickListener(v -> {
                // Manually update CheckBox state
                mCheckBox.setChecked(!mCheckBox.isChecked());
                onChannelToShareSelected(getItem(), mCheckBox.isChecked());
            });

            mCheckBox.setChecked(mSelectedApps.contains(getItem()));
        }

        @Override
        protected void onBindInternal(ResolveInfo resolveInfo, PositionInfo positionInfo) {
            final PackageManager pm = mIcon.getContext().getPackageManager();
            Timber.d(resolveInfo.activityInfo.applicationInfo.loadLabel(pm).toString());
            // Reset on every bind so a recycled row shows the tick state of its new app, not the
            // previous one.
            mCheckBox.setChecked(mSelectedApps.contains(resolveInfo));
            mIcon.setImageDrawable(resolveInfo.loadIcon(pm));
            mNameText.setText(resolveInfo.loadLabel(pm));
        }

        @OnClick(R.id.checkbox)
        void onCheckboxClicked() {
            // The checkbox has already toggled itself, so its current state is the wanted
            // selection.
            onChannelToShareSelected(getItem(), mCheckBox.isChecked());
        }

    }
}
