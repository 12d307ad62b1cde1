package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of the paged lists of the customer screens: they keep a copy of each page, because
 * the callers empty the list they pass to addData afterwards.
 */
abstract class PagedItemsAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemsAdapter<T, VH> {

    PagedItemsAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps a copy of the page.
     */
    @Override
    public void setItems(List<T> bean) {
        // new ArrayList throws NullPointerException on a null page, so callers must pass a list,
        // even an empty one.
        super.setItems(new ArrayList<>(bean));
    }

    /**
     * Appends a copy of the page; before any list is set it behaves like setItems.
     */
    public void addData(List<T> bean) {
        if (list == null) {
            setItems(bean);
        } else {
            // setItems here always stores a copy, so appending leaves the caller's page untouched.
            list.addAll(bean);
            notifyDataSetChanged();
        }
    }
}
