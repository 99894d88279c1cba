// Stand-in for Groupie's GroupAdapter (com.xwray.groupie, not served): a RecyclerView adapter over
// a list of groups that inflates each item's layout, binds it and reports clicks on its rows.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends ViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void add(Group group) {
        add(groups.size(), group);
    }

    public void add(int index, Group group) {
        group.registerGroupDataObserver(this);
        groups.add(index, group);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends Group> newGroups) {
        for (Group group : newGroups) group.registerGroupDataObserver(this);
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    public void update(Collection<? extends Group> newGroups) {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        addAll(newGroups);
    }

    public void remove(Group group) {
        group.unregisterGroupDataObserver(this);
        groups.remove(group);
        notifyDataSetChanged();
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    public Item getItem(int position) {
        int offset = position;
        for (Group group : groups) {
            if (offset < group.getItemCount()) return group.getItem(offset);
            offset -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Adapter has " + getItemCount() + " rows, asked for " + position);
    }

    /** The top-level group that holds the item. */
    public Group getGroup(Item item) {
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                if (group.getItem(i) == item) return group;
            }
        }
        throw new IndexOutOfBoundsException("Item is not in the adapter");
    }

    /** The row of an item, or of the first row of a top-level group; -1 when absent. */
    public int getAdapterPosition(Group group) {
        if (group instanceof Item) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i) == group) return i;
            }
            return -1;
        }
        int index = groups.indexOf(group);
        if (index < 0) return -1;
        int position = 0;
        for (int i = 0; i < index; i++) position += groups.get(i).getItemCount();
        return position;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayout();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item item = null;
        for (int i = 0; i < getItemCount() && item == null; i++) {
            if (getItem(i).getLayout() == viewType) item = getItem(i);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        Item item = getItem(position);
        holder.item = item;
        OnItemClickListener listener = onItemClickListener;
        if (listener != null) holder.itemView.setOnClickListener(view -> listener.onItemClick(item, view));
        item.bind(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(VH holder) {
        if (holder.item != null) holder.item.unbind(holder);
        holder.item = null;
    }

    @Override
    public void onChanged(Group group) {
        notifyDataSetChanged();
    }
}
