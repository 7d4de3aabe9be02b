/*
 * Lets the user edit one picture, passed as a path in the launching intent, by laying a frame
 * image over it, tinting that frame, applying a filter and adding stickers, then saves the
 * composed screen as a JPEG and opens the share screen. onCreate decodes the picture into
 * sourceBitmap and makes mutable copies: baseBitmap stays unfiltered, and each filter choice
 * copies it into filteredBitmap and shows the result, as displayBitmap, in previewImage. Four tabs
 * switch between the frame list, the filter list, the sticker categories and a colour picker for
 * the frame; choosing a category fills the sticker grid, and picking a sticker adds it to
 * stickerView. Save and back may first show an interstitial from one of two ad sources, with the
 * action stored in pendingAdAction or pendingManagerAction and run when that ad closes. Saving
 * draws canvasLayout into a bitmap on the UI thread, writes it on a background thread, registers
 * it with MediaStore and passes the resulting Uri to PixShareActivity.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import fenlavo.photoeditor.androidphotoeditor.zcard.custom.CustomTextView;
import fenlavo.photoeditor.androidphotoeditor.zcard.custom.TintableImageView;

import unnamed.ColorChangeListener;
import unnamed.ColorPickerBuilder;
import unnamed.ColorPickerDialog;
import unnamed.OnColorSelectedListener;
import unnamed.InterstitialListener;
import unnamed.AdRequest;
import unnamed.InterstitialAdLoader;
import unnamed.DrawableSticker;
import unnamed.Sticker;
import unnamed.FilterProvider;
import unnamed.ImageFilter;
import unnamed.FilterItem;
import unnamed.FilterManager;
import unnamed.AdConfig;
import unnamed.PhotoBaseActivity;
import unnamed.FilterAdapter;
import unnamed.StickerListAdapter;
import unnamed.CategoryListAdapter;
import unnamed.FilterListAdapter;
import unnamed.TransformTouchListener;
import unnamed.OnCategoryClickListener;
import unnamed.OnFilterSelectedListener;
import unnamed.OnStyleSelectedListener;
import unnamed.FrameItem;
import unnamed.StickerCategory;
import unnamed.StickerItem;
import unnamed.ShareHelper;
import unnamed.BitmapLoader;

/**
 * The activity is its own click listener for the check mark and close buttons. Other buttons, the
 * tabs, the lists and both ad sources get anonymous listeners in onCreate, and all of them share
 * the bitmaps, indices and pending-action codes held in the fields below.
 */
@SuppressLint({"WrongConstant", "ResourceType", "NewApi", "StaticFieldLeak"})
public class PixMakingActivity extends PhotoBaseActivity implements View.OnClickListener {
    // Name of the JPEG written by the last save in this activity. The next save deletes that file
    // before writing a new one, so repeated saves leave one output file per activity instance.
    String savedFileName;
    // Decoded from the "selectedImagePath" extra. If decoding gives null, onCreate finishes the
    // activity before any editing view is set up.
    Bitmap sourceBitmap = null;
    // Scratch bitmap: each filter selection replaces it with a fresh mutable copy of baseBitmap
    // and hands it to the filter.
    Bitmap filteredBitmap;
    private InterstitialAd interstitialAd;
    private int pendingAdAction; // 0 = save, 1 = back
    // Display width in pixels. The preview is scaled to a square of this side, so a
    // 1080-pixel-wide screen shows a 1080 by 1080 preview whatever the picture's shape.
    int screenWidth;
    RelativeLayout canvasLayout;
    boolean filterApplied = false;
    // Index of the last list tab chosen (0 frame, 1 filter, 2 stickers). The colour tab never
    // stores its own position here, so showColorPicker can reselect this tab.
    int currentTab = 0;
    // Starts from the "Style" extra (default 0) and indexes both frameItems, which the frame list
    // shows, and galleryFrames, whose entry at the same index is drawn as the frame.
    int styleIndex = 0;
    AlertDialog adFreeDialog;
    ImageView removeWatermarkButton;
    Uri imageUri = null;
    LinearLayout optionPanel;
    RelativeLayout middleLayout;
    // Starting list for the sticker grid; selectCategory later swaps in a category's own list
    // through setItems.
    List<StickerItem> stickerItems = new ArrayList<>();
    RecyclerView stickerCategoryRecycler;
    View normalTabView;
    FilterAdapter filterAdapter;
    // Unfiltered copy of the source picture. Filters are applied to copies of it, so choosing
    // filter B after filter A gives B alone, not A then B.
    Bitmap baseBitmap;
    TintableImageView saveButton;
    // Passed to FilterAdapter as its starting value; onCreate fills it from
    // ShareHelper.getImageOrientation for the opened Uri.
    int filterIndex;
    private InterstitialAdLoader interstitialManager;
    // Bitmap last shown in previewImage: the plain copy at start, then the output of the chosen
    // filter.
    Bitmap displayBitmap;
    public Animation slideDownAnim;
    public Animation slideUpAnim;
    // Same action codes as pendingAdAction, but read when the InterstitialAdLoader ad closes.
    private int pendingManagerAction;
    AppCompatImageView checkMarkButton;
    StickerListAdapter stickerAdapter;
    // File name prefix per sticker category. This array, categoryNames, categoryFolders,
    // categoryIcons and stickerCounts are filled together in buildCategories and share one index
    // per category.
    String[] filePrefixes = new String[0];
    CategoryListAdapter categoryAdapter;
    ArrayList<StickerCategory> categories;
    // Number of stickers per category; sticker files are numbered from 1 up to this count.
    Integer[] stickerCounts = new Integer[0];
    StickerView stickerView;
    CustomTextView watermarkText;
    Integer[] categoryIcons = new Integer[0];
    View filterTabView;
    public ArrayList<FrameItem> frameItems;
    View stickerTabView;
    View frameColorTabView;
    public ArrayList<FrameItem> galleryFrames;
    ImageView previewImage;
    private TabLayout tabLayout;
    ImageView frameImage;
    String[] categoryNames = new String[0];
    AppCompatImageView closeButton;
    Uri savedImageUri;
    RecyclerView filterRecycler;
    RecyclerView stickerRecycler;
    RecyclerView styleRecycler;
    String imagePath;
    // Sticker last touched, or the fallback chosen after a delete; null when nothing is selected
    // or none remain.
    Sticker currentSticker;
    // Name of the chosen category. It stays empty until a category is clicked, and while empty no
    // branch of the sticker click handler matches it.
    String currentCategory = "";
    // Full sticker paths under stickerBasePath for the chosen category, rebuilt by selectCategory
    // and read by the online branch of the sticker click handler.
    public ArrayList<String> stickerPaths;

    int touchCount;
    String[] categoryFolders = new String[0];

    static {
        // Loads the native image library once, when the class is initialised; if it cannot be
        // found, System.loadLibrary throws UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("NativeImageProcessor");
    }

    // Asks the media scanner to index the given path as a JPEG. The callback is null, so no
    // completion is reported back.
    public static void scanMediaFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
    }

    // Order matters here: ads are prepared first, then views are bound and tabs added, then the
    // picture is decoded. The editing listeners are attached only once the picture decodes,
    // otherwise the activity finishes.
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pix_making);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;

        // The Facebook interstitial object is created even with ads disabled, but it is loaded
        // only when they are enabled. Unloaded, isAdLoaded stays false, so the save and back
        // handlers skip it.
        this.interstitialAd = new InterstitialAd(this, AdConfig.fbInterstitialAdId1);
        if (AdConfig.adsEnabled) {
            this.interstitialAd.loadAd();
            try {
                this.interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Runs the action stored before show(): 0 saves and shows the saved toast,
                        // 1 goes back. Codes 2 and 3 lead to no action.
                        if (PixMakingActivity.this.pendingAdAction == 0) {
                            PixMakingActivity.this.saveImage();
                            Toast.makeText(PixMakingActivity.this, PixMakingActivity.this.getString(R.string.txt_Saved), Toast.LENGTH_SHORT).show();
                        } else if (PixMakingActivity.this.pendingAdAction == 1) {
                            PixMakingActivity.this.onBackPressed();
                        } else if (PixMakingActivity.this.pendingAdAction == 2) {
                        } else if (PixMakingActivity.this.pendingAdAction == 3) {
                        }
                        // Starts loading the next ad so that a later save or back can show one
                        // again.
                        PixMakingActivity.this.interstitialAd.loadAd();
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }
                });
            } catch (Exception e) {
            }
        }
        // Second ad source. The save handler tries it after the Facebook ad, and the back handler
        // tries it first.
        interstitialManager = new InterstitialAdLoader(this);
        if (AdConfig.adsEnabled) {
            try {
                interstitialManager.setAdUnitId(AdConfig.googleInterstitialAdId1);
                interstitialManager.setAdListener(new InterstitialListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onAdClosed() {
                        // pendingManagerAction follows the same codes as pendingAdAction. The
                        // deferred action runs only after the ad closes, so the saved screen is
                        // not hidden behind it.
                        if (PixMakingActivity.this.pendingManagerAction == 0) {
                            PixMakingActivity.this.saveImage();
                            Toast.makeText(PixMakingActivity.this, PixMakingActivity.this.getString(R.string.txt_Saved), Toast.LENGTH_SHORT).show();
                        } else if (PixMakingActivity.this.pendingManagerAction == 1) {
                            PixMakingActivity.this.onBackPressed();
                        } else if (PixMakingActivity.this.pendingManagerAction == 2) {
                        } else if (PixMakingActivity.this.pendingManagerAction == 3) {
                        }
                        // Reloads so that the next save or back can show another ad from this
                        // source.
                        PixMakingActivity.this.loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                });
                // First load of this source; it happens only when ads are enabled and the listener
                // was set without throwing.
                loadInterstitialAd();
            } catch (Exception e) {
            }
        }

        // Both lists start empty. showFrame at the end of onCreate reads galleryFrames at
        // styleIndex, so an empty list there makes that read throw.
        this.frameItems = new ArrayList<>();
        this.galleryFrames = new ArrayList<>();
        this.styleRecycler = findViewById(R.id.recyclerPIXStyle);
        this.filterRecycler = findViewById(R.id.recyclerForegroundFilter);
        this.stickerCategoryRecycler = findViewById(R.id.recyclerStickerCategory);
        stickerCategoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.tabLayout = findViewById(R.id.tabs);
        this.stickerView = findViewById(R.id.sticker_view);
        this.previewImage = findViewById(R.id.iv_mov);
        this.frameImage = findViewById(R.id.main_frame);
        this.stickerRecycler = findViewById(R.id.recyclerSticker);
        // Sticker grid with three columns.
        this.stickerRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        previewImage.setOnTouchListener(new TransformTouchListener());
        optionPanel = findViewById(R.id.linThirdDivisionOption);
        canvasLayout = findViewById(R.id.rel_pix);
        // The sticker panel stays hidden until a category is clicked; onClick and a sticker pick
        // slide it away again.
        optionPanel.setVisibility(View.GONE);
        closeButton = findViewById(R.id.ivClose);
        closeButton.setOnClickListener(this);
        saveButton = findViewById(R.id.iv_save);
        middleLayout = findViewById(R.id.rel_middle);
        removeWatermarkButton = findViewById(R.id.iv_remove_watermark);

        if (ShareHelper.isOnline(this)) {
            removeWatermarkButton.setVisibility(View.GONE);
        } else {
            removeWatermarkButton.setVisibility(View.GONE);
        }
        watermarkText = findViewById(R.id.tv_watermark);
        checkMarkButton = findViewById(R.id.ivCheckMark);
        checkMarkButton.setOnClickListener(this);
        addTabs();
        tabLayout.getTabAt(0);
        setupStickerView();
        // Read before the frame lists are filled; it is used later to select, scroll to and draw
        // the starting frame.
        styleIndex = getIntent().getIntExtra("Style", 0);
        // True only when the intent exists, carries "FromMain" and that value equals the gallery
        // label string, case ignored. Only then are the frame lists filled.
        if (!(getIntent() == null || !getIntent().hasExtra("FromMain") || !getIntent().getStringExtra("FromMain").equalsIgnoreCase(getString(R.string.txt_gallery)))) {
            this.frameItems = loadFrameItems();
            this.galleryFrames = loadGalleryFrames();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.imagePath = getIntent().getStringExtra("selectedImagePath");
            this.imageUri = Uri.parse(this.imagePath);
        } else {
            this.imagePath = getIntent().getStringExtra("selectedImagePath");
            this.imageUri = Uri.parse(this.imagePath);
        }
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
        }
        // Decoded from the raw extra string, not from imageUri.
        sourceBitmap = BitmapLoader.load(getIntent().getStringExtra("selectedImagePath"));
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // The sticker view and canvas both take the full display size and are centred, so the
        // saved snapshot is screen-sized.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(point.x, point.y);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerView.setLayoutParams(layoutParams);
        canvasLayout.setLayoutParams(layoutParams);
        // The three copies are independent mutable ARGB_8888 bitmaps, so changing one does not
        // change the others or the source.
        if (sourceBitmap != null) {
            this.filteredBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.displayBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.baseBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            styleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            filterRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            this.filterIndex = ShareHelper.getImageOrientation(this, this.imageUri);
            // Filter previews use a 128 by 128 centre-cropped thumbnail instead of the full
            // picture; the filter list is built on a background thread.
            loadFilters(ThumbnailUtils.extractThumbnail(sourceBitmap, 128, 128));
            // Selecting the already chosen index does nothing. Otherwise styleIndex is updated and
            // the galleryFrames entry at that index is drawn, so both lists must line up by index.
            FilterListAdapter filterListAdapter = new FilterListAdapter(this, this.frameItems, new OnStyleSelectedListener() {
                @Override
                public void onStyleSelected(int i) {
                    if (PixMakingActivity.this.styleIndex != i) {
                        PixMakingActivity.this.styleIndex = i;
                        PixMakingActivity.this.showFrame(PixMakingActivity.this.galleryFrames.get(PixMakingActivity.this.styleIndex));
                    }
                }
            });
            styleRecycler.setAdapter(filterListAdapter);
            filterListAdapter.setSelectedPosition(styleIndex);
            styleRecycler.scrollToPosition(styleIndex);
            // Save tries the Facebook ad, then the second source, then saves at once.
            // pendingAdAction is set to 0 up front, but pendingManagerAction only when the second
            // source will be shown. With no ad loaded, the save starts, the toast appears and a
            // StartApp ad is requested right away.
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PixMakingActivity.this.pendingAdAction = 0;
                    if (PixMakingActivity.this.interstitialAd != null && PixMakingActivity.this.interstitialAd.isAdLoaded()) {
                        PixMakingActivity.this.interstitialAd.show();
                    } else if (PixMakingActivity.this.interstitialManager != null && PixMakingActivity.this.interstitialManager.isLoaded()) {
                        PixMakingActivity.this.pendingManagerAction = 0;
                        PixMakingActivity.this.interstitialManager.show();
                    } else {
                        PixMakingActivity.this.saveImage();
                        Toast.makeText(PixMakingActivity.this, PixMakingActivity.this.getString(R.string.txt_Saved), Toast.LENGTH_SHORT).show();
                        StartAppAd.showAd(PixMakingActivity.this);
                    }
                }
            });
            removeWatermarkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PixMakingActivity.this.showAdFreeDialog();
                }
            });
            // Back checks the ad sources in the other order from save: the InterstitialAdLoader
            // first, then the Facebook ad, and with neither loaded it goes back and requests a
            // StartApp ad.
            findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PixMakingActivity.this.pendingManagerAction = 1;
                    if (PixMakingActivity.this.interstitialManager != null && PixMakingActivity.this.interstitialManager.isLoaded()) {
                        PixMakingActivity.this.interstitialManager.show();
                    } else if (PixMakingActivity.this.interstitialAd == null || !PixMakingActivity.this.interstitialAd.isAdLoaded()) {
                        PixMakingActivity.this.onBackPressed();
                        StartAppAd.showAd(PixMakingActivity.this);
                    } else {
                        PixMakingActivity.this.pendingAdAction = 1;
                        PixMakingActivity.this.interstitialAd.show();
                    }
                }
            });
            setupStickerCategories();
            // Tab positions follow the order in addTabs: 0 frames, 1 filters, 2 sticker
            // categories, 3 frame colour. Each of the first three shows its list, hides the other
            // two and stores the position in currentTab.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        PixMakingActivity.this.currentTab = 0;
                        PixMakingActivity.this.styleRecycler.setVisibility(View.VISIBLE);
                        PixMakingActivity.this.filterRecycler.setVisibility(View.GONE);
                        PixMakingActivity.this.stickerCategoryRecycler.setVisibility(View.GONE);
                    } else if (tab.getPosition() == 1) {
                        PixMakingActivity.this.currentTab = 1;
                        PixMakingActivity.this.styleRecycler.setVisibility(View.GONE);
                        PixMakingActivity.this.filterRecycler.setVisibility(View.VISIBLE);
                        PixMakingActivity.this.stickerCategoryRecycler.setVisibility(View.GONE);
                    } else if (tab.getPosition() == 2) {
                        PixMakingActivity.this.currentTab = 2;
                        PixMakingActivity.this.styleRecycler.setVisibility(View.GONE);
                        PixMakingActivity.this.filterRecycler.setVisibility(View.GONE);
                        PixMakingActivity.this.stickerCategoryRecycler.setVisibility(View.VISIBLE);
                    } else if (tab.getPosition() == 3) {
                        // The colour tab leaves currentTab and the visible list unchanged and
                        // opens the picker.
                        PixMakingActivity.this.showColorPicker();
                    }
                }
            });
            styleRecycler.getLayoutManager().scrollToPosition(styleIndex);
            showFrame(galleryFrames.get(styleIndex));
            // createScaledBitmap stretches the picture to a screenWidth square. A 2000 by 1000
            // picture on a 1080-pixel-wide screen becomes 1080 by 1080, which changes its aspect
            // ratio.
            previewImage.setImageBitmap(Bitmap.createScaledBitmap(displayBitmap, screenWidth, screenWidth, true));
            return;
        }
        // Reached only when the picture could not be decoded.
        finish();
    }

    // Builds a request for the second ad source and starts loading it; the result reaches the
    // listener set in onCreate.
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        this.interstitialManager.loadAd(adRequest);
    }

    // Moves the tab selection back to the last list tab, so the colour tab does not stay
    // highlighted, then opens a colour picker. Only OK changes anything: it tints the frame.
    public void showColorPicker() {
        this.tabLayout.getTabAt(currentTab).select();

        ColorPickerBuilder
                .create(this)
                .setTitle("Choose color")
                .setDefaultColor(-726683729)
                .setStyle(ColorPickerDialog.Style.FLOWER)
                .setColumns(12)
                .setColorChangeListener(new ColorChangeListener() {
                    @Override
                    public void onColorChanged(int selectedColor) {
                    }
                })
                .setPositiveButton(getString(R.string.txt_ok), new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // setColorFilter with a colour uses SRC_ATOP, so the frame's opaque pixels
                        // take the chosen colour and transparent pixels stay clear.
                        frameImage.setColorFilter(selectedColor);
                    }
                })
                .setNegativeButton(getString(R.string.txt_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();

    }

    // Uses the Material light alert theme from Lollipop on and the default theme before it. Both
    // buttons close the dialog without any further action.
    private void showAdFreeDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(getString(R.string.ad_free_exp_dialog_title)).setMessage(getString(R.string.ad_free_exp_dialog)).setNeutralButton(R.string.likead, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).setPositiveButton(R.string.watch_video, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        this.adFreeDialog = builder.create();
        this.adFreeDialog.show();
    }

    // Sets the frame drawable and a fixed 1.1 scale; the scale is set, not multiplied, so repeated
    // calls keep it at 1.1.
    public void showFrame(FrameItem frameItem) {
        this.frameImage.setImageResource(frameItem.getResId());
        this.frameImage.setScaleX(1.1f);
        this.frameImage.setScaleY(1.1f);
    }

    // Stickers stay movable, and setConstrained(true) is applied to the view. Of the listener
    // callbacks, touch-down selects the sticker and delete updates currentSticker; the others only
    // log.
    private void setupStickerView() {
        this.stickerView.setLocked(false);
        this.stickerView.setConstrained(true);
        this.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                Log.e("TAG", "onStickerAdded");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.e("TAG", "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                PixMakingActivity.this.removeSticker();
                Log.e("TAG", "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.e("TAG", "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                PixMakingActivity.this.selectSticker(sticker);
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.e("TAG", "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.e("TAG", "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                Log.e("TAG", "onDoubleTapped: double tap will be with two click");
            }
        });
    }

    // Makes the touched sticker current and raises it above the others by its index in the view.
    // touchCount is reset to 0 here and counted up by sticker picks.
    public void selectSticker(Sticker sticker) {
        this.touchCount = 0;
        this.stickerView.setLocked(false);
        this.currentSticker = sticker;
        this.stickerView.bringStickerToFront(this.stickerView.indexOfSticker(this.currentSticker));
        Log.e("TAG", "onStickerTouchedDown");
    }

    // After the current sticker is removed, the last sticker still in the view becomes current; if
    // none remain it stays null.
    private void removeSticker() {
        this.stickerView.remove(this.currentSticker);
        this.currentSticker = null;
        if (this.stickerView.getStickerCount() != 0) {
            this.currentSticker = this.stickerView.getLastSticker();
        }
    }

    // Inflates one custom view per tab from the same layout and adds four tabs in a fixed order.
    // That order sets the positions the tab listener switches on.
    private void addTabs() {
        this.normalTabView = LayoutInflater.from(this).inflate(R.layout.custom_pix_tab, null);
        TintableImageView tintableImageView = this.normalTabView.findViewById(R.id.image);
        CustomTextView customTextView = this.normalTabView.findViewById(R.id.text);
        customTextView.setText(getString(R.string.txt_frame));
        tintableImageView.setImageResource(R.drawable.ic_module);
        this.tabLayout.addTab(this.tabLayout.newTab().setCustomView(this.normalTabView));

        this.filterTabView = LayoutInflater.from(this).inflate(R.layout.custom_pix_tab, null);
        TintableImageView tintableImageView2 = this.filterTabView.findViewById(R.id.image);
        CustomTextView customTextView2 = this.filterTabView.findViewById(R.id.text);
        customTextView2.setText(getString(R.string.txt_filter));
        tintableImageView2.setImageResource(R.drawable.ic_foreground);
        this.tabLayout.addTab(this.tabLayout.newTab().setCustomView(this.filterTabView));

        this.stickerTabView = LayoutInflater.from(this).inflate(R.layout.custom_pix_tab, null);
        TintableImageView tintableImageView3 = this.stickerTabView.findViewById(R.id.image);
        CustomTextView customTextView3 = this.stickerTabView.findViewById(R.id.text);
        customTextView3.setText(getString(R.string.txt_stickers));
        tintableImageView3.setImageResource(R.drawable.ic_stickers);
        this.tabLayout.addTab(this.tabLayout.newTab().setCustomView(this.stickerTabView));

        this.frameColorTabView = LayoutInflater.from(this).inflate(R.layout.custom_pix_tab, null);
        TintableImageView tintableImageView4 = this.frameColorTabView.findViewById(R.id.image);
        CustomTextView customTextView4 = this.frameColorTabView.findViewById(R.id.text);
        customTextView4.setText(getString(R.string.txt_frame_color));
        tintableImageView4.setImageResource(R.drawable.ic_backchange);
        this.tabLayout.addTab(this.tabLayout.newTab().setCustomView(this.frameColorTabView));
    }

    // Runs on a new thread because building filter items may be slow. FilterManager is cleared and
    // refilled here, and the adapter is created and attached on the UI thread. The adapter's list
    // holds the normal entry followed by FilterManager.loadCustomFilters.
    public void loadFilters(final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FilterManager.clear();

                final List<FilterItem> filterItems = new ArrayList<>();

                FilterItem filterItem = new FilterItem();
                filterItem.bitmap = bitmap;
                filterItem.name = PixMakingActivity.this.getString(R.string.filter_normal);
                FilterManager.add(filterItem);
                filterItems.add(filterItem);

                List<ImageFilter> filters = FilterProvider.getFilters(PixMakingActivity.this);
                // Registers every filter from FilterProvider except the last three with
                // FilterManager. With 20 filters, indices 0 to 16 are added, and with three or
                // fewer the loop does not run.
                for (int i = 0; i < filters.size() - 3; i++) {
                    ImageFilter iFilter = filters.get(i);
                    FilterItem filterItem2 = new FilterItem();
                    filterItem2.bitmap = bitmap;
                    filterItem2.filter = iFilter;
                    filterItem2.name = iFilter.getName();
                    FilterManager.add(filterItem2);
                }

                filterItems.addAll(FilterManager.loadCustomFilters(PixMakingActivity.this));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PixMakingActivity.this.filterAdapter = new FilterAdapter(filterItems, PixMakingActivity.this.filterIndex, new OnFilterSelectedListener() {
                            @Override
                            public void onFilterSelected(ImageFilter filter) {
                                filterApplied = true;
                                // A fresh copy of baseBitmap is filtered each time, so picking
                                // filters A and then B shows B applied to the unfiltered picture.
                                filteredBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                                displayBitmap = filter.apply(filteredBitmap);
                                previewImage.setImageBitmap(Bitmap.createScaledBitmap(displayBitmap, screenWidth, screenWidth, true));
                            }
                        });
                        PixMakingActivity.this.filterRecycler.setAdapter(PixMakingActivity.this.filterAdapter);
                    }
                });
            }
        }).start();
    }

    // Builds the categories, then wires two adapters. A category click loads that category's
    // stickers and slides the panel up; a sticker click slides the panel down and adds the chosen
    // sticker to stickerView.
    private void setupStickerCategories() {
        this.categories = buildCategories();
        this.categoryAdapter = new CategoryListAdapter(this, this.categories, new OnCategoryClickListener() {
            @Override
            public void onCategoryClick(View view, int i) {
                PixMakingActivity.this.selectCategory(i);
                PixMakingActivity.this.animateOptionPanel(PixMakingActivity.this.optionPanel, PixMakingActivity.this.stickerRecycler, true);
            }
        });
        this.stickerCategoryRecycler.setAdapter(this.categoryAdapter);
        this.stickerAdapter = new StickerListAdapter(this, this.stickerItems, this.currentCategory);
        this.stickerAdapter.setOnStickerClickListener(new StickerListAdapter.OnStickerClickListener() {
            @Override
            public void onStickerClick(View view, int i) {
                // The panel is hidden first, before the sticker is loaded, so it closes even if
                // loading fails.
                PixMakingActivity.this.animateOptionPanel(PixMakingActivity.this.optionPanel, PixMakingActivity.this.stickerRecycler, false);
                PixMakingActivity.this.touchCount++;
                String stickerPath = null;
                // Online, the path is taken from stickerPaths and stripped of base and folder,
                // then of ".webp", to find a downloaded file. stickerBasePath +
                // "Emojis/emojis_3.webp" becomes "emojis_3.webp", and the file looked for is
                // "emojis_3" in the app sticker folder.
                if (ShareHelper.isOnline(PixMakingActivity.this)) {
                    if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Carnival")) {
                        stickerPath = PixMakingActivity.this.stickerPaths.get(i).replace(PhotoBaseActivity.stickerBasePath + "CarnivalMasks/", "");
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Emojis")) {
                        stickerPath = PixMakingActivity.this.stickerPaths.get(i).replace(PhotoBaseActivity.stickerBasePath + "Emojis/", "");
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Morning")) {
                        stickerPath = PixMakingActivity.this.stickerPaths.get(i).replace(PhotoBaseActivity.stickerBasePath + "GoodMorning/", "");
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Lovely")) {
                        stickerPath = PixMakingActivity.this.stickerPaths.get(i).replace(PhotoBaseActivity.stickerBasePath + "Love/", "");
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Love")) {
                        stickerPath = PixMakingActivity.this.stickerPaths.get(i).replace(PhotoBaseActivity.stickerBasePath + "LoveStickers/", "");
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Love You")) {
                        stickerPath = PixMakingActivity.this.stickerPaths.get(i).replace(PhotoBaseActivity.stickerBasePath + "LoveYou/", "");
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Outline Emojis")) {
                        stickerPath = PixMakingActivity.this.stickerPaths.get(i).replace(PhotoBaseActivity.stickerBasePath + "OutlineEmojis/", "");
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Panda")) {
                        stickerPath = PixMakingActivity.this.stickerPaths.get(i).replace(PhotoBaseActivity.stickerBasePath + "Panda/", "");
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Santa Hat")) {
                        stickerPath = PixMakingActivity.this.stickerPaths.get(i).replace(PhotoBaseActivity.stickerBasePath + "SantaHat/", "");
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Shin Chan")) {
                        stickerPath = PixMakingActivity.this.stickerPaths.get(i).replace(PhotoBaseActivity.stickerBasePath + "ShinChan/", "");
                    }
                    // stickerPath stays null if the category name matches none of the branches,
                    // and stickerPath.replace then throws. Category names must match the list in
                    // buildCategories.
                    File file = new File(Environment.getExternalStorageDirectory().toString() + PixMakingActivity.this.getString(R.string.app_folder_sticker), stickerPath.replace(".webp", ""));
                    if (file.exists()) {
                        Uri stickerUri = Uri.fromFile(new File(file.getAbsolutePath()));
                        try (InputStream in = PixMakingActivity.this.getContentResolver().openInputStream(stickerUri)) {
                            PixMakingActivity.this.stickerView.addSticker(new DrawableSticker(Drawable.createFromStream(in, stickerUri.toString())));
                        } catch (IOException e) {
                            Toast.makeText(PixMakingActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PixMakingActivity.this, PixMakingActivity.this.getString(R.string.txt_image_is_not_load_yet), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Offline, the adapter's items already hold absolute paths of local files
                    // (selectCategory keeps only existing ones), so the path is used as it is.
                    if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Carnival")) {
                        stickerPath = PixMakingActivity.this.stickerAdapter.getItems().get(i).getPath();
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Emojis")) {
                        stickerPath = PixMakingActivity.this.stickerAdapter.getItems().get(i).getPath();
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Morning")) {
                        stickerPath = PixMakingActivity.this.stickerAdapter.getItems().get(i).getPath();
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Lovely")) {
                        stickerPath = PixMakingActivity.this.stickerAdapter.getItems().get(i).getPath();
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Love")) {
                        stickerPath = PixMakingActivity.this.stickerAdapter.getItems().get(i).getPath();
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Love You")) {
                        stickerPath = PixMakingActivity.this.stickerAdapter.getItems().get(i).getPath();
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Outline Emojis")) {
                        stickerPath = PixMakingActivity.this.stickerAdapter.getItems().get(i).getPath();
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Panda")) {
                        stickerPath = PixMakingActivity.this.stickerAdapter.getItems().get(i).getPath();
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Santa Hat")) {
                        stickerPath = PixMakingActivity.this.stickerAdapter.getItems().get(i).getPath();
                    } else if (PixMakingActivity.this.currentCategory.equalsIgnoreCase("Shin Chan")) {
                        stickerPath = PixMakingActivity.this.stickerAdapter.getItems().get(i).getPath();
                    }
                    // The drawable is decoded from the stream, named by the Uri string. An
                    // IOException while opening or closing it is shown as a toast, and no sticker
                    // is added.
                    Uri stickerUri = Uri.fromFile(new File(stickerPath));
                    try (InputStream in = PixMakingActivity.this.getContentResolver().openInputStream(stickerUri)) {
                        PixMakingActivity.this.stickerView.addSticker(new DrawableSticker(Drawable.createFromStream(in, stickerUri.toString())));
                    } catch (IOException e) {
                        Toast.makeText(PixMakingActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        this.stickerRecycler.setAdapter(this.stickerAdapter);
    }

    // Fills the five parallel arrays, which all have ten entries, then builds one category per
    // icon index with its own sticker list, icon and name.
    private ArrayList<StickerCategory> buildCategories() {
        this.categoryNames = new String[]{"Carnival", "Emojis", "Morning", "Lovely", "Love", "Love You", "Outline Emojis", "Panda", "Santa Hat", "Shin Chan"};
        this.categoryFolders = new String[]{"CarnivalMasks/", "Emojis/", "GoodMorning/", "Love/", "LoveStickers/", "LoveYou/", "OutlineEmojis/", "Panda/", "SantaHat/", "ShinChan/"};
        this.filePrefixes = new String[]{"carnival_masks_", "emojis_", "good_morning_", "love_", "love_stickers_", "love_you_", "outline_emojis_", "panda_", "santa_hat_", "shin_chan_"};
        this.categoryIcons = new Integer[]{R.drawable.ic_category_1, R.drawable.ic_category_2, R.drawable.ic_category_3, R.drawable.ic_category_4, R.drawable.ic_category_5, R.drawable.ic_category_6, R.drawable.ic_category_7, R.drawable.ic_category_8, R.drawable.ic_category_9, R.drawable.ic_category_10};
        // The first category has 9 stickers and the other nine have 15 each.
        this.stickerCounts = new Integer[]{9, 15, 14, 15, 15, 15, 15, 15, 15, 15};
        ArrayList<StickerCategory> arrayList = new ArrayList<>();
        for (int i = 0; i < this.categoryIcons.length; i++) {
            StickerCategory stickerCategory = new StickerCategory();
            stickerCategory.setStickers(buildStickerList(i));
            stickerCategory.setIcon(getResources().getDrawable(this.categoryIcons[i]));
            stickerCategory.setName(this.categoryNames[i]);
            arrayList.add(stickerCategory);
        }
        return arrayList;
    }

    // Builds the paths for category i from the base path, folder, prefix and a 1-based number. For
    // i = 1 this gives stickerBasePath + "Emojis/emojis_1.webp" up to "emojis_15.webp".
    public ArrayList<StickerItem> buildStickerList(int i) {
        ArrayList<StickerItem> arrayList = new ArrayList<>();
        for (int number = 1; number <= this.stickerCounts[i]; number++) {
            StickerItem stickerItem = new StickerItem();
            stickerItem.setPath(stickerBasePath + this.categoryFolders[i] + this.filePrefixes[i] + number + ".webp");
            arrayList.add(stickerItem);
        }
        return arrayList;
    }

    // Showing makes the panel visible, plays slide_up and scrolls the list to its start. Hiding
    // plays slide_down and sets GONE only when the animation ends, so the panel stays visible
    // while it slides.
    public void animateOptionPanel(final LinearLayout linearLayout, final RecyclerView recyclerView, boolean show) {
        if (show) {
            linearLayout.setVisibility(View.VISIBLE);
            this.slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            linearLayout.startAnimation(this.slideUpAnim);
            recyclerView.scrollToPosition(0);
            return;
        }
        this.slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        linearLayout.startAnimation(this.slideDownAnim);
        this.slideDownAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linearLayout.setVisibility(View.GONE);
            }
        });
    }

    // Rebuilds category i and hands its stickers to the adapter. Online, the list gets every path
    // under stickerBasePath. Offline, it gets only the files already present in the sticker
    // folder, and a toast appears when none are found.
    public void selectCategory(int i) {
        this.currentCategory = this.categories.get(i).getName();
        this.stickerPaths = new ArrayList<>();
        for (int number = 1; number <= this.stickerCounts[i]; number++) {
            this.stickerPaths.add(stickerBasePath + this.categoryFolders[i] + this.filePrefixes[i] + number + ".webp");
        }
        if (ShareHelper.isOnline(this)) {
            ArrayList<StickerItem> stickers = new ArrayList<>();
            StickerCategory stickerCategory = new StickerCategory();
            for (int number = 1; number <= this.stickerCounts[i]; number++) {
                StickerItem stickerItem = new StickerItem();
                stickerItem.setPath(stickerBasePath + this.categoryFolders[i] + this.filePrefixes[i] + number + ".webp");
                stickers.add(stickerItem);
            }
            stickerCategory.setStickers(stickers);
            stickerCategory.setIcon(getResources().getDrawable(this.categoryIcons[i]));
            stickerCategory.setName(this.categoryNames[i]);
            this.categories.set(i, stickerCategory);
        } else {
            ArrayList<String> localPaths = new ArrayList<>();
            ArrayList<StickerItem> localStickers = new ArrayList<>();
            StickerCategory stickerCategory = new StickerCategory();
            for (int n = 0; n < this.stickerPaths.size(); n++) {
                // Strips base path, folder and extension to get the local file name, for example
                // "Panda/panda_2.webp" gives "panda_2".
                String localName = this.stickerPaths.get(n).replace(stickerBasePath + this.categoryFolders[i], "").replace(".webp", "");
                File file = new File(Environment.getExternalStorageDirectory().toString() + getString(R.string.app_folder_sticker), localName);
                String absolutePath = file.getAbsolutePath();
                if (file.exists()) {
                    localPaths.add(absolutePath);
                    StickerItem stickerItem = new StickerItem();
                    stickerItem.setPath(absolutePath);
                    localStickers.add(stickerItem);
                }
            }
            if (localPaths.size() == 0) {
                Toast.makeText(this, getString(R.string.txt_no_internet_connection), Toast.LENGTH_SHORT).show();
            }
            stickerCategory.setStickers(localStickers);
            stickerCategory.setIcon(getResources().getDrawable(this.categoryIcons[i]));
            stickerCategory.setName(this.categoryNames[i]);
            this.categories.set(i, stickerCategory);
        }
        // The category name goes with the items; the sticker click handler compares
        // currentCategory against the category names.
        this.stickerAdapter.setItems(this.categories.get(i).getStickers(), this.currentCategory);
    }

    // Clears both image views before the activity is destroyed so they no longer hold the bitmaps
    // shown.
    @Override
    protected void onDestroy() {
        this.frameImage.setImageBitmap(null);
        this.previewImage.setImageBitmap(null);
        System.gc();
        super.onDestroy();
    }

    // Check mark and close both act only when the sticker panel is visible. They fall back to
    // stickerView's current sticker when none is stored and slide the panel away if the sticker
    // list is shown.
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivCheckMark) {
            if (this.optionPanel.getVisibility() == View.VISIBLE) {
                if (this.currentSticker == null) {
                    this.currentSticker = this.stickerView.getCurrentSticker();
                }
                if (this.stickerRecycler.getVisibility() == View.VISIBLE) {
                    animateOptionPanel(this.optionPanel, this.stickerRecycler, false);
                }
            }
        } else if (id == R.id.ivClose && this.optionPanel.getVisibility() == View.VISIBLE) {
            if (this.currentSticker == null) {
                this.currentSticker = this.stickerView.getCurrentSticker();
            }
            if (this.stickerRecycler.getVisibility() == View.VISIBLE) {
                animateOptionPanel(this.optionPanel, this.stickerRecycler, false);
            }
        }
    }

    // The empty argument array is passed through execute to doInBackground, which ignores it.
    private void saveImage() {
        new SaveImageTask().execute(new String[0]);
    }

    // Runs the save in three steps: onPreExecute draws the screen into a bitmap on the UI thread,
    // doInBackground writes and registers it, and onPostExecute opens the share screen or shows
    // the error.
    class SaveImageTask extends AsyncTask<String, Void, Object> {
        /**
         * Snapshot of canvasLayout taken in onPreExecute and compressed in doInBackground.
         */
        private Bitmap createBitmap;

        private SaveImageTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Before the snapshot is taken, the sticker view is locked, the opposite of
            // setLocked(false) in setupStickerView and selectSticker, so stickers are drawn
            // without their selection frame in the saved image.
            PixMakingActivity.this.stickerView.setLocked(true);
            // The snapshot is sized from canvasLayout's current width and height, so the layout
            // must already be measured; a zero size makes createBitmap throw before anything is
            // written. It is taken here, on the UI thread, as views may only be drawn there.
            createBitmap = Bitmap.createBitmap(PixMakingActivity.this.canvasLayout.getWidth(), PixMakingActivity.this.canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
            PixMakingActivity.this.canvasLayout.draw(new Canvas(createBitmap));
        }

        @Override
        protected Object doInBackground(String... params) {
            return this.saveBitmapToFile(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            this.showSaveResult((Exception) result);
        }

        /**
         * Returns null on success or the exception that stopped the write or registration. The
         * file name uses the current time in milliseconds, for example a prefix plus
         * "1700000000000.jpg", so two saves give different names.
         */
        protected Exception saveBitmapToFile(String... params) {
            Exception exception;
            File folder = new File(Environment.getExternalStorageDirectory().toString() + PixMakingActivity.this.getString(R.string.app_folder));
            if (!folder.exists()) {
                // mkdirs' result is not checked; if the folder cannot be made, opening the output
                // stream fails and that exception is returned.
                folder.mkdirs();
            }
            String fileName = PixMakingActivity.this.getString(R.string.app_file) + System.currentTimeMillis() + ".jpg";
            File imageFile = new File(folder, fileName);
            // Deletes the file from the previous save in this activity before the new one is
            // written.
            if (PixMakingActivity.this.savedFileName != null) {
                File previousFile = new File(folder, PixMakingActivity.this.savedFileName);
                if (previousFile.exists()) {
                    previousFile.delete();
                }
            }
            // Updated before the write, so if the write fails the next save looks for this new
            // name, not the file deleted above.
            PixMakingActivity.this.savedFileName = fileName;
            try {
                try (OutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                    // JPEG at quality 100; the stream is closed by try-with-resources even if
                    // compress throws.
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }

                // If the insert returns null, the share screen gets the file through the
                // FileProvider instead.
                Uri saved = PixMakingActivity.this.insertImageIntoMediaStore(imageFile.getAbsolutePath());
                PixMakingActivity.this.savedImageUri = saved != null ? saved
                        : FileProvider.getUriForFile(PixMakingActivity.this, "fenlavo.photoeditor.androidphotoeditor.zcard.provider", imageFile);
                // Scans the folder path, not the new file's path.
                PixMakingActivity.scanMediaFile(PixMakingActivity.this, folder.getAbsolutePath());
                exception = null;
            } catch (Exception e) {
                exception = e;
            }
            return exception;
        }

        /**
         * Called from onPostExecute on the UI thread. A null exception means the save worked and
         * savedImageUri is set.
         */
        protected void showSaveResult(Exception exception) {
            super.onPostExecute(exception);
            if (exception == null) {
                PixMakingActivity.this.openShareScreen();
            } else {
                Toast.makeText(PixMakingActivity.this, exception.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Registers a copy of the JPEG with MediaStore (which no longer takes a "_data" path); the
    // returned Uri is what the share screen receives.
    public Uri insertImageIntoMediaStore(String path) throws FileNotFoundException {
        // insertImage returns the new item's Uri as a string, or null when the insert fails; null
        // is passed on as null.
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), path, new File(path).getName(), null);
        return uri == null ? null : Uri.parse(uri);
    }

    // Opens the share screen with the saved image's Uri as a string extra, then plays the enter
    // and exit animations.
    public void openShareScreen() {
        Intent intent = new Intent(this, PixShareActivity.class);
        // savedImageUri is set by each successful save.
        intent.putExtra("uriImage", this.savedImageUri.toString());
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
