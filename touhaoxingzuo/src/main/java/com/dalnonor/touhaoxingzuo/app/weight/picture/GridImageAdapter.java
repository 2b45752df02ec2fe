/*
 * Backs a RecyclerView picture grid: the chosen media come first, each with a delete mark,
 * followed by one add tile while fewer than selectMax are chosen. Tapping the add tile calls the
 * add listener, and tapping a picture calls the item listener with its position. Tapping a delete
 * mark removes that picture and animates the change. setList, remove and setSelectMax change the
 * data without notifying the RecyclerView, so callers must refresh the grid afterwards.
 */
package com.dalnonor.touhaoxingzuo.app.weight.picture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnonor.touhaoxingzuo.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/** The chosen pictures, each with a delete mark, then an add tile while fewer than selectMax are chosen. */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1, TYPE_PICTURE = 2;
    private final LayoutInflater inflater;
    private final onAddPicClickListener addPicClickListener;
    /**
     * This is the adapter's own list. getData hands out this same list, so edits to it change what
     * the grid shows.
     */
    private final List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setList(List<LocalMedia> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void remove(int position) {
        if (position >= 0 && position < list.size()) list.remove(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give 4 items, the last being the add tile; nine
        // pictures give 9 items and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the pictures is the add tile; when the list is full, that
        // position is never requested.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both kinds of tile share one layout; binding decides what it shows.
        return new ViewHolder(inflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.drawable.ic_add_image);
            holder.image.setOnClickListener(v -> {
                if (addPicClickListener != null) addPicClickListener.onAddPicClick();
            });
            // INVISIBLE rather than GONE keeps the delete mark's space, so the add tile is laid
            // out like a picture tile.
            holder.delete.setVisibility(View.INVISIBLE);
            return;
        }
        LocalMedia media = list.get(position);
        // A compressed picture shows its compressed file; otherwise the original path is used.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(holder.itemView.getContext()).load(path).centerCrop().into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time, because earlier deletions can shift items after
            // this view was bound.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinding from index onward refreshes the later tiles, whose positions have all
                // moved down by one.
                notifyItemRangeChanged(index, list.size());
            }
        });
        holder.image.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image, delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            delete = view.findViewById(R.id.iv_del);
        }
    }
}
