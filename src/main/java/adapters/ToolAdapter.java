/*
 * Fills the tool strip: each cell_tool cell gets its item's icon and name. A click goes to a
 * ToolClickListener of kind 7 that holds that ToolItem. The items list is set from outside and
 * read on every bind and count, so it must be assigned before the adapter is attached.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ToolClickListener;

import com.tormefen.jokerfaceeditor.R;

import java.util.ArrayList;

/**
 * The tool list: one cell per tool with its icon and name. Cells are inflated with the list's own
 * context, the screen that the click listener reads.
 */
public final class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<ToolItem> items;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_tool, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder keeps no view references, so both views are looked up on each bind. cell_icon
        // and cell_name must exist in cell_tool, or the casts fail.
        ToolItem item = items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.cell_icon)).setImageResource(item.icon);
        ((TextView) holder.itemView.findViewById(R.id.cell_name)).setText(item.name);
        holder.itemView.setOnClickListener(new ToolClickListener(7, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
