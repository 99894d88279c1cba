// Stand-in for Groupie's GroupAdapter under its shrunk name com.f.a.b_2 (groupie is not served): a
// RecyclerView adapter over a list of groups that inflates each item's layout, binds it and reports
// taps on its rows. a() clear, a(position) getItem, a(group) getAdapterPosition, a(groups) update,
// a(index, group) and b(group) add, b(groups) addAll, c(group) remove, a(listener)
// setOnItemClickListener. com.xwray.groupie.GroupAdapter is the same class under its real name.
package com.f.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupDataObserver;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class b_2<VH extends i> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private f_2 onItemClickListener;

    public void setOnItemClickListener(f_2 listener) {
        onItemClickListener = listener;
    }

    public void add(Group group) {
        add(groups.size(), group);
    }

    public void add(int index, Group group) {
        group.registerGroupDataObserver(this);
        groups.add(index, group);
        // Every change here redraws the whole list through notifyDataSetChanged, while Groupie
        // notifies only the inserted, removed or changed range of rows, so item animations differ.
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends Group> newGroups) {
        for (Group group : newGroups) group.registerGroupDataObserver(this);
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    /**
     * Swaps the whole list at once; Groupie's update instead diffs old against new items with
     * DiffUtil and posts only the rows that changed.
     */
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

    public d getItem(int position) {
        int offset = position;
        for (Group group : groups) {
            if (offset < group.getItemCount()) return group.getItem(offset);
            offset -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Adapter has " + getItemCount() + " rows, asked for " + position);
    }

    /** The top-level group that holds the item. */
    public Group getGroup(d item) {
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                if (group.getItem(i) == item) return group;
            }
        }
        throw new IndexOutOfBoundsException("Item is not in the adapter");
    }

    /** The row of an item, or of the first row of a top-level group; -1 when absent. */
    public int getAdapterPosition(Group group) {
        if (group instanceof d) {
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
        return getItem(position).M_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        d item = null;
        for (int i = 0; i < getItemCount() && item == null; i++) {
            if (getItem(i).M_() == viewType) item = getItem(i);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        d item = getItem(position);
        holder.item = item;
        f_2 listener = onItemClickListener;
        if (listener != null && item instanceof d_2) holder.itemView.setOnClickListener(view -> listener.a((d_2) item, view));
        item.a(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(VH holder) {
        if (holder.item != null) holder.item.a(holder);
        holder.item = null;
    }

    /**
     * Groupie notifies only the changed group's row range here.
     */
    @Override
    public void onChanged(Group group) {
        notifyDataSetChanged();
    }

    public void a() {
        clear();
    }

    public d a(int position) {
        return getItem(position);
    }

    public int a(Group group) {
        return getAdapterPosition(group);
    }

    public void a(Collection<? extends Group> groups) {
        update(groups);
    }

    public void a(int index, Group group) {
        add(index, group);
    }

    public void b(Group group) {
        add(group);
    }

    public void b(Collection<? extends Group> groups) {
        addAll(groups);
    }

    public void c(Group group) {
        remove(group);
    }

    public void a(f_2 listener) {
        setOnItemClickListener(listener);
    }
}
