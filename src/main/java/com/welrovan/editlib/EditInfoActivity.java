/*
 * Lets the user change a launcher icon's label and image and reports the result by broadcast.
 * Callers start it through startEditInfo, whose extras onCreate reads to fill the name field and
 * icon preview and to build a grid of template drawables. A new image comes back through
 * onActivityResult: a picked picture (request 16) goes through loadIcon, while request 17 decodes
 * bytes from the package_icon extra. Both paths update iconBitmap, currentBitmap and the preview,
 * clear iconChanged and uncheck the reset box. Pressing OK packs the trimmed title, the chosen or
 * origin bitmap and the flags into a broadcast sent within this package, then finishes; onDestroy
 * deletes the temp file at iconPath.
 */
package com.welrovan.editlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import iconcache.IconCache2;

import com.midelor.ToolbarActivity;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import guard.ActivityGuard;
import launcherutil.LikeClickListener;

import editinfo.TemplateSpanSizeLookup;
import editinfo.SelectionActionModeCallback;
import editinfo.GridSpacingDecoration;
import editinfo.ResetCheckedListener;
import editinfo.TemplateAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import prefs.PreferenceHelper;

import util.WindowUtils;

public class EditInfoActivity extends ToolbarActivity implements View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    /**
     * Cached base directory for getChangeIconDir; being static, once resolved it is reused for the
     * life of the process.
     */
    public static String externalPath;
    /**
     * Must be set through setAppContext before getChangeIconDir can resolve a directory; while it
     * is null, externalPath stays unresolved.
     */
    public static Context appContext;

    public ActivityResultLauncher pickMediaLauncher;

    /**
     * Read from the launcher_state extra; when true and the icon is not a shortcut, onCreate turns
     * on apply-in-drawer and shows its checkbox.
     */
    public boolean launcherState = false;
    public ComponentName componentName;
    public boolean isShortcut;
    public boolean isApplyInDrawer = false;
    public boolean isReset = false;
    public boolean iconChanged = false;

    public long iconId;
    public Bitmap iconBitmap;
    /**
     * Sent back on OK instead of the preview when reset is requested and no changed icon is stored
     * for the component.
     */
    public Bitmap originBitmap;
    /**
     * Temp file that loadIcon writes a picked image to and can re-decode from; onDestroy deletes
     * it when the path is non-empty.
     */
    public String iconPath;
    public boolean isRegularColor = false;

    public EditText nameEdit;
    public ImageView iconView;
    public Button cancelButton;
    public Button okButton;
    public CheckBox launcherCheckBox;
    public CheckBox resetCheckBox;
    public RecyclerView templateList;
    public TemplateAdapter templateAdapter;
    /**
     * Its templates list is cleared and refilled by onCreate with the drawable ids shown in the
     * grid.
     */
    public final GridSpacingDecoration listHolder = new GridSpacingDecoration(this);
    public final SelectionActionModeCallback selectionCallback = new SelectionActionModeCallback();
    public InputMethodManager inputMethodManager;

    public Bitmap cachedBitmap;
    public Bitmap currentBitmap;
    public final int[] tintColors = new int[] {-8223502, -10968978, -5719222, -25342,
            -2664618, -2659506, -8953887, -12954431, -10968978, -8223502, -10968978};

    /**
     * Keeps the application context rather than the given one, so the static field does not hold
     * on to an activity.
     */
    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Resolves the base once: the app-specific external files directory first, shared external
     * storage if that is null, and nothing if appContext is null.
     */
    public static String getChangeIconDir(){
        StringBuilder iconPath = new StringBuilder();
        if(TextUtils.isEmpty(externalPath)){
            if (appContext != null) {
                File f = appContext.getExternalFilesDir(null);
                if (f == null) {
                    f = Environment.getExternalStorageDirectory();
                    if (f != null) {
                        externalPath = f.getPath();
                    }
                } else {
                    externalPath = f.getPath();
                }
            }
        }
        // Concatenating with an empty string means a null externalPath does not throw; the text
        // null is appended instead.
        iconPath.append(""+externalPath);
        iconPath.append("/.changeicon");
        return iconPath.toString();
    }

    /**
     * Every argument becomes an extra that onCreate reads back; this entry point always sends a
     * null icon_resource and a false is_regular_color. FLAG_ACTIVITY_NEW_TASK lets the call work
     * from a non-activity context.
     */
    public static void startEditInfo(Context context, long id, String title, Bitmap bitmap, Bitmap origin,
                                     ComponentName cn, boolean isApplied, boolean isShortcut) {
        Intent editInfoIntent = new Intent(context, EditInfoActivity.class);
        editInfoIntent.putExtra("icon_id", id);
        editInfoIntent.putExtra("icon_title", title);
        editInfoIntent.putExtra("icon_bitmap", bitmap);
        editInfoIntent.putExtra("origin_bitmap", origin);
        editInfoIntent.putExtra("icon_resource", (Parcelable) null);
        editInfoIntent.putExtra("component_name", cn);
        editInfoIntent.putExtra("launcher_state", isApplied);
        editInfoIntent.putExtra("is_shortcut", isShortcut);
        editInfoIntent.putExtra("is_regular_color", false);
        editInfoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(editInfoIntent);
    }

    /**
     * Takes one of three routes. A given bitmap is saved as PNG to iconPath. Otherwise a uri's
     * content is copied to iconPath, decoded, center-cropped, given a sampled-decode fallback and
     * passed through createIconBitmap. With neither, iconPath is decoded again. Success updates
     * the shared icon fields and the preview; a null result only shows the invalid_file toast.
     */
    public final void loadIcon(Uri uri, Bitmap iconBp) {
        Bitmap bitmap = null;
        Bitmap temp = null;
        if (iconBp != null) {
            try {
                File iconFile = new File(iconPath);
                // Deleting before createNewFile makes the write start from an empty file.
                if (iconFile.exists()) {
                    iconFile.delete();
                }
                iconFile.createNewFile();
                try {
                    // A failed compress is ignored; the given bitmap is still shown even if the
                    // file was not written.
                    iconBp.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(iconFile));
                } catch (Exception e) {

                }
            } catch (Exception e) {
                // If the file cannot be created, the given bitmap is dropped, so the toast appears
                // instead of the image.
                iconBp = null;
            }
        } else if (uri != null) {
            int iconSize = (int) getResources().getDimension(R.dimen.app_icon_size);
            try {
                File iconFile = new File(iconPath);
                if (iconFile.exists()) {
                    iconFile.delete();
                }
                iconFile.createNewFile();

                if (iconBp == null) {
                    // Copies the raw content 4096 bytes at a time; a read returning 0 or -1 ends
                    // the loop.
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    OutputStream outputStream = new FileOutputStream(iconFile);
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();
                    outputStream.close();
                    // If decoding the copied file yields null, getWidth throws; the catch below
                    // leaves iconBp null, which sends control to the sampled fallback.
                    temp = BitmapFactory.decodeFile(iconPath);
                    iconBp = temp;
                    int width = temp.getWidth();
                    int height = temp.getHeight();
                    // Taking the larger ratio makes the shorter side fill iconSize. Example:
                    // iconSize 192 and a 400x300 image give 0.48 and 0.64, so 0.64; the scaled
                    // size is 256x192, offsetx is -(256-192)/2 = -32 and offsety is 0, cutting 32
                    // px from each side.
                    float scale = Math.max(iconSize * 1.0f / width, iconSize * 1.0f / height);
                    // An image already at exactly iconSize in its limiting dimension skips the
                    // crop and keeps the decoded bitmap.
                    if (scale != 1.0f) {
                        // center-crop the picked image to the icon size
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        float offsetx = -(width * scale - iconSize) / 2f;
                        float offsety = -(height * scale - iconSize) / 2f;
                        matrix.postTranslate(offsetx, offsety);
                        bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
                        // Copying the source density keeps the cropped bitmap drawing at the same
                        // scale as the decoded one.
                        bitmap.setDensity(temp.getDensity());
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawBitmap(temp, matrix, null);
                        iconBp = bitmap;
                    }
                } else {
                    iconBp.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(iconFile));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when the copy, decode or crop above failed and left no bitmap.
            if (iconBp == null) {
                // fall back to a sampled decode of the uri path
                try {
                    // Uses the uri's path directly as a filesystem path.
                    String path = uri.getPath();
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    // A bounds-only decode reads the dimensions without allocating pixels.
                    opt.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, opt);
                    int w = opt.outWidth;
                    double reqWidth = (double) iconSize;

                    // Rounds each side's ratio to the nearest integer and keeps the larger.
                    // Example: 1000x600 with iconSize 192 gives (int)5.71 = 5 and (int)3.63 = 3,
                    // so 5. BitmapFactory then rounds that down to a power of two, here 4.
                    int inSampleSize = (int) ((double) w / reqWidth + 0.5);
                    int h = opt.outHeight;
                    int inSampleSize2 = (int) ((double) h / reqWidth + 0.5);
                    if (inSampleSize2 > inSampleSize) {
                        inSampleSize = inSampleSize2;
                    }
                    // A failed bounds decode leaves outWidth at -1, which rounds to 0, so values
                    // of 1 or less are clamped to 1.
                    if (inSampleSize <= 1) {
                        inSampleSize = 1;
                    }
                    opt.inJustDecodeBounds = false;
                    opt.inSampleSize = inSampleSize;
                    // An OutOfMemoryError is an Error, not an Exception, so it needs its own
                    // catch; either failure leaves iconBp null.
                    try {
                        iconBp = BitmapFactory.decodeFile(path, opt);
                    } catch (OutOfMemoryError e) {
                    } catch (Exception e) {
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (iconBp != null) {
                // Only this uri route passes the result through createIconBitmap; the other two
                // routes use their bitmap as is.
                iconBp = WindowUtils.createIconBitmap(this, new BitmapDrawable(iconBp));
            }
        } else {
            try {
                // Re-decodes whatever is already at iconPath; a missing file or an out-of-memory
                // failure gives null and the toast.
                iconBp = BitmapFactory.decodeFile(iconPath);
            } catch (OutOfMemoryError e4) {
                iconBp = null;
            } catch (Exception e5) {
                iconBp = null;
            }
        }
        // On failure the previous icon and fields stay unchanged.
        if (iconBp == null) {
            Toast.makeText(this, R.string.invalid_file, Toast.LENGTH_SHORT).show();
        } else {
            // Update views after icon has been loaded
            iconBitmap = iconBp;
            currentBitmap = iconBp;
            iconView.setImageBitmap(iconBitmap);
            iconChanged = false;
            // A newly loaded image unchecks reset, so the checkbox matches the image now shown.
            if (resetCheckBox.isChecked()) {
                resetCheckBox.setChecked(false);
            }
        }
    }

    /**
     * Ignores the requested color and always passes opaque white.
     */
    @Override
    public final void setTitleIconColor(int color) {
        super.setTitleIconColor(0xffffffff);
    }

    // picked image or icon pack icon
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 16 with RESULT_OK hands loadIcon both the uri and any Bitmap in the data extra;
        // a non-null bitmap takes precedence there. Request 17 decodes the package_icon byte extra
        // directly. Any other result for request 16 retries pendingUri.
        if (resultCode == RESULT_OK) {
            if (requestCode == 16) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    Bitmap photo = null;
                    try {
                        Bundle extras = data.getExtras();
                        Object data2 = extras != null ? extras.get("data") : null;
                        if (data2 instanceof Bitmap) {
                            photo = (Bitmap) data2;
                        }
                        loadIcon(selectedImage, photo);
                    } catch (Exception e) {

                    }
                }
            } else if (requestCode == 17) {
                if (data != null) {
                    byte[] iconBytes = data.getByteArrayExtra("package_icon");
                    try {
                        // A missing package_icon extra makes iconBytes null; the exception is
                        // swallowed and the current icon stays.
                        Bitmap b = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
                        iconBitmap = b;
                        currentBitmap = b;
                        iconView.setImageBitmap(iconBitmap);
                        iconChanged = false;
                        if (resetCheckBox.isChecked()) {
                            resetCheckBox.setChecked(false);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        } else {
            // result not OK
            if (requestCode == 16) {
                // With no pending uri, a cancelled pick changes nothing.
                if (pendingUri != null) {
                    try {
                        loadIcon(pendingUri, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Called after handling so the base classes still receive every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uri that loadIcon uses when request 16 returns without RESULT_OK; null skips that retry.
     */
    public Uri pendingUri = null;

    /**
     * OK sends the edit as a broadcast and closes; Cancel closes without sending anything. The
     * icon extra is originBitmap when reset is requested and there is no component, or no
     * change_icon entry stored under IconCache2.buildKey for it; otherwise it is the bitmap
     * currently in the preview.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edit_ok) {
            final Intent resultIntent = new Intent();
            resultIntent.putExtra("icon_id", iconId);
            String name = nameEdit.getText().toString().trim();
            resultIntent.putExtra("icon_title", name);
            boolean useOrigin = false;
            if (isReset) {
                if (componentName == null) {
                    useOrigin = true;
                } else {
                    IconCache2 iconCache = IconCache2.getInstance(this);
                    String packageName = componentName.getPackageName();
                    String className = componentName.getClassName();
                    // no changed icon stored for this component
                    useOrigin = PreferenceHelper.getInstance((Context) iconCache.context)
                            .getString("change_icon", IconCache2.buildKey(packageName, className), null) == null;
                }
            }
            if (!useOrigin) {
                // Only a BitmapDrawable, or a StateListDrawable whose current state is one, yields
                // a bitmap; any other drawable sends a null icon_bitmap extra.
                Drawable drawable = iconView.getDrawable();
                Bitmap bmp = null;
                if (drawable instanceof BitmapDrawable) {
                    bmp = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof StateListDrawable) {
                    Drawable temp = drawable.getCurrent();
                    bmp = ((BitmapDrawable) temp).getBitmap();
                }
                // A bitmap wider or taller than 400 px is passed through createIconBitmap before
                // it goes into the intent.
                if (bmp != null && (bmp.getWidth() > 400 || bmp.getHeight() > 400)) {
                    bmp = WindowUtils.createIconBitmap(this, new BitmapDrawable(bmp));
                }
                resultIntent.putExtra("icon_bitmap", bmp);
            } else {
                resultIntent.putExtra("icon_bitmap", originBitmap); // use origin icon(for reset)
            }
            resultIntent.putExtra("component_name", componentName);
            resultIntent.putExtra("isApplyInDrawer", isApplyInDrawer);
            resultIntent.putExtra("isReset", isReset);
            resultIntent.putExtra("is_shortcut", isShortcut);

            resultIntent.setAction("_editinfo_action");
            // Restricting the broadcast to this package means only receivers in this app get the
            // edited icon.
            resultIntent.setPackage(getPackageName());
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendBroadcast(resultIntent);

            // The result travels only by broadcast; no setResult is made before finishing.
            finish();
        } else if (id == R.id.edit_cancel) {
            finish();
        }
    }

    /**
     * Order matters: the window is set up and the guard checked before setContentView, views are
     * bound before the extras fill them, and the picker launcher is registered last, still inside
     * onCreate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setupWindow(getWindow());
        WindowUtils.setupSystemBars(getWindow());
        ActivityGuard.check(this);
        setContentView(R.layout.edit_info_act);
        nameEdit = (EditText) findViewById(R.id.edit_icon_name);
        iconView = (ImageView) findViewById(R.id.info_icon);
        cancelButton = (Button) findViewById(R.id.edit_cancel);
        okButton = (Button) findViewById(R.id.edit_ok);
        launcherCheckBox = (CheckBox) findViewById(R.id.checkbox);
        resetCheckBox = (CheckBox) findViewById(R.id.checkbox2);
        templateList = (RecyclerView) findViewById(R.id.template_list);
        // The grid has four columns; TemplateSpanSizeLookup decides how many of them each item
        // spans.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new TemplateSpanSizeLookup(this));
        templateList.setLayoutManager(manager);

        View root = findViewById(R.id.root);
        View bottomContainer = findViewById(R.id.bottom_container);
        // The bottom container is registered in getBottomPaddingViews, the list the
        // ToolbarActivity base class provides.
        getBottomPaddingViews().add(bottomContainer);

        // input_method is the service name Context.INPUT_METHOD_SERVICE stands for.
        inputMethodManager = ((InputMethodManager) getSystemService("input_method"));
        Intent intent = getIntent();
        // A missing icon_id extra gives -1, which is sent back unchanged on OK.
        iconId = intent.getLongExtra("icon_id", -1);
        iconBitmap = intent.getParcelableExtra("icon_bitmap");
        originBitmap = intent.getParcelableExtra("origin_bitmap");
        String iconTitle = intent.getStringExtra("icon_title");
        componentName = intent.getParcelableExtra("component_name");
        int defaultDensity = LikeClickListener.defaultDensity;
        // Requires the origin_bitmap extra; its density is read here and passed to
        // LikeClickListener.
        originBitmap.getDensity();
        new LikeClickListener(this, originBitmap.getDensity());
        launcherState = intent.getBooleanExtra("launcher_state", false);
        Intent.ShortcutIconResource iconResource = intent.getParcelableExtra("icon_resource");
        isShortcut = intent.getBooleanExtra("is_shortcut", false);
        isRegularColor = intent.getBooleanExtra("is_regular_color", false);

        currentBitmap = iconBitmap;
        iconView.setImageBitmap(currentBitmap);
        nameEdit.setText(iconTitle);
        // The apply-in-drawer box is shown and checked only for an applied non-shortcut icon.
        // Otherwise it is hidden, and the reset box gets fresh wrap-content params with no right
        // margin.
        if (launcherState && !isShortcut) {
            isApplyInDrawer = true;
            launcherCheckBox.setVisibility(View.VISIBLE);
            launcherCheckBox.setChecked(true);
        } else {
            launcherCheckBox.setVisibility(View.GONE);
            LinearLayout.LayoutParams resetBoxLP = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            resetBoxLP.rightMargin = 0;
            resetCheckBox.setLayoutParams(resetBoxLP);
        }
        // The first three entries are always the same; the isRegularColor branch adds 20 more (23
        // in total), while the other branch adds 39 (42 in total).
        ArrayList<Integer> mTemplates = new ArrayList<>();
        mTemplates.add(R.drawable.template_0);
        mTemplates.add(R.drawable.icon_pack);
        mTemplates.add(R.drawable.select_pic);
        if (isRegularColor) {
            Collections.addAll(mTemplates, R.drawable.edit_info_4
                    , R.drawable.edit_info_2, R.drawable.edit_info_18, R.drawable.template_5);
            Collections.addAll(mTemplates, R.drawable.edit_info_17
                    , R.drawable.edit_info_34, R.drawable.edit_info_20, R.drawable.edit_info_3);
            Collections.addAll(mTemplates, R.drawable.edit_info_7
                    , R.drawable.template_11, R.drawable.template_12, R.drawable.template_13);
            Collections.addAll(mTemplates, R.drawable.edit_info_38
                    , R.drawable.edit_info_35, R.drawable.edit_info_36, R.drawable.template_peach);
            Collections.addAll(mTemplates, R.drawable.template_pear
                    , R.drawable.edit_info_37, R.drawable.template_shit, R.drawable.edit_info_8);
        } else {
            Collections.addAll(mTemplates, R.drawable.edit_info_1
                    , R.drawable.edit_info_2, R.drawable.edit_info_3, R.drawable.edit_info_4);
            Collections.addAll(mTemplates, R.drawable.edit_info_5
                    , R.drawable.edit_info_6, R.drawable.edit_info_7, R.drawable.edit_info_8);
            Collections.addAll(mTemplates, R.drawable.edit_info_9
                    , R.drawable.edit_info_10, R.drawable.edit_info_11, R.drawable.edit_info_12);
            Collections.addAll(mTemplates, R.drawable.edit_info_13
                    , R.drawable.edit_info_14, R.drawable.edit_info_15, R.drawable.edit_info_16);
            Collections.addAll(mTemplates, R.drawable.edit_info_17
                    , R.drawable.edit_info_18, R.drawable.edit_info_19, R.drawable.edit_info_20);
            Collections.addAll(mTemplates, R.drawable.edit_info_21
                    , R.drawable.edit_info_22, R.drawable.edit_info_23, R.drawable.edit_info_24);
            Collections.addAll(mTemplates, R.drawable.edit_info_25
                    , R.drawable.edit_info_26, R.drawable.edit_info_27, R.drawable.edit_info_28);
            Collections.addAll(mTemplates, R.drawable.edit_info_29
                    , R.drawable.edit_info_30, R.drawable.edit_info_31, R.drawable.edit_info_32);
            Collections.addAll(mTemplates, R.drawable.edit_info_33
                    , R.drawable.edit_info_34, R.drawable.edit_info_35, R.drawable.edit_info_36);
            mTemplates.add(R.drawable.edit_info_37);
            mTemplates.add(R.drawable.edit_info_38);
            mTemplates.add(R.drawable.edit_info_39);
            // move edit_info_17 to position 5 for this package
            if ("com.welrovan.android13".equals(getPackageName())) {
                mTemplates.remove((Integer)R.drawable.edit_info_17);
                mTemplates.add(5, R.drawable.edit_info_17);
            }
        }
        // Cleared and refilled in place, so the list object that listHolder holds stays the same
        // one.
        ArrayList templates = (ArrayList) listHolder.templates;
        templates.clear();
        templates.addAll(mTemplates);
        templateAdapter = new TemplateAdapter(this);
        templateList.setAdapter(templateAdapter);
        launcherCheckBox.setOnCheckedChangeListener(new com.google.android.material.chip.ApplyInDrawerListener(this, 1));
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        resetCheckBox.setOnCheckedChangeListener(new ResetCheckedListener(this));
        nameEdit.setOnFocusChangeListener(this);
        nameEdit.setSelectAllOnFocus(true);
        nameEdit.setOnEditorActionListener(this);
        nameEdit.setCustomSelectionActionModeCallback(selectionCallback);
        // OR-ing keeps the existing input type and adds no-suggestions and capitalized words.
        nameEdit.setInputType(nameEdit.getInputType()
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        nameEdit.setFocusableInTouchMode(true);
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it happens here in onCreate.
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new androidx.window.embedding.PickedIconCallback(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // delete temp icon on editinfo panel destroy.
        if (!TextUtils.isEmpty(iconPath)) {
            File file = new File(iconPath);
            if (file.exists()) {
                try {
                    file.delete();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done hides the keyboard and consumes the action; every other action falls through to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            inputMethodManager.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so it
        // runs only when focus is gained.
        if (hasFocus) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 页面onResume()和onPause()
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 页面的onResume()和onPause()
        MobclickAgent.onResume(this);
    }
}
