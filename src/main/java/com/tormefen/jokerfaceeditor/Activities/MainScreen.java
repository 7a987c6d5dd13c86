/*
 * Home screen that binds four image tiles, starts a native ad load and asks for camera and
 * image-storage permissions when it is created. Picked or captured images come back through
 * onActivityResult, which decodes each one to a Bitmap, stores it in the static PickedImage.bitmap
 * and then opens PhotoEditScreen. Ad state lives in static SharedAds fields: the interstitial
 * field decides whether ads are initialized here, and the shared native ad view is torn down in
 * onDestroy. Back presses are routed to a quit confirmation dialog instead of closing the screen.
 */
package com.tormefen.jokerfaceeditor.Activities;

import adclient.AdFlags;
import adclient.AdRequestBuilder;
import adclient.AdRequestData;
import adclient.LoaderBinder;
import adclient.RequestParcelFactory;

import adutil.AdExecutors;
import adutil.AdLogger;

import ads.SharedAds;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.AdUtils;
import app.ads.NoOpAdCallback;

import base.AlertParams;
import base.BaseActivity;

import buttons.CancelButtonListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.AdFlagKeys;
import com.google.android.gms.internal.ads.AdSwitch;
import com.google.android.gms.internal.ads.NativeAdDelegate;
import com.google.android.gms.internal.ads.NativeAdListenerAdapter;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

import compat.PermissionHelper;

import dialog.AlertBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import dalbevan.ui.handlers.ExitDialogListener;
import dalbevan.ui.handlers.MainScreenClickListener;
import dalbevan.ui.handlers.MutableHeaderDecodedListener;

import loader.NativeLoader;
import loader.NativeLoaderBuilder;

import picker.PickedImage;

import tasks.AsyncRunner;

import tasks.AdLoadTask;

import util.ArrayUtils;

public final class MainScreen extends BaseActivity {
    public ImageView thirdImageView;
    public ImageView secondImageView;
    public ImageView fourthImageView;
    public ImageView firstImageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427357);
        // Ads are initialized only while the static interstitial field is still null, so creating
        // this screen again after that skips the setup.
        if (SharedAds.interstitial == null) {
            AsyncRunner.initAds(this);
        }

        SpinKitView spinKitView = findViewById(2131231224);
        firstImageView = findViewById(2131230859);
        secondImageView = findViewById(2131230966);
        fourthImageView = findViewById(2131231183);
        thirdImageView = findViewById(2131231159);

        String TEST_UNIT_ID = "";
        FrameLayout adContainer = findViewById(2131230957);
        NativeLoaderBuilder builder = new NativeLoaderBuilder(this, TEST_UNIT_ID);
        // The listener and options below are registered through the builder's binder, and build()
        // is called only after both.
        LoaderBinder adLoader = builder.binder;

        AdUtils adView = new AdUtils(adContainer, 0, this);
        try {
            // A failed registration is only logged and not rethrown, so onCreate carries on
            // without the ad listener; the options call below behaves the same way.
            adLoader.addNativeAdListener(new NativeAdListenerAdapter(1, adView));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to add google native ad listener", e);
        }

        builder.withListener(new NoOpAdCallback());

        try {
            adLoader.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to specify native ad options", e);
        }

        NativeLoader adLoader1 = builder.build();
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.entries.add("");
        AdRequestData adRequest = new AdRequestData(requestBuilder);
        Context context = adLoader1.context;
        // Flag keys are initialized with the loader's context before either flag is read in the
        // condition that follows.
        AdFlagKeys.initialize(context);
        // The load moves to the shared ad executor only when both the switch and the stored flag
        // are true. Otherwise it is issued directly on the calling thread, and a RemoteException
        // there is only logged.
        if ((Boolean) AdSwitch.backgroundLoading.get() && (Boolean) AdFlags.instance.store.read(AdFlagKeys.NATIVE_LOADER_BACKGROUND)) {
            AdExecutors.executor.execute(new AdLoadTask(adLoader1,adRequest, 3,false));
        } else {
            try {
                adLoader1.service.loadAd(RequestParcelFactory.create(context, adRequest));
            } catch (RemoteException e) {
                AdLogger.error("Failed to load ad.", e);
            }
        }


        requestPermissions();


        // Each tile gets the same listener class with its own index from 0 to 3. The null checks
        // leave a tile without a listener when the layout lacks its view instead of crashing.
        if (firstImageView != null) {
            firstImageView.setOnClickListener(new MainScreenClickListener(this,0));
        }
        if (secondImageView != null) {
            secondImageView.setOnClickListener(new MainScreenClickListener(this,1));
        }
        if (thirdImageView != null) {
            thirdImageView.setOnClickListener(new MainScreenClickListener(this,2));
        }
        if (fourthImageView != null) {
            fourthImageView.setOnClickListener(new MainScreenClickListener(this,3));
        }




    }
/**
 * Returns true only when every permission this API level needs is granted, and stops at the first
 * missing one. Camera is always checked, READ_MEDIA_IMAGES on API 33 and up or
 * READ_EXTERNAL_STORAGE below that, plus WRITE_EXTERNAL_STORAGE on API 28 and lower.
 */
public final boolean hasPermissions() {
    int res = 0;

    // Check CAMERA
    res = PermissionHelper.checkPermission(this, Manifest.permission.CAMERA);
    if (res != PackageManager.PERMISSION_GRANTED) {
        return false;
    }

    // Check gallery / photos permission
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        res = PermissionHelper.checkPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
    } else {
        res = PermissionHelper.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    if (res != PackageManager.PERMISSION_GRANTED) {
        return false;
    }

    // WRITE_EXTERNAL_STORAGE only applies up to Android 9
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        res = PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (res != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
    }

    return true;
}


    /**
     * Collects just the permissions not yet granted for this API level and asks for them in one
     * request with code 112. For example, with nothing granted, API 33 asks for CAMERA and
     * READ_MEDIA_IMAGES, API 30 for CAMERA and READ_EXTERNAL_STORAGE, and API 28 adds
     * WRITE_EXTERNAL_STORAGE as a third entry.
     */
    public final void requestPermissions() {
        List<String> permissions = new ArrayList<>();

        // Camera
        if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ needs only READ_MEDIA_IMAGES
            if (PermissionHelper.checkPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            // Older Android
            if (PermissionHelper.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // This check sits in the pre-API-33 branch, which already holds every API 28-and-lower
            // device, so the result matches hasPermissions.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }

        // When everything is already granted the list stays empty and no request or dialog is
        // made.
        if (!permissions.isEmpty()) {
            PermissionHelper.requestPermissions(
                    this,
                    permissions.toArray(new String[0]),
                    112
            );
        }
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The native ad view comes from a static field, so destroying this activity releases the
        // ad held there. A null view or delegate means there is nothing to release.
        NativeAdView nativeAdView = SharedAds.nativeAdView;
        if (nativeAdView != null) {
            NativeAdDelegate adDelegate = nativeAdView.delegate;
            if (adDelegate != null) {
                try {
                    adDelegate.destroy();
                } catch (RemoteException e) {
                    AdLogger.error("Unable to destroy native ad view", e);
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both decode paths can throw IOException, and this outer catch turns any such failure
        // into the same "Image not found" toast.
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // Only RESULT_OK with request code 102 or 103, and result code 64, are handled. Any
            // other result, including a cancelled pick, does nothing.
            if (resultCode == RESULT_OK) {
                if (requestCode == 102) {
                    // A missing Intent or URI ends the flow with a toast before any decoding
                    // starts.
                    Uri imageUri = data != null ? data.getData() : null;
                    if (imageUri == null) {
                        Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Bitmap bitmap;
                    // API 28 and up decode through ImageDecoder with a header listener, and older
                    // releases use MediaStore.Images.Media.getBitmap. Both read the URI through
                    // the content resolver.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), imageUri);
                        ArrayUtils.checkNotNullValue("createSource(...)", source);
                        bitmap = ImageDecoder.decodeBitmap(source, new MutableHeaderDecodedListener(0));
                    } else {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    }

                    // The Intent carries no extras, so the image travels to PhotoEditScreen only
                    // in the static PickedImage.bitmap field.
                    PickedImage.bitmap = bitmap;
                    startActivity(new Intent(this, PhotoEditScreen.class));

                } else if (requestCode == 103) {
                    Uri imageUri = null;
                    if (data != null) {
                        imageUri = data.getData();
                    }

                    // A returned URI is preferred and decoded as in the 102 case, with listener
                    // argument 1 instead of 0. The return keeps the thumbnail fallback below from
                    // running.
                    if (imageUri != null) {
                        Bitmap bitmap;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), imageUri);
                            ArrayUtils.checkNotNullValue("createSource(...)", source);
                            bitmap = ImageDecoder.decodeBitmap(source, new MutableHeaderDecodedListener(1));
                        } else {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        }
                        PickedImage.bitmap = bitmap;
                        startActivity(new Intent(this, PhotoEditScreen.class));
                        return;
                    }

                    // Without a URI, the "data" extra is used if it holds a Bitmap. instanceof is
                    // false for null, so a missing extra falls through to the camera toast.
                    Object extra = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
                    Bitmap bitmap = extra instanceof Bitmap ? (Bitmap) extra : null;

                    if (bitmap != null) {
                        PickedImage.bitmap = bitmap;
                        startActivity(new Intent(this, PhotoEditScreen.class));
                    } else {
                        Toast.makeText(this, "Camera image not found", Toast.LENGTH_SHORT).show();
                    }

                }

            } else if (resultCode == 64) {
                // Result code 64 carries an error text in the "extra.error" extra. When that text
                // is absent, the fixed fallback message is shown.
                String errorMessage = data != null ? data.getStringExtra("extra.error") : null;
                if (errorMessage == null) {
                    errorMessage = "Unknown Error!";
                }
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public final void onBackPressed() {
        // cancelable is set to false and super.onBackPressed is never called, so back only opens
        // this dialog. Leaving goes through ExitDialogListener on the positive button, while
        // CancelButtonListener sits on the negative one.
        AlertBuilder builder = new AlertBuilder(this);
        AlertParams alert = builder.params;
        alert.cancelable = false;
        alert.title = "Close App";
        alert.message = "Do you Really want to Quit this App";
        ExitDialogListener exitListener=new ExitDialogListener(this);
        alert.positiveText = "";
        alert.positiveListener = exitListener;

        CancelButtonListener cancelListener = new CancelButtonListener();
        alert.negativeText = "cancel";
        alert.negativeListener = cancelListener;
        builder.create().show();
    }
}
