package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shared part of the plain list adapters of this package: the context, the items shown, setItems,
 * which keeps the list given (by reference) and refreshes, and the inflating of rows.
 */
abstract class ItemsAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    /**
     * Null until setItems or a subclass constructor sets it; getItemCount then reports zero, so no
     * row is bound.
     */
    List<T> list;

    ItemsAdapter(Context context) {
        this.context = context;
    }

    View inflateRow(ViewGroup parent, int layout) {
        // With attachToRoot false the row keeps the layout params of its root element, and
        // RecyclerView adds the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    /**
     * Inflates a row whose clicks go to the given listener (the adapter itself).
     */
    View inflateRow(ViewGroup parent, int layout, View.OnClickListener onClick) {
        View view = inflateRow(parent, layout);
        view.setOnClickListener(onClick);
        return view;
    }

    /**
     * Keeps the list as given; a null list shows no rows.
     */
    public void setItems(List<T> list) {
        this.list = list;
        // The list is held by reference, so a caller's later changes show only after another
        // refresh.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
