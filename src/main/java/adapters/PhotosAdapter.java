/*
 * Binds a list of picture Uris to a RecyclerView grid. Each cell is an ImageView inflated from
 * cell_image and shows its Uri directly. A click passes that Uri to the one PhotoItemCallback
 * given at construction, which decides what happens next.
 */
package adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.PhotoItemCallback;

import com.tormefen.jokerfaceeditor.R;

import java.util.ArrayList;

/**
 * The saved pictures: one cell per picture; a click hands its Uri to the callback.
 */
public final class PhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to get the inflater, so cells are inflated against this activity and not against
     * the parent's context.
     */
    public final Activity activity;
    /**
     * Held by reference, not copied, so later changes to the caller's list show here only after
     * the adapter is notified.
     */
    public final ArrayList<Uri> uris;
    public final PhotoItemCallback callback;

    public PhotosAdapter(Activity activity, ArrayList<Uri> uris, PhotoItemCallback callback) {
        this.activity = activity;
        this.uris = uris;
        this.callback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.cell_image, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the root of cell_image is an ImageView. The Uri is captured on each
        // bind, so a recycled cell always opens the picture it shows now.
        Uri uri = uris.get(position);
        ((ImageView) holder.itemView).setImageURI(uri);
        holder.itemView.setOnClickListener(v -> callback.onItemClick(uri));
    }

    @Override
    public final int getItemCount() {
        return uris.size();
    }
}
