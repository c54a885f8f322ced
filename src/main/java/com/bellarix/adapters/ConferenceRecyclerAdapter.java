/*
 * Shows conference participants, one row per ConferenceModel, each with merge, swap, split and
 * drop controls. Binding only shows or hides each control from the model's isMerge, isSwap,
 * isSplit and isDrop flags. The four callbacks given to the adapter are handed to each holder when
 * it is created, and they fire with the row's adapter position at click time. Callers change the
 * actions a row offers by editing its model and notifying the adapter; the adapter never changes
 * the list itself.
 */
package com.bellarix.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.ConferenceModel;
import com.bellarix.ukvoip.R;

import java.util.ArrayList;

public class ConferenceRecyclerAdapter extends RecyclerView.Adapter<ConferenceRecyclerAdapter.PlansViewHolder> {

    private ArrayList<ConferenceModel> list;
    /**
     * One set of callbacks serves every row; each holder keeps its own references so its listeners
     * can reach them without an adapter reference.
     */
    private ConferenceRecyclerAdapter.onMergeClick onMergeClick;
    private ConferenceRecyclerAdapter.onSplitClick onSplitClick;
    private ConferenceRecyclerAdapter.onSwapClick onSwapClick;
    private ConferenceRecyclerAdapter.onDropClick onDropClick;


    public ConferenceRecyclerAdapter(ArrayList<ConferenceModel> list, ConferenceRecyclerAdapter.onMergeClick onMergeClick, ConferenceRecyclerAdapter.onSplitClick onSplitClick, ConferenceRecyclerAdapter.onSwapClick onSwapClick, ConferenceRecyclerAdapter.onDropClick onDropClick) {
        this.list = list;
        this.onMergeClick = onMergeClick;
        this.onSplitClick = onSplitClick;
        this.onSwapClick = onSwapClick;
        this.onDropClick = onDropClick;
    }

    @NonNull
    @Override
    public PlansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conference, null, false);
        return new PlansViewHolder(view, onMergeClick, onSplitClick, onSwapClick, onDropClick);
    }

    @Override
    public void onBindViewHolder(@NonNull ConferenceRecyclerAdapter.PlansViewHolder holder, final int position) {
        ConferenceModel model = list.get(position);
        holder.tv_contact_name.setText(model.getName());
        // Each flag sets VISIBLE or GONE in both branches, so a recycled row never keeps a control
        // from the participant it showed before; GONE also removes the control's space from the
        // layout.
        if (model.isDrop()) {
            holder.lin_drop.setVisibility(View.VISIBLE);
        } else {
            holder.lin_drop.setVisibility(View.GONE);
        }

        if (model.isMerge()) {
            holder.lin_merge.setVisibility(View.VISIBLE);
        } else {
            holder.lin_merge.setVisibility(View.GONE);
        }

        if (model.isSwap()) {
            holder.lin_swap.setVisibility(View.VISIBLE);
        } else {
            holder.lin_swap.setVisibility(View.GONE);
        }

        if (model.isSplit()) {
            holder.lin_split.setVisibility(View.VISIBLE);
        } else {
            holder.lin_split.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each action has its own single-method interface, so a caller can pass a separate lambda or
     * method reference for each one.
     */
    public interface onMergeClick {
        void onMergeClick(int position);
    }

    public interface onSplitClick {
        void onSplitClick(int position);
    }

    public interface onSwapClick {
        void onSwapClick(int position);
    }

    public interface onDropClick {
        void onDropClick(int position);

    }

    /**
     * Static, so it holds no adapter reference and reaches the data only through the positions it
     * reports.
     */
    static class PlansViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_contact_image;
        TextView tv_contact_name;
        LinearLayout lin_merge, lin_swap, lin_split, lin_drop;
        ConferenceRecyclerAdapter.onMergeClick onMergeClick;
        ConferenceRecyclerAdapter.onSplitClick onSplitClick;
        ConferenceRecyclerAdapter.onSwapClick onSwapClick;
        ConferenceRecyclerAdapter.onDropClick onDropClick;

        public PlansViewHolder(View itemView, ConferenceRecyclerAdapter.onMergeClick onMergeClick, final ConferenceRecyclerAdapter.onSplitClick onSplitClick, ConferenceRecyclerAdapter.onSwapClick onSwapClick, ConferenceRecyclerAdapter.onDropClick onDropClick) {
            super(itemView);
            iv_contact_image = itemView.findViewById(R.id.iv_contact_image);
            lin_merge = itemView.findViewById(R.id.lin_merge);
            lin_swap = itemView.findViewById(R.id.lin_swap);
            lin_split = itemView.findViewById(R.id.lin_split);
            lin_drop = itemView.findViewById(R.id.lin_drop);
            tv_contact_name = itemView.findViewById(R.id.tv_contact_name);

            this.onMergeClick = onMergeClick;
            this.onSplitClick = onSplitClick;
            this.onSwapClick = onSwapClick;
            this.onDropClick = onDropClick;

            // The listeners are set once here because they depend only on the position, not on the
            // bound model. getAdapterPosition is read at click time, so inserts and removals since
            // the last bind are reflected. It is RecyclerView.NO_POSITION (-1) if the row was just
            // removed, so receivers must check the position before indexing a list.
            lin_merge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMergeClick.onMergeClick(getAdapterPosition());
                }
            });

            lin_swap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSwapClick.onSwapClick(getAdapterPosition());
                }
            });
            lin_split.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSplitClick.onSplitClick(getAdapterPosition());
                }
            });
            lin_drop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDropClick.onDropClick(getAdapterPosition());
                }
            });
        }

        @Override
        public void onClick(View view) {
            onMergeClick.onMergeClick(getAdapterPosition());
            onSplitClick.onSplitClick(getAdapterPosition());
            onSwapClick.onSwapClick(getAdapterPosition());
            onDropClick.onDropClick(getAdapterPosition());
        }
    }


}
