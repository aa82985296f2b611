/*
 * An image view that shows one image from a list of presets supplied by DinoStore and moves to the
 * next one on each tap. After inflation it subscribes to the store's presets and keeps the newest
 * non-empty list. The first list also picks a random starting preset. The subscription is dropped
 * when the view leaves the window.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pritanex.interloco.data.model.DinoPreset;
import co.pritanex.interloco.data.store.DinoStore;
import co.pritanex.interloco.ui.common.Injector;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class DinoImageCyclerView extends AutoLoadImageView {

    @Inject DinoStore   dinoStore;
    @Inject RxSubscriptions rxSubscriptions;

    List<DinoPreset> mDinoPresets   = Collections.emptyList();
    boolean          loaded         = false;
    int              currentDinoPosition = 0;

    private DinoPreset mSelectedDinoPreset;

    public DinoImageCyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor preview skips binding and injection. Outside the editor, the hosting
        // Context must implement Injector or the cast throws.
        if (!isInEditMode()) {
            ButterKnife.inject(this);
            ((Injector) getContext()).inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            rxSubscriptions.add(dinoStore.presets(), new HollowObserver<List<DinoPreset>>() {
                @Override
                public void onNext(List<DinoPreset> dinoPresetList) {
                    new StringBuilder("loaded ").append(dinoPresetList);
                    if (dinoPresetList != null && !dinoPresetList.isEmpty()) {
                        mDinoPresets = dinoPresetList;
                        // Later emissions only replace the list. setDinoPreset also sets loaded,
                        // so a preset chosen from outside before the first load is not overwritten
                        // by the random pick.
                        if (!loaded) {
                            loaded = true;
                            currentDinoPosition = new Random().nextInt(dinoPresetList.size());
                            setDinoPreset(mDinoPresets.get(currentDinoPosition));
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        rxSubscriptions.unsubscribe();
        super.onDetachedFromWindow();
    }

    public void setDinoPreset(DinoPreset dinoPreset) {
        loaded = true;
        mSelectedDinoPreset = dinoPreset;
        setImageUrl(dinoPreset.getUrl());
    }

    public DinoPreset getSelectedDinoPreset() {
        return mSelectedDinoPreset;
    }

    @OnClick
    public void onClickCycleTheDino() {
        if (!mDinoPresets.isEmpty()) {
            // Wraps around: with 5 presets, position 4 advances to 0.
            currentDinoPosition = (currentDinoPosition + 1) % mDinoPresets.size();
            setDinoPreset(mDinoPresets.get(currentDinoPosition));
        }
    }
}
