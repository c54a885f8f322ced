/*
 * Generic RecyclerView adapter that keeps a list of items and leaves inflating and filling each
 * row to subclasses. onCreateViewHolder asks the subclass for a view binding and wraps it in a
 * holder. onBindViewHolder takes the item at the position, attaches the optional click callback to
 * the row, then passes binding, item and position to onBind. setList swaps in a new list and asks
 * for a full redraw.
 */
package com.bellarix.common.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellarix.common.interfaces.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<Item, Binding extends ViewBinding>
    extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder<Binding>> {
  /**
   * Starts empty, so getItemCount returns zero until setList is called.
   */
  protected List<Item> list = new ArrayList<>();
  private OnItemClick<Item> onItemClick;

  public void setList(List<Item> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  public List<Item> getList() {
    return list;
  }

  public void setOnItemClick(OnItemClick<Item> onItemClick) {
    this.onItemClick = onItemClick;
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  public abstract Binding onCreateBinding(LayoutInflater inflater, ViewGroup parent);

  @Override
  public ViewHolder<Binding> onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder<>(onCreateBinding(LayoutInflater.from(parent.getContext()), parent));
  }

  public abstract void onBind(Binding binding, Item item, int position);

  @Override
  public void onBindViewHolder(ViewHolder<Binding> holder, int position) {
    Item item = list.get(position);
    if (onItemClick != null) {
      // The lambda captures this row's item, so each rebind of a reused holder replaces the
      // listener with one for its new item.
      holder.itemView.setOnClickListener(v -> onItemClick.onClick(item));
    }
    onBind(holder.binding, item, position);
  }

  static class ViewHolder<Binding extends ViewBinding> extends RecyclerView.ViewHolder {
    public final Binding binding;

    public ViewHolder(Binding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
