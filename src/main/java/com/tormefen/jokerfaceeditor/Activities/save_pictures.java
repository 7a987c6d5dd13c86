/*
 * Shows a stored picture and lets the user save it. onCreate starts the ad SDK, requests storage
 * read permission with code 23, then decodes a Base64 string saved under "picture" in the "Hello"
 * preferences into savedBitmap and displays it. saveimage runs the save through AsyncRunner, and a
 * back press returns to MainScreen.
 */
package com.tormefen.jokerfaceeditor.Activities;

import editing.ActionHandler;

import compat.PermissionHelper;

import util.ArrayUtils;

import adsetup.MobileAdsInit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import tasks.AsyncRunner;

import base.BaseActivity;

public final class save_pictures extends BaseActivity {


    public Bitmap savedBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427360);

        // Ad init
        MobileAdsInit.instance().initialize(this, null);
        AsyncRunner.initAds(this);

        // Permissions
        if (PermissionHelper.isPermissionGranted(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            PermissionHelper.requestPermissions(this, new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 23);
        } else {
            PermissionHelper.requestPermissions(this, new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 23);
        }

        // Get base64-encoded string from SharedPreferences
        SharedPreferences prefs = getSharedPreferences("Hello", MODE_PRIVATE);
        // A missing key gives an empty string and so no bytes. BitmapFactory returns null for data
        // it cannot decode, and the view then shows no image. Base64.decode throws
        // IllegalArgumentException on malformed input, and that exception is not caught here.
        String picBase64 = prefs.getString("picture", "");

        byte[] imageBytes = Base64.decode(picBase64, Base64.DEFAULT);
        this.savedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        ImageView view = findViewById(2131230946);
        if (view != null) {
            view.setImageBitmap(savedBitmap);
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        ArrayUtils.checkNotNullParameter("permissions", permissions);
        ArrayUtils.checkNotNullParameter("grantResults", grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled and is treated as denied.
        if (requestCode == 23 && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "Storage permission denied.", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onBackPressed() {

            // A single press leaves this screen, with no confirmation and without
            // FLAG_ACTIVITY_CLEAR_TOP.
            Intent i = new Intent(this, MainScreen.class);
            startActivity(i);
            finish();
    }

    public final void saveimage(View view) {

        // Uses the same runner code 14 as PhotoEditScreen.save, with handler code 21 in place of
        // 20.
        ActionHandler action = new ActionHandler(21,this);
        new AsyncRunner(14,action).execute(this);
        }


}
