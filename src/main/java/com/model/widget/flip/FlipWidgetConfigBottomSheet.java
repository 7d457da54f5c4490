/*
 * Edits the list of widgets stacked inside one flip widget, identified by flipWidgetId, from a
 * bottom sheet. The slots are kept as pairs in two parallel lists: a custom id above 0 marks a
 * widget drawn by the launcher's KK host, and 0 marks a system app widget. The constructor loads
 * the pairs from FlipWidgetView, and each add or removal writes them back with saveWidgetPairs.
 * onCreateView starts initWidgetModel, which either clones the launcher's widget model or loads it
 * in the background. configWidgetList then filters the model by span, and bindWidgetData resolves
 * each pair to a WidgetItem, rebuilds the host views and refreshes the adapter. Adding may detour
 * through a bind, configure or frame-selection activity, whose outcome comes back through
 * activityResultLauncher or frameReceiver.
 */
package com.model.widget.flip;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.activity.ComponentDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatViewInflater;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PhotoFrameStore;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.model.s.launcher.EditModePagedView;
import com.model.s.launcher.EditModeTabHost;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherAppWidgetHost;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.LauncherModel;
import com.model.s.launcher.databinding.FlipWidgetConfigLayoutBinding;
import com.model.s.launcher.databinding.FlipWidgetItemEditLayoutBinding;
import com.model.s.launcher.mode.PackageItemInfo;
import com.model.s.launcher.mode.WidgetItem;
import com.model.s.launcher.mode.WidgetsModel;
import com.model.s.widget.OSBasicWidget;
import com.model.s10.launcher.R;
import tasks.BackgroundTaskRunner;
import freestyle.widgets.WidgetDeleter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * The no-arg constructor lets the fragment framework create the sheet; an instance made that way
 * keeps flipWidgetId at 0 and never loads pairs, so configFlipWidgetViews builds no views and
 * mLayoutInflater stays null.
 */
@Keep
public class FlipWidgetConfigBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG="FlipWidgetConfig";
    private final int spanX;
    private final int spanY;
    private FlipWidgetConfigLayoutBinding binding;
    /**
     * customWidgetIds and appWidgetIds are parallel: index i of each describes the same slot, so
     * every add or remove must touch both at the same index.
     */
    private final ArrayList<Integer> customWidgetIds = new ArrayList<>();
    private final ArrayList<Integer> appWidgetIds = new ArrayList<>();
    /**
     * Host views built by configFlipWidgetViews, one per pair whose view could be created.
     */
    private final ArrayList<View> views = new ArrayList<>();
    private WidgetsModel widgetsModel;
    /**
     * Adapter position that configWidgetList scrolls to after binding; set through setCurrentPage.
     */
    private int currentPage;
    LauncherAppWidgetHost appWidgetHost;

    private final ArrayList<WidgetItem> mWidgetItemList = new ArrayList<>();
    /**
     * Records which package entry each listed item was found under; rebuilt together with
     * mWidgetItemList in bindWidgetData.
     */
    private final HashMap<WidgetItem, PackageItemInfo> mWidgetItemPackItemMap = new HashMap<>();
    private int flipWidgetId = 0;
    private final FlipConfigAdapter flipWidgetAdapter = new FlipConfigAdapter(this);
    /**
     * Given to flipWidgetContainer in onCreateView to receive picks from the widget picker.
     */
    private final FlipItemMarker selectListener = new PhotoFrameStore(this, 1);
    private final int widgetPreviewWidth;
    private final int widgetPreviewHeight;
    public boolean hadChangeWidgetColor;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Id allocated for a frame widget while its selection activity is open; -10 means none, and
     * onDestroy only releases values above 0.
     */
    private int tempAppWidgetId=-10;
    private Launcher launcher;
    public FlipWidgetConfigBottomSheet() {
        this.spanX = 1;
        this.spanY = 1;
        this.widgetPreviewWidth= 200;
        this.widgetPreviewHeight= 200;
    }
    private Context context;
    private EditModePagedView mEditModePagedView;
    private EditModeTabHost mEditModeTabHost;
    private LayoutInflater mLayoutInflater;
    /**
     * Loads the saved pairs right away, so the id lists are filled before any view exists; the
     * inflater built here uses an AppCompat light theme with a custom factory and serves the edit
     * popup.
     */
    public FlipWidgetConfigBottomSheet(Launcher launcher, int flipWidgetId, int spanX, int spanY, int widgetPreviewWidth, int widgetPreviewHeight) {
        this.context = launcher.getApplicationContext();
        this.flipWidgetId = flipWidgetId;
        this.spanX = spanX;
        this.spanY = spanY;
        this.launcher = launcher;
        this.widgetPreviewWidth = widgetPreviewWidth;
        this.widgetPreviewHeight = widgetPreviewHeight;
        this.appWidgetHost = launcher.getAppWidgetHost();
        FlipWidgetView.loadWidgetPairs(launcher, customWidgetIds, appWidgetIds, flipWidgetId);
        AppCompatViewInflater viewInflater=new AppCompatViewInflater();
        ContextThemeWrapper ctw = new ContextThemeWrapper(launcher, R.style.Theme_AppCompat_Light);
        mLayoutInflater = (LayoutInflater) ctw.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.setFactory2(new ViewInflaterFactory(viewInflater));
    }





    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance re-created through the no-arg constructor has no launcher, so it is looked
        // up from the fragment's context.
        if(launcher==null&&getContext()!=null) {
            launcher=Launcher.getLauncher(getContext());
        }

        // registerForActivityResult has to be called while the fragment is being created, before
        // it starts, which is why it sits in onCreate and not near the launch calls.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultHandler(this));

        if(context==null&&getContext()!=null) {
            context=getContext().getApplicationContext();
        }
        // One receiver listens for both actions; it is registered on the application context as
        // not exported, and onDestroy unregisters it, with errors ignored on both sides.
        frameReceiver = new WidgetActionReceiver(this);
        try {
            ContextCompat.registerReceiver(context, frameReceiver, new IntentFilter("com.model.s..rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(context, frameReceiver, new IntentFilter("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }catch (Exception ignored){}
    }
    private BroadcastReceiver frameReceiver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the launcher's context rather than the supplied inflater, so the sheet's
        // layout takes the launcher's theme.
        LayoutInflater inflate = LayoutInflater.from(launcher);
        binding=FlipWidgetConfigLayoutBinding.inflate(inflate,container,false);
        binding.flipWidgetContainer.setFlipWidgetSelect(selectListener);
        binding.widgetRv.setAdapter(flipWidgetAdapter);
        binding.widgetRv.setLongPressDragEnabled();
        binding.widgetRv.setTouchDragDirect();
        binding.widgetRv.setItemAnimator(new DefaultItemAnimator());
        binding.widgetRv.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        binding.widgetRv.setOnItemMovementListener(new FlipWidgetCallbackStub());
        binding.widgetRv.setOnItemMoveListener(new FlipWidgetItemTouchCallback(this));
        // May bind the list at once when the launcher's model is already loaded, or later once the
        // background load posts back.
        initWidgetModel();

        return binding.getRoot();
    }





    /**
     * Builds one host view per pair. A custom id above 0 goes through the KK host, with the
     * instance id passed along. Any other id goes through the system host, but only if
     * AppWidgetManager still has provider info for it. Pairs that yield no view are skipped.
     */
    public synchronized void configFlipWidgetViews() {

        views.clear();
         // A sheet without a real flip widget id builds nothing and leaves views empty.
         if(flipWidgetId>0){
             LauncherKKWidgetHost freeStyleWidgetHost= launcher.getKKWidgetHost();
             LauncherAppWidgetHost appWidgetHost= launcher.getAppWidgetHost();

             AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(launcher);
             for (int i = 0; i < appWidgetIds.size(); i++) {
                 int aId = appWidgetIds.get(i);
                 int cId = customWidgetIds.get(i);
                 FrameLayout hostView=null;
                 if (cId > 0) {
                     hostView = freeStyleWidgetHost.createView(getContext(), cId, null, aId);
                     // Spans are copied from the flip widget so the custom widget lays out at the
                     // same cell size.
                     if(hostView instanceof OSBasicWidget){
                         ((OSBasicWidget) hostView).mCellVSpan=spanY;
                         ((OSBasicWidget) hostView).mCellHSpan =spanX;

                     }

                 } else {
                     AppWidgetProviderInfo providerInfo = appWidgetManager.getAppWidgetInfo(aId);
                     if(providerInfo!=null){
                         hostView = appWidgetHost.createView(launcher, aId, providerInfo);

                     }

                 }

                 // Detaches the view from any earlier parent so it can be placed into the flip
                 // container again.
                 com.ironsource.adapters.ironsource.AppHelpers.removeFromParent(hostView);
                 if(hostView!=null){
                     views.add(hostView);
                 }

             }
         }



    }

    /**
     * Rebuilds the adapter data from the id pairs. A slot whose widget cannot be resolved leaves
     * the id lists too, so mWidgetItemList, views and the id pairs keep the same indexes.
     */
    private void bindWidgetData() {
         mWidgetItemList.clear();
         mWidgetItemPackItemMap.clear();
         // Read after filterSpanXY, so only packages with widgets that fit the flip widget's span
         // are searched.
         Set<PackageItemInfo> packageItemInfos = widgetsModel.mWidgetsList.keySet();
         for (int i = 0; i < appWidgetIds.size(); i++) {
            int aId=appWidgetIds.get(i);
            int cId=customWidgetIds.get(i);
            WidgetItem target=null;
            PackageItemInfo pkTarget=null;
            if(cId<=0){
                AppWidgetProviderInfo providerInfo = AppWidgetManager.getInstance(launcher).getAppWidgetInfo(aId);
                // The provider is gone, for example because its app was uninstalled, so this slot
                // gets no list entry.
                // Only the first package with a matching name is searched
                if(providerInfo!=null)
                find:for (PackageItemInfo pk : packageItemInfos) {
                    if(TextUtils.equals(pk.packageName,providerInfo.provider.getPackageName())){

                        ArrayList<WidgetItem> widgetsList = widgetsModel.mWidgetsList.get(pk);
                        if(widgetsList==null)break;
                        for (WidgetItem widgetItem : widgetsList) {
                            if(widgetItem.widgetInfo!=null&& providerInfo.provider.equals(widgetItem.widgetInfo.provider)){
                                target=widgetItem;
                                pkTarget=pk;
                            break find;

                            }

                        }
                        break;

                    }

                }

            }else {

                // Custom widgets are looked for only under the launcher's own package entry and
                // matched on launcherWidgetInfo.appWidgetId, which holds the kind of widget that
                // callAddWidget stored as the custom id, not an instance id.
                findCustom:for (PackageItemInfo pk : packageItemInfos) {

                    if(TextUtils.equals("com.model.s10.launcher",pk.packageName)){
                        ArrayList<WidgetItem> widgetsList = widgetsModel.mWidgetsList.get(pk);
                        if(widgetsList==null)break;
                        for (WidgetItem widgetItem : widgetsList) {
                            if(widgetItem.launcherWidgetInfo!=null&&cId==widgetItem.launcherWidgetInfo.appWidgetId){
                                target=widgetItem;
                                pkTarget=pk;
                                break findCustom;

                            }

                        }
                        break;

                    }

                }
            }
             // The pair is dropped from both lists and i is stepped back so the pair that shifts
             // into i is not skipped; with ids [5, 7, 9] and 7 unresolved, i goes from 1 back to
             // 0, and the next pass checks 9 at index 1.
             if(target==null){
                 appWidgetIds.remove(i);
                 customWidgetIds.remove(i--);
                 continue;
             }

             mWidgetItemList.add(target);
             mWidgetItemPackItemMap.put(target,pkTarget);

         }
         // Views are rebuilt only after unresolved pairs are pruned, so they are made from the
         // same pairs that now back the list.
         configFlipWidgetViews();
        flipWidgetAdapter.notifyDataSetChanged();

    }

    /**
     * With an empty launcher model the load runs off the UI thread; otherwise a clone of the model
     * is used and the list is set up right away.
     */
    private void initWidgetModel() {
        //Load configured widget
        LauncherModel model = launcher.getModel();
        if (model.getWidgetModel().isEmpty()) {
            BackgroundTaskRunner.execute(new androidx.profileinstaller.BackgroundLoadTask( 13, this,model));
        } else {
            widgetsModel = model.getWidgetModel().clone();
            configWidgetList();
        }
    }

    /**
     * When run from a background task, updateAndClone does its work there, and the list refresh is
     * posted with runOnUiThread because configWidgetList touches views.
     */
    private void runWidgetModelInit(LauncherModel model) {
        widgetsModel = model.getWidgetModel().updateAndClone(launcher);
        launcher.runOnUiThread(new androidx.appcompat.widget.WidgetRefreshTask( this,15));
    }

    private void showEditWidgetTabContainer() {
    }

    /**
     * Shows the widget picker filled from the given model, and adds a back-press callback to the
     * dialog; it needs the dialog to exist as a ComponentDialog, so it cannot be called before the
     * dialog is created.
     */
    private void showWidgetContainer(@NonNull WidgetsModel widgetsModel) {
        binding.flipWidgetContainer.addWidgets(widgetsModel);
        binding.flipWidgetContainer.setVisibility(View.VISIBLE);
        binding.flipWidgetContainer.getContentView().setVisibility(View.VISIBLE);


        ComponentDialog componentDialog = (ComponentDialog) getDialog();
        componentDialog.getOnBackPressedDispatcher().addCallback(new BackPressedHandler(this));

    }








    /**
     * An index outside the id lists is ignored. Otherwise the slot leaves the item list, both id
     * lists and views at the same index, so positions stay aligned; removing index 1 of three
     * slots leaves two, and the old index 2 becomes index 1.
     */
    private void removeWidget(int index){

        if(index<0||index>=appWidgetIds.size())return;

        int appWidgetId = appWidgetIds.get(index);

        mWidgetItemList.remove(index);
        appWidgetIds.remove(index);
        int customWidgetId = customWidgetIds.remove(index);
        views.remove(index);

        flipWidgetAdapter.notifyItemRemoved(index);

        // Only real instance ids are released from the host; for custom kinds 8091 and 8087 the
        // launcher's own stored data for that instance is deleted as well.
        if (appWidgetId > 0) {
            launcher.getAppWidgetHost().deleteAppWidgetId(appWidgetId);
            if (customWidgetId == 8091) {

                WidgetDeleter.deleteWidget(launcher, appWidgetId);
            }else if (customWidgetId == 8087) {

                new PhotoFrameStore(launcher).delete(launcher, appWidgetId);
            }
        }

        // The remaining pairs are saved in every case, so the removal survives even when no host
        // id was released.
        FlipWidgetView.saveWidgetPairs(launcher,customWidgetIds,appWidgetIds,flipWidgetId);

    }
    public int getTempAppWidgetId() {
        return tempAppWidgetId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases an id that callAddWidget allocated for frame selection, so a selection that
        // never completes leaves no allocated widget id behind.
        if(tempAppWidgetId>0&&appWidgetHost!=null){
            appWidgetHost.deleteAppWidgetId(tempAppWidgetId);
        }

        try {
            context.unregisterReceiver(frameReceiver);
        }catch (Exception ignored){}
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // design_bottom_sheet is the Material frame that holds the sheet content; giving
                // it a new background gives the sheet its rounded look.
                View frameLayout = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if(frameLayout!=null) {

                    frameLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.flip_widget_config_round_bg));
                }
            }
        }
    }
    /**
     * Hides the progress indicator, narrows the model to widgets matching spanX by spanY, binds
     * the slots and scrolls to currentPage. Any exception from binding or scrolling is swallowed,
     * so a failed bind leaves the list as it was without closing the sheet.
     */
    private void configWidgetList() {
        binding.widgetCfgProgress.setVisibility(View.GONE);
        widgetsModel.filterSpanXY(spanX,spanY);

        try {
            bindWidgetData();
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.widgetRv.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(currentPage, 0);
        }catch (Exception ignored){}


    }
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
    /**
     * Shows the edit popup anchored below root at a fixed 900 by 144 pixels; it is focusable and
     * closes on outside touches. The seven color items are gathered in order into colorTextItems.
     */
    private void showWidgetEditConfigPopup(View root, View targetWidget, int appWidgetId) {
        new ThemedContextWrapper(launcher);
        LayoutInflater inflater = mLayoutInflater;
        View popupLayout= FlipWidgetItemEditLayoutBinding.inflate(inflater,launcher.getDragLayer(),false).getRoot();
        ViewGroup.LayoutParams layoutParams = popupLayout.getLayoutParams();
        if(layoutParams==null){
            // A freshly inflated root without a parent has no layout params, so a new set is made
            // before the fixed size is applied.
            layoutParams =new ViewGroup.LayoutParams(900, 144);
        }

        layoutParams.width= 900;
        layoutParams.height= 144;
        PopupWindow popupWindow = new PopupWindow(popupLayout,layoutParams.width,layoutParams.height);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(root,0,0);
        ArrayList<View> colorTextItems=new ArrayList<>();


        colorTextItems.add(popupLayout.findViewById(R.id.widget_config_color_item1));
        colorTextItems.add(popupLayout.findViewById(R.id.widget_config_color_item2));
        colorTextItems.add(popupLayout.findViewById(R.id.widget_config_color_item3));
        colorTextItems.add(popupLayout.findViewById(R.id.widget_config_color_item4));
        colorTextItems.add(popupLayout.findViewById(R.id.widget_config_color_item5));
        colorTextItems.add(popupLayout.findViewById(R.id.widget_config_color_item6));
        colorTextItems.add(popupLayout.findViewById(R.id.widget_config_color_item7));


    }






    /**
     * Static accessors and call helpers give the companion classes in this package access to
     * private state, such as the adapter, result handler, receiver and background tasks; the lists
     * they return are the live ones, so changes through them affect the sheet directly.
     */
    static ArrayList<Integer> getAppWidgetIds(FlipWidgetConfigBottomSheet sheet) {
        return sheet.appWidgetIds;
    }

    static ArrayList<Integer> getCustomWidgetIds(FlipWidgetConfigBottomSheet sheet) {
        return sheet.customWidgetIds;
    }

    static ArrayList<View> getViews(FlipWidgetConfigBottomSheet sheet) {
        return sheet.views;
    }

    static ArrayList<WidgetItem> getWidgetItemList(FlipWidgetConfigBottomSheet sheet) {
        return sheet.mWidgetItemList;
    }

    static FlipConfigAdapter getFlipWidgetAdapter(FlipWidgetConfigBottomSheet sheet) {
        return sheet.flipWidgetAdapter;
    }

    static int getFlipWidgetId(FlipWidgetConfigBottomSheet sheet) {
        return sheet.flipWidgetId;
    }

    static Context getHostContext(FlipWidgetConfigBottomSheet sheet) {
        return sheet.context;
    }

    static FlipWidgetConfigLayoutBinding getBinding(FlipWidgetConfigBottomSheet sheet) {
        return sheet.binding;
    }

    static LayoutInflater getWidgetLayoutInflater(FlipWidgetConfigBottomSheet sheet) {
        return sheet.mLayoutInflater;
    }

    static int getWidgetPreviewWidth(FlipWidgetConfigBottomSheet sheet) {
        return sheet.widgetPreviewWidth;
    }

    static int getWidgetPreviewHeight(FlipWidgetConfigBottomSheet sheet) {
        return sheet.widgetPreviewHeight;
    }

    static int getTempAppWidgetId(FlipWidgetConfigBottomSheet sheet) {
        return sheet.tempAppWidgetId;
    }

    static void setTempAppWidgetId(FlipWidgetConfigBottomSheet sheet, int id) {
        sheet.tempAppWidgetId = id;
    }

    static void callBindWidgetData(FlipWidgetConfigBottomSheet sheet) {
        sheet.bindWidgetData();
    }

    public static void callRemoveWidget(FlipWidgetConfigBottomSheet sheet, int index) {
        sheet.removeWidget(index);
    }

    public static WidgetsModel getWidgetsModel(FlipWidgetConfigBottomSheet sheet) {
        return sheet.widgetsModel;
    }

    public static void callShowWidgetContainer(FlipWidgetConfigBottomSheet sheet, WidgetsModel widgetsModel) {
        sheet.showWidgetContainer(widgetsModel);
    }

    public static void callShowEditWidgetTabContainer(FlipWidgetConfigBottomSheet sheet) {
        sheet.showEditWidgetTabContainer();
    }

    public static void callRunWidgetModelInit(FlipWidgetConfigBottomSheet sheet, LauncherModel model) {
        sheet.runWidgetModelInit(model);
    }

    public static void callConfigWidgetList(FlipWidgetConfigBottomSheet sheet) {
        sheet.configWidgetList();
    }

    /**
     * Hides the picker and allocates a host id first. A frame widget then goes to its selection
     * activity and stops there. A system widget that may not be bound, or that needs configuring,
     * is handed to an activity and stops there too. Only when none of these apply is the pair
     * appended, saved and rebound; for example, a bindable system widget with no configure
     * activity gets its new id in appWidgetIds and 0 in customWidgetIds.
     */
    public static void callAddWidget(FlipWidgetConfigBottomSheet sheet, WidgetItem item) {
        sheet.binding.flipWidgetContainer.setVisibility(View.GONE);
        int appWidgetId = sheet.appWidgetHost.allocateAppWidgetId();
        if (item.launcherWidgetInfo != null && item.launcherWidgetInfo.appWidgetId == LauncherKKWidgetHost.RAHMEN) {
            // Kept so onDestroy can release the id if selection is abandoned; getTempAppWidgetId
            // exposes it to whoever handles the selection result.
            sheet.tempAppWidgetId = appWidgetId;
            com.model.s.widget.rahmen.SelectRahmenActivity.launch(sheet.launcher, appWidgetId, false, false);
            return;
        }
        if (item.launcherWidgetInfo == null) {
            AppWidgetProviderInfo info = item.widgetInfo;
            if (!AppWidgetManager.getInstance(sheet.launcher).bindAppWidgetIdIfAllowed(appWidgetId, info.provider)) {
                // The pair is not recorded here; the outcome of the bind request arrives at the
                // handler registered in onCreate.
                sheet.activityResultLauncher.launch(new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider));
                return;
            }
            if (info.configure != null) {
                sheet.activityResultLauncher.launch(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .setComponent(info.configure).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
                return;
            }
        }
        sheet.appWidgetIds.add(appWidgetId);
        // 0 marks a system widget, matching the cId above 0 test used when binding and building
        // views.
        sheet.customWidgetIds.add(item.launcherWidgetInfo == null ? 0 : item.launcherWidgetInfo.appWidgetId);
        FlipWidgetView.saveWidgetPairs(sheet.context, sheet.customWidgetIds, sheet.appWidgetIds, sheet.flipWidgetId);
        sheet.bindWidgetData();
    }
}
