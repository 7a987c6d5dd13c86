/*
 * Builds the photo editing screen. onCreate inflates the layout, sets up a banner in the static
 * SharedAds.banner, builds an EditorState over the PhotoEditorView, and shows the static
 * PickedImage.bitmap in that view's source. populateStickers fills a four-column sticker grid with
 * a fixed list of drawable ids chosen by the category field. It hands photoEditor to the grid's
 * adapter, so it must run after onCreate has set that field. Gallery results replace
 * PickedImage.bitmap and redraw the source, back presses use a two-step exit through
 * backPressedOnce, and the pause, resume and destroy callbacks drive the shared banner.
 */
package com.tormefen.jokerfaceeditor.Activities;

import editing.ActionHandler;
import editing.EditorState;

import setup.EditorBuilder;

import ads.AdBanner;
import ads.AdBannerController;
import ads.AdSize;
import ads.BannerRequest;
import ads.SharedAds;

import tokens.Token;

import util.ArrayUtils;

import compat.ExitReset;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import picker.PickedImage;

import tasks.AsyncRunner;

import base.BaseActivity;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.IOException;
import java.util.ArrayList;

import app.ads.BannerVisibilityCallback;

import adapters.StickerAdapter;
import adapters.ToolItem;

import models.ResourceRef;

import dalbevan.ui.handlers.MutableHeaderDecodedListener;
import dalbevan.ui.handlers.PhotoEditClickListener;

/**
 * Editor screen: builds the photo editor over the picked image, shows a sticker grid per category
 * and owns the banner's pause, resume and destroy calls. The banner is held in the static
 * SharedAds.banner, not in this instance.
 */
public final class PhotoEditScreen extends BaseActivity {
    public ImageView shareButton;
    public ImageView backButton;
    /**
     * Built once in onCreate from photoEditorView and null when that view is missing.
     * populateStickers gives it to each new StickerAdapter.
     */
    public EditorState photoEditor;
    /**
     * Selects the id list in populateStickers: 0 to 4 each have their own list, and any other
     * value leaves the grid with no items.
     */
    public int category;
    public PhotoEditorView photoEditorView;
    /**
     * Replaced on each populateStickers call, and null whenever photoEditor is null.
     */
    public StickerAdapter stickerAdapter;
    public ArrayList<ResourceRef> unusedItemList;
    /**
     * Backing list of the sticker grid. populateStickers replaces it with a new list on each call,
     * so stickers from an earlier category never pile up with the new ones.
     */
    public ArrayList<ResourceRef> itemList;
    public RecyclerView toolRecycler;
    public RecyclerView optionsRecycler;
    public RecyclerView stickerRecycler;
    /**
     * Read and set by onBackPressed; while it is true, the next back press leaves the screen.
     */
    public boolean backPressedOnce;
    public RelativeLayout panelLayout;
    public LinearLayout toolbarLayout;
    public LinearLayout bottomBar;
    public ImageView saveIconButton;
    public ArrayList<ToolItem> toolItems;

    /**
     * Shows the panel and the tool list; the sticker grid and the options list are hidden.
     */
    public final void resetViews() {
        // bottomBar is left as it is, while populateStickers always shows it.
        panelLayout.setVisibility(View.VISIBLE);
        toolRecycler.setVisibility(View.VISIBLE);
        stickerRecycler.setVisibility(View.GONE);
        optionsRecycler.setVisibility(View.GONE);
    }

    /**
     * Shows the panel, bottom bar and sticker grid, hides the options list, then rebuilds the grid
     * for the current category. Each call makes a new itemList and a new adapter, so calling it
     * again after category changes shows only the new set.
     */
    public final void populateStickers() {
        View p = panelLayout;
        ArrayUtils.requireNonNull(p);
        p.setVisibility(View.VISIBLE);

        View o = optionsRecycler;
        ArrayUtils.requireNonNull(o);
        o.setVisibility(View.GONE);

        View b = bottomBar;
        ArrayUtils.requireNonNull(b);
        b.setVisibility(View.VISIBLE);

        View s = stickerRecycler;
        ArrayUtils.requireNonNull(s);
        s.setVisibility(View.VISIBLE);

        // The adapter below keeps this same list object rather than a copy. Items added after
        // setAdapter still reach the grid because RecyclerView lays out after this method returns
        // on the main thread, by which time the list is full.
        itemList = new ArrayList<>();

        // An adapter is made only when onCreate built an editor. With a null photoEditor the grid
        // gets a null adapter and shows nothing, though itemList is still filled.
        StickerAdapter adapter = null;
        if (photoEditor != null) {
            Context ctx = getApplicationContext();
            ArrayUtils.checkNotNullExpression("getApplicationContext(...)", ctx);

            ArrayList<ResourceRef> list = itemList;
            ArrayUtils.requireNonNull(list);

            RecyclerView rv = stickerRecycler;
            ArrayUtils.requireNonNull(rv);

            adapter = new StickerAdapter();
            adapter.context = ctx;
            adapter.items = list;
            adapter.editor = photoEditor;
            adapter.recyclerView = rv;
        }

        stickerAdapter = adapter;

        RecyclerView r = stickerRecycler;
        ArrayUtils.requireNonNull(r);

        // Four columns. For example, category 1 adds 16 ids, giving 4 full rows; category 3 adds
        // 17, giving 4 full rows and a fifth row with one sticker.
        r.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));

        r = stickerRecycler;
        ArrayUtils.requireNonNull(r);
        // Tells RecyclerView that changes to the adapter's contents do not change the grid's own
        // size, so it need not re-measure itself on those changes.
        r.setHasFixedSize(true);

        r = stickerRecycler;
        ArrayUtils.requireNonNull(r);
        // Clearing the adapter first detaches the adapter and views from any earlier call before
        // the new adapter is set.
        r.setAdapter(null);

        r = stickerRecycler;
        ArrayUtils.requireNonNull(r);
        r.setAdapter(stickerAdapter);

        // Each branch adds drawable ids in the order listed, which is also their order in the
        // grid. Category 0 adds 24 ids, filling 6 rows exactly.
        if (category == 0) {
            ResourceRef item = new ResourceRef();
            item.resourceId = 2131165226;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165226;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165243;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165245;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165244;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165246;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165247;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165248;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165249;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165227;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165228;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165229;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165230;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165231;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165232;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165233;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165234;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165235;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165236;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165238;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165239;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165240;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165241;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165242;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

        } else if (category == 1) {

            // Category 1: 16 ids.
            ResourceRef item = new ResourceRef();
            item.resourceId = 2131165350;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165351;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165352;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165353;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165354;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165355;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165356;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165357;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165358;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165359;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165360;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165361;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165362;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165363;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165364;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165365;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

        } else if (category == 2) {

            // Category 2: 22 ids, giving 5 full rows and a sixth row with 2 stickers.
            ResourceRef item = new ResourceRef();
            item.resourceId = 2131165559;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165560;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165571;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165593;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165594;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165595;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165596;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165597;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165598;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165561;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165562;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165563;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165564;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165565;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165566;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165567;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165568;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165569;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165570;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165572;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165573;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165576;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

        } else if (category == 3) {

            // Category 3: 17 ids.
            ResourceRef item = new ResourceRef();
            item.resourceId = 2131165454;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165466;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165474;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165475;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165476;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165477;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165478;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165479;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165480;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165481;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165467;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165468;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165469;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165470;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165471;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165472;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165473;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

        } else if (category == 4) {
            // Category 4: 29 ids, the longest list, giving 7 full rows and an eighth row with 1
            // sticker.
            ResourceRef item = new ResourceRef();
            item.resourceId = 2131165405;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165394;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165405;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165415;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165416;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165417;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165418;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165419;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165420;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165421;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165395;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165396;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165397;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165398;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165399;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165400;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165402;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165403;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165404;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165406;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165407;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165408;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165409;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165410;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165411;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165411;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165412;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165413;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

            item = new ResourceRef();
            item.resourceId = 2131165414;
            ArrayUtils.requireNonNull(itemList);
            itemList.add(item);

        }
    }

    /**
     * The editor view and banner container are looked up first, and the other views only after the
     * editor is built. Later steps check their view for null, so an id missing from the layout
     * skips that step. Inside the banner try block, a null container throws and the exception is
     * caught and logged.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, since those look up views in this inflated
        // layout.
        setContentView(2131427359);

        RelativeLayout root = findViewById(2131231036);
        panelLayout = findViewById(2131231322);
        backButton = findViewById(2131231108);
        photoEditorView = findViewById(2131231151);
        LinearLayout bannerContainer = findViewById(2131230837);

        // All banner setup sits in one try block, so any failure here is only logged and the
        // editor still opens. SharedAds.banner is assigned first, so after a failure part way
        // through it still holds a partly set up banner. The lifecycle methods below then act on
        // that banner.
        try {
            Log.d("Firebase", "Banner Id Getting: ca-app-pub-0000000000000000/0000000000");
            // The banner is stored in a static field, not in this activity. A later instance
            // replaces it, and onPause and onResume act on whichever banner was created last;
            // onDestroy only destroys the banner that this instance created.
            SharedAds.banner = new AdBanner(this);

            SharedAds.banner.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            bannerContainer.addView(SharedAds.banner);
            AdSize adSize = AsyncRunner.adSize(this);

            SharedAds.banner.setAdSize(adSize);

            SharedAds.banner.loadAd(new BannerRequest(new Token(17)));

            SharedAds.banner.setAdListener(new BannerVisibilityCallback(bannerContainer));

        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Runs outside the try block, so an exception here is not caught and ends onCreate.
        AsyncRunner.initAds(this);
        // The editor is built only when the PhotoEditorView exists. The builder gets this
        // activity, the view, its source ImageView and its drawing view, and EditorState is made
        // from that builder. Otherwise photoEditor stays null, and populateStickers then makes no
        // adapter.
        EditorState a = null;
        if (photoEditorView != null) {
            EditorBuilder editorBuilder = new EditorBuilder(1, false);
            editorBuilder.activity = this;
            editorBuilder.editorView = photoEditorView;

            editorBuilder.source = photoEditorView.getSource();
            editorBuilder.drawingView = photoEditorView.getDrawingView();

            a = new EditorState(editorBuilder);
        }

        photoEditor = a;

        // The listeners below need these views, and populateStickers later uses bottomBar,
        // optionsRecycler and stickerRecycler.
        toolbarLayout = findViewById(2131231246);
        bottomBar = findViewById(2131231326);
        saveIconButton = findViewById(2131231321);
        shareButton = findViewById(2131231165);
        toolRecycler = findViewById(2131231252);
        optionsRecycler = findViewById(2131231163);
        stickerRecycler = findViewById(2131231164);

        PhotoEditorView editorView = photoEditorView;
        if (editorView != null) {
            ImageView layout = editorView.getSource();
            if (layout != null) {
                // The source is filled from the static PickedImage.bitmap. If that bitmap is null,
                // the source shows no image.
                layout.setImageBitmap(PickedImage.bitmap);
            }
        }
        // Each of four views gets its own PhotoEditClickListener, told apart by the second
        // argument: back button 0, toolbar 1, save icon 2, share button 3. A view missing from the
        // layout gets no listener.
        View view = this.backButton;
        if (view != null) {
            view.setOnClickListener(new PhotoEditClickListener(this, 0));
        }

        View view1 = this.toolbarLayout;
        if (view1 != null) {
            view1.setOnClickListener(new PhotoEditClickListener(this, 1));
        }

        View saveBtn = this.saveIconButton;
        if (saveBtn != null) {
            saveBtn.setOnClickListener(new PhotoEditClickListener(this, 2));
        }

        View shareBtn = this.shareButton;
        if (shareBtn != null) {
            shareBtn.setOnClickListener(new PhotoEditClickListener(this, 3));
        }

    }

    /**
     * Every back press hides the sticker grid. The first press only sets backPressedOnce and shows
     * a prompt. A press while the flag is set returns to MainScreen and finishes this activity.
     */
    @Override
    public final void onBackPressed() {
        // The grid is hidden before the exit check, so even the press that leaves the screen hides
        // it first.
        RecyclerView r = stickerRecycler;
        if (r != null) {
            r.setVisibility(View.GONE);
        }

        if (backPressedOnce){
            Intent i = new Intent(this, MainScreen.class);
            // If a MainScreen is already in the task, everything above it is finished, so leaving
            // this screen does not stack a second MainScreen over the old one.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // A Handler made with no arguments posts to this thread's looper, here the main thread.
        // ExitReset(15, this) runs 2000 ms after the first press.
        new Handler().postDelayed(new ExitReset(15,this), 2000);
    }

    /**
     * The gallery button's pick (code 102, as on MainScreen) is decoded into PickedImage.bitmap and
     * shown in the editor's source.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 102 is decoded. A result code of 64, with any
        // request code, shows the "extra.error" string, or "Unknown Error!" when no message is
        // attached. Every other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 102) {
            Uri imageUri = data != null ? data.getData() : null;
            if (imageUri == null) {
                Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // On Android 9 (Build.VERSION_CODES.P) and later, ImageDecoder decodes the image
                // with MutableHeaderDecodedListener(0) as its header listener; older versions use
                // MediaStore.Images.Media.getBitmap. The field is assigned only when decoding
                // returns, so on IOException the previous PickedImage.bitmap is kept and the
                // source is not redrawn.
                PickedImage.bitmap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), imageUri),
                                new MutableHeaderDecodedListener(0))
                        : MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
                return;
            }
            // PickedImage.bitmap is static, so this picture is also what the next
            // PhotoEditScreen's onCreate puts in its source.
            photoEditorView.getSource().setImageBitmap(PickedImage.bitmap);
        } else if (resultCode == 64) {
            String errorMessage = data != null ? data.getStringExtra("extra.error") : null;
            Toast.makeText(this, errorMessage != null ? errorMessage : "Unknown Error!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Destroys the shared static banner and clears it, unless it belongs to a newer instance of
     * this screen.
     */
    @Override
    public final void onDestroy() {
        // The banner check compares references: the banner's context must be this exact activity
        // object.
        super.onDestroy();
        AdBannerController adBannerController = SharedAds.banner;
        if (adBannerController != null && adBannerController.getContext() == this) {
            adBannerController.destroy();
            SharedAds.banner = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdBannerController adBannerController = SharedAds.banner;
        // The banner is null after the owning screen's onDestroy cleared it, when no screen has
        // created one, or when the AdBanner constructor threw.
        if (adBannerController != null) {
            adBannerController.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdBannerController adBannerController = SharedAds.banner;
        if (adBannerController != null) {
            adBannerController.resume();
        }
    }

    /**
     * Builds an ActionHandler with code 20 for this activity and runs it through AsyncRunner with
     * code 14, executing with this activity as the argument. The View parameter is not read; it
     * gives the method the public void name(View) shape that Android needs for a layout onClick
     * handler.
     */
    public final void save(View view) {

        ActionHandler action = new ActionHandler(20,this);
        new AsyncRunner(14,action).execute(this);
    }
}
