package co.pritanex.interloco.ui.common.adapter;

import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import java.util.List;

/**
 * Combines ListAdapter and SpinnerAdapter so one implementation can back both lists and spinners,
 * with typed access to its data set.
 */
public interface MyListAdapter<T> extends ListAdapter, SpinnerAdapter {

    /**
     * Replace the existing data set with the passed list
     * @param t the new data set
     */
    void replace(List<T> t);

    /**
     * Add an additional list of data to the existing data set
     * @param t the data to add
     */
    void add(List<T> t);

    /**
     * Overwrite the existing data set
     * @param t the new data set
     */
    void setData(List<T> t);

    /**
     * Get the item at the given position
     * @param position the position of the item to get
     * @return the item that was requested
     */
    T get(int position);
}
