/*
 * Gives a term search fragment an inline floating search box that feeds the fragment's search.
 * Once the view exists, it tints and installs a search-or-cross icon, wires the icon toggle and
 * keyboard submit to search, and starts debounced search-as-you-type. By default it also attaches
 * a listener that hides the box while the list scrolls. All three input paths end in a call to
 * search with the entered text.
 */
package co.pritanex.interloco.ui.search.term;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.common.rx.TextChangedOnSubscribe;
import co.pritanex.interloco.utils.ViewUtils;

import com.mypopsy.drawable.SearchCrossDrawable;
import com.mypopsy.widget.FloatingSearchView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public abstract class AbstractInlineSearchTermFragment<P extends AbstractTermSearchPresenter>
        extends AbstractTermSearchFragment<P> {

    @Bind(R.id.searchView) protected FloatingSearchView searchView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_term;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSearchView();
        if (shouldHideSearchViewOnScroll()) {
            mRecyclerView.addOnScrollListener(new FloatingSearchViewQuickReturnListener(searchView));
        }
    }

    private void setupSearchView() {
        // Icon
        Drawable drawable = DrawableCompat.wrap(new SearchCrossDrawable(getContext()));
        DrawableCompat.setTint(drawable, ViewUtils.getThemeAttrColor(getContext(), R.attr.colorControlNormal));
        searchView.setIcon(drawable);
        searchView.showIcon(true);

        // Actions toggle
        searchView.setOnIconClickListener(() -> {
            // When the box is active, a click clears the text and searches with an empty string;
            // in either case the activated state then flips.
            if (searchView.isActivated()) {
                searchView.setText("");
                search("");
            }
            searchView.setActivated(!searchView.isActivated());
        });

        // Action when search button in keyboard is clicked
        searchView.setOnSearchListener(sequence -> {
            search(sequence.toString());
            ViewUtils.hideKeyboard(searchView);
            searchView.setActivated(false);
        });

        setupSearchAsYouType();
    }

    protected void setupSearchAsYouType() {
        TextChangedOnSubscribe textChangedOnSubscribe = new TextChangedOnSubscribe();
        searchView.addTextChangedListener(textChangedOnSubscribe);
        Observable.create(textChangedOnSubscribe)
                  .debounce(300, TimeUnit.MILLISECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new HollowObserver<String>() {
                      @Override
                      public void onNext(String query) {
                          Timber.d("Searching %s", query);
                          search(query);
                      }
                  });
    }

    /**
     * Subclasses return false to keep the search view fixed while the list scrolls.
     */
    protected boolean shouldHideSearchViewOnScroll() { return true; }
}
