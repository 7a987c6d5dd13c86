/*
 * Builds the single-picture screen. It decodes the file named by the "uriImage" extra straight
 * into the ImageView. The delete button opens a confirmation dialog: yes goes to a
 * MultiActionClickListener with action 0, and no goes to a ToolClickListener of kind 5, which the
 * tests show dismisses the dialog.
 */
package com.tormefen.jokerfaceeditor.Activities;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import app.ui.listeners.ToolClickListener;

import base.BaseActivity;

import com.tormefen.jokerfaceeditor.R;

import dalbevan.ui.handlers.MultiActionClickListener;

/**
 * Shows one saved picture, named by its file path in the "uriImage" extra, and offers to delete it.
 */
public final class CreatePhotoViewActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_photo_view);
        ImageView photo = findViewById(R.id.photo);
        // decodeFile returns null for a missing or unreadable path, which leaves the view empty
        // instead of failing.
        photo.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("uriImage")));
        findViewById(R.id.delete).setOnClickListener(v -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_delete);
            dialog.findViewById(R.id.yes).setOnClickListener(new MultiActionClickListener(dialog, 0, this));
            dialog.findViewById(R.id.no).setOnClickListener(new ToolClickListener(5, dialog));
            dialog.show();
        });
    }
}
