package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shared part of the lists whose rows show one name and whose click hands back the item's id;
 * each subclass names its row layout, the name's view and how to read an item.
 */
abstract class NameIdAdapter<T> extends IdClickAdapter<T, NameIdAdapter.ViewHolder> {
    /**
     * Resource ids fixed by each subclass; the row layout must contain a TextView with nameViewId.
     */
    private final int layout;
    private final int nameViewId;

    NameIdAdapter(Context context, int layout, int nameViewId) {
        super(context);
        this.layout = layout;
        this.nameViewId = nameViewId;
    }

    abstract String name(T item);

    abstract String id(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter is the row's click listener, so IdClickAdapter.onClick hands back the id
        // tagged in onBindViewHolder.
        return new ViewHolder(inflateRow(parent, layout, this), nameViewId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = list.get(position);
        holder.tvName.setText(name(item));
        // id() returns a String, which is the type IdClickAdapter.onClick casts the tag back to.
        holder.itemView.setTag(id(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view, int nameViewId) {
            super(view);
            tvName = (TextView) view.findViewById(nameViewId);
        }
    }
}
