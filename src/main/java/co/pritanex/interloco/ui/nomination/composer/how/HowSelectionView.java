/*
 * Shows one "how" at a time and lets the user step forward and back through the list with
 * wrapping. When the view attaches, it asks its presenter to load the hows. renderHows replaces
 * the Cycler's list, resets it to the first entry and shows that entry's text. Navigation clicks
 * move the Cycler and redraw. getSelectedHow reports the entry currently shown, or an empty How
 * while none are loaded.
 */
package co.pritanex.interloco.ui.nomination.composer.how;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.model.How;

import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;

import java.util.Collections;
import java.util.List;

/**
 * Lets the user cycle through the available hows. The hows are loaded
 * when the view is attached to the window.
 */
public class HowSelectionView extends MvpLinearLayout<HowSelectionMvpView, HowSelectionPresenter> implements HowSelectionMvpView {
    /**
     * Holds the loaded list and the current position. It starts empty, so calls before loading
     * return an empty How.
     */
    private Cycler cycler = new Cycler();
    @Bind(R.id.howText) TextView howView;
    @Bind(R.id.next) View nextView;
    @Bind(R.id.previous) View previousView;

    public HowSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Children are inflated straight into this layout, which is why the bindings can be found
        // on the view itself.
        LayoutInflater.from(context).inflate(R.layout.children_how_selection_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding in onFinishInflate runs after the constructor's inflate, so the child views
        // exist by then.
        ButterKnife.bind(this);
    }

    @Override
    public HowSelectionPresenter createPresenter() {
        // Each call adds a new HowSelectionModule to the application graph and takes a fresh
        // presenter from it.
        return SayWhatApplication.get().getObjectGraph()
               .plus(new HowSelectionModule())
               .get(HowSelectionPresenter.class);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Now load content
        presenter.loadHows();
    }

    @Override
    public void renderHows(List<How> hows) {
        cycler.setHows(hows);
        // setHows resets the index to 0, so a new list always shows its first item.
        setHowText(cycler.current());
    }

    private void setHowText(How how) {
        howView.setText(how.getText());
    }

    @OnClick(R.id.previous)
    void onPrevious() {
        setHowText(cycler.previous());
    }

    @OnClick(R.id.next)
    void onNext() {
        setHowText(cycler.next());
    }

    public How getSelectedHow() {
        return cycler.current();
    }

    private static class Cycler {
        private List<How> hows = Collections.emptyList();
        private int currentIndex;

        void setHows(List<How> hows) {
            this.hows = hows;
            currentIndex = 0;
        }

        How next() {
            if(hows.isEmpty())
                return How.createEmptyHow();
            // The index wraps forward, so with 3 hows it goes from 2 back to 0.
            currentIndex = (currentIndex + 1) % hows.size();
            return hows.get(currentIndex);
        }

        How previous() {
            if(hows.isEmpty())
                return How.createEmptyHow();
            // The index wraps backward, so with 3 hows it goes from 0 to 2.
            currentIndex--;
            if(currentIndex < 0)
                currentIndex = hows.size() - 1;
            return hows.get(currentIndex);
        }

        How current() {
            // An empty list never indexes, which keeps currentIndex 0 from being read out of
            // range.
            return hows.isEmpty() ? How.createEmptyHow() : hows.get(currentIndex);
        }
    }
}
