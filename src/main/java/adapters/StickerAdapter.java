/*
 * Shows sticker drawables in a grid of cell_image ImageViews. There is no constructor, so the
 * fields are set from outside and must be in place before the list binds. A click goes to a
 * MultiActionClickListener with action 1, which carries this adapter and the tapped ResourceRef.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormefen.jokerfaceeditor.R;

import dalbevan.ui.handlers.MultiActionClickListener;

import editing.EditorState;

import java.util.ArrayList;

import models.ResourceRef;

/**
 * The sticker grid: one cell per sticker image; a click places that sticker in the editor.
 */
public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<ResourceRef> items;
    public EditorState editor;
    public RecyclerView recyclerView;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_image, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each ResourceRef must hold a valid drawable id. The listener is rebuilt on every bind,
        // so a recycled cell carries the item it shows now.
        ResourceRef item = items.get(position);
        ((ImageView) holder.itemView).setImageResource(item.resourceId);
        holder.itemView.setOnClickListener(new MultiActionClickListener(this, 1, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
