/*
 * Shows a three-column grid of the app's saved pictures, with a placeholder when there are none.
 * On API 29 and up both methods query MediaStore for images whose relative path contains
 * "Pictures/" followed by the app name, newest first. Below that, queryImageUris runs without a
 * filter, while loadImages lists the files of a folder under the public Pictures directory.
 * imageUris keeps the last query result only so onResume can compare counts; the adapter is fed
 * the list that loadImages builds itself.
 */
package com.tormefen.jokerfaceeditor.Activities;

import adapters.PhotosAdapter;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ToolClickListener;

import base.BaseActivity;

import callbacks.PhotoItemCallback;

import com.tormefen.jokerfaceeditor.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.io.CloseableKt;

import util.ArrayUtils;

public final class MyCreatePhotosActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public PhotosAdapter adapter;
    public ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Builds content URIs by appending each row's long projected value to the images collection
     * URI, and returns an empty list when the cursor is null. The cursor is closed on both paths:
     * the catch closes it with the thrown Throwable and rethrows, and the normal path closes it
     * with null after the loop.
     */
    public final ArrayList queryImageUris() {
        ArrayList list = new ArrayList();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Below API 29 the selection and its argument are null, so the query is not limited to the
        // app's folder.
        Cursor query = getContentResolver().query(collection, new String[]{""}, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "relative_path LIKE ?" : null, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new String[]{"%Pictures/" + getString(R.string.app_name) + "%"} : null, "date_added DESC");
        if (query != null) {
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("");
                while (query.moveToNext()) {
                    Uri withAppendedId = ContentUris.withAppendedId(collection, query.getLong(columnIndexOrThrow));
                    ArrayUtils.checkNotNullValue("withAppendedId(...)", withAppendedId);
                    list.add(withAppendedId);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(query, e);
                }
            }
            CloseableKt.closeFinally(query, null);
        }
        return list;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_create_photos);
        // The placeholder starts hidden, and loadImages then sets the final visibility of both it
        // and the grid.
        findViewById(R.id.placeholder_layout).setVisibility(View.GONE);

        findViewById(2131231008).setOnClickListener(new ToolClickListener(6, this));
        recyclerView = findViewById(R.id.recyclerView);
        ArrayUtils.checkNotNull(recyclerView);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        imageUris = queryImageUris();
        loadImages();
    }

    public final void loadImages() {



        ArrayList<Uri> uris = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri collection = MediaStore.Images.Media.getContentUri("external");
            Cursor query = getContentResolver().query(collection, new String[]{""}, "relative_path LIKE ?", new String[]{"%Pictures/" + getString(R.string.app_name )+ "%"}, "date_added DESC");
            if (query != null) {
                try {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("");
                    while (query.moveToNext()) {
                        Uri withAppendedId = ContentUris.withAppendedId(collection, query.getLong(columnIndexOrThrow));
                        ArrayUtils.checkNotNullValue("withAppendedId(...)", withAppendedId);
                        uris.add(withAppendedId);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(query, th);
                    }
                }
                CloseableKt.closeFinally(query, null);
            }
        } else {
            // listFiles returns null when the folder is missing or unreadable. That leaves the
            // list empty, so the placeholder is shown.
            File[] listFiles = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + getString(R.string.app_root_folder_name)).listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    uris.add(Uri.fromFile(file));
                }
            }
        }


        // A new adapter is created on every call, so each reload replaces the grid's whole
        // contents.
        adapter = new PhotosAdapter(this,uris,new PhotoItemCallback(1,this));
        RecyclerView recyclerView = this.recyclerView;
        ArrayUtils.checkNotNull(recyclerView);
        recyclerView.setAdapter(adapter);
        // After each load exactly one of the grid and the placeholder is visible.
        if (!uris.isEmpty()) {
            RecyclerView recyclerView2 = this.recyclerView;
            ArrayUtils.checkNotNull(recyclerView2);
            recyclerView2.setVisibility(View.VISIBLE);
            findViewById(R.id.placeholder_layout).setVisibility(View.GONE);
        } else {
            RecyclerView recyclerView3 = this.recyclerView;
            ArrayUtils.checkNotNull(recyclerView3);
            recyclerView3.setVisibility(View.GONE);
            findViewById(R.id.placeholder_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only a change in the number of results triggers a reload. For example, 5 results before
        // and 6 now reloads, but one deletion plus one addition leaves 5 and keeps the current
        // grid.
        ArrayList<Uri> latestUris =  queryImageUris();
        if (latestUris.size() != imageUris.size()) {
            imageUris = latestUris;
            loadImages();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back always opens a new MainScreen and finishes this activity instead of returning
        // through the back stack.
        Intent intent = new Intent(this, MainScreen.class);
        startActivity(intent);
        finish();
    }
}
