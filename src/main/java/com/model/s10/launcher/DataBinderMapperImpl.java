package com.model.s10.launcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.databinding.ItemIconTextBinding;
import app.theme.databinding.MainTabBinding;
import app.theme.databinding.PhotoToolbarBinding;
import app.theme.databinding.ThemeDetailBinding;
import app.theme.databinding.WallpaperItemBinding;
import app.theme.databinding.WallpaperListBinding;

import com.model.s.launcher.databinding.ActivitySettingChooseBindingImpl;
import com.model.s.launcher.databinding.ClockFreeStyleTextClockLayoutBindingImpl;
import com.model.s.launcher.databinding.ClockThemeListViewBindingImpl;
import com.model.s.launcher.databinding.ClockWidgetIos4x2BindingImpl;
import com.model.s.launcher.databinding.ClockWidgetIos4x4BindingImpl;
import com.model.s.launcher.databinding.ClockWidgetIosBindingImpl;
import com.model.s.launcher.databinding.CustomCalendarLayoutBindingImpl;
import com.model.s.launcher.databinding.CustomTextClockLayoutBindingImpl;
import com.model.s.launcher.databinding.CustomWidgetImageViewChildBindingImpl;
import com.model.s.launcher.databinding.CustomWidgetShapeImageViewChildBindingImpl;
import com.model.s.launcher.databinding.CustomWidgetTextClockChildBindingImpl;
import com.model.s.launcher.databinding.CustomWidgetTextViewChildBindingImpl;
import com.model.s.launcher.databinding.DownloadProgressContentDialogBindingImpl;
import com.model.s.launcher.databinding.FlipWidgetAddBindingImpl;
import com.model.s.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.model.s.launcher.databinding.PrimeGuideActivityBindingImpl;

import databinding.ThemeItemBinding;
import databinding.ThemePreviewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String[] NAMES = {
        "activity_setting_choose",
        "clock_free_style_text_clock_layout",
        "clock_theme_list_view",
        "clock_widget_ios_4x2",
        "clock_widget_ios_4x4",
        "custom_calendar_layout",
        "custom_text_clock_layout",
        "custom_widget_image_view_child",
        "custom_widget_shape_image_view_child",
        "custom_widget_text_clock_child",
        "custom_widget_text_view_child",
        "download_progress_content_dialog",
        "flip_widget_add",
        "flip_widget_item_edit_layout",
        "item_icon_text",
        "simple_store_layout",
        "photo_toolbar",
        "theme_preview_layout",
        "wallpaper_feed_item_view",
        "wallpaper_list",
        "edit_widget_theme_item",
        "frame_widget_edit_main_layout",
        "prime_guide_activity",
        "theme_latest_view_item",
        "theme_feed_view",
        "detail_title_bar_layout",
        "theme_detail_layout",
        "clock_widget_ios"
    };
    private static final List<BiFunction<View, DataBindingComponent, ViewDataBinding>> BINDINGS = List.of(
        ActivitySettingChooseBindingImpl::new,
        ClockFreeStyleTextClockLayoutBindingImpl::new,
        ClockThemeListViewBindingImpl::new,
        ClockWidgetIos4x2BindingImpl::new,
        ClockWidgetIos4x4BindingImpl::new,
        CustomCalendarLayoutBindingImpl::new,
        CustomTextClockLayoutBindingImpl::new,
        CustomWidgetImageViewChildBindingImpl::new,
        CustomWidgetShapeImageViewChildBindingImpl::new,
        CustomWidgetTextClockChildBindingImpl::new,
        CustomWidgetTextViewChildBindingImpl::new,
        DownloadProgressContentDialogBindingImpl::new,
        FlipWidgetAddBindingImpl::new,
        FlipWidgetItemEditLayoutBindingImpl::new,
        ItemIconTextBinding::new,
        MainTabBinding::new,
        PhotoToolbarBinding::new,
        ThemeDetailBinding::new,
        WallpaperItemBinding::new,
        WallpaperListBinding::new,
        ThemeItemBinding::new,
        ThemePreviewBinding::new,
        PrimeGuideActivityBindingImpl::new,
        app.theme.databinding.ThemeItemHolder::new,
        app.theme.databinding.ThemeFeedViewBinding::new,
        app.theme.databinding.DetailTitleBarBinding::new,
        app.theme.databinding.ThemeDetailBinding2::new);
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(NAMES.length);

    static {
        LAYOUT_IDS.put(R.layout.activity_setting_choose, 1);
        LAYOUT_IDS.put(R.layout.clock_free_style_text_clock_layout, 2);
        LAYOUT_IDS.put(R.layout.clock_theme_list_view, 3);
        LAYOUT_IDS.put(R.layout.clock_widget_ios_4x2, 4);
        LAYOUT_IDS.put(R.layout.clock_widget_ios_4x4, 5);
        LAYOUT_IDS.put(R.layout.custom_calendar_layout, 6);
        LAYOUT_IDS.put(R.layout.custom_text_clock_layout, 7);
        LAYOUT_IDS.put(R.layout.custom_widget_image_view_child, 8);
        LAYOUT_IDS.put(R.layout.custom_widget_shape_image_view_child, 9);
        LAYOUT_IDS.put(R.layout.custom_widget_text_clock_child, 10);
        LAYOUT_IDS.put(R.layout.custom_widget_text_view_child, 11);
        LAYOUT_IDS.put(R.layout.download_progress_content_dialog, 12);
        LAYOUT_IDS.put(R.layout.flip_widget_add, 13);
        LAYOUT_IDS.put(R.layout.flip_widget_item_edit_layout, 14);
        LAYOUT_IDS.put(R.layout.item_icon_text, 15);
        LAYOUT_IDS.put(R.layout.simple_store_layout, 16);
        LAYOUT_IDS.put(R.layout.photo_toolbar, 17);
        LAYOUT_IDS.put(R.layout.theme_preview_layout, 18);
        LAYOUT_IDS.put(R.layout.wallpaper_feed_item_view, 19);
        LAYOUT_IDS.put(R.layout.wallpaper_list, 20);
        LAYOUT_IDS.put(R.layout.edit_widget_theme_item, 21);
        LAYOUT_IDS.put(R.layout.frame_widget_edit_main_layout, 22);
        LAYOUT_IDS.put(R.layout.prime_guide_activity, 23);
        LAYOUT_IDS.put(R.layout.theme_latest_view_item, 24);
        LAYOUT_IDS.put(R.layout.theme_feed_view, 25);
        LAYOUT_IDS.put(R.layout.detail_title_bar_layout, 26);
        LAYOUT_IDS.put(R.layout.theme_detail_layout, 27);
        LAYOUT_IDS.put(R.layout.clock_widget_ios, 28);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int local = LAYOUT_IDS.get(layoutId);
        if (local <= 0 || local > BINDINGS.size()) {
            return null;
        }
        checkTag(view, local);
        return BINDINGS.get(local - 1).apply(view, component);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) != NAMES.length) {
            return null;
        }
        checkTag(views[0], NAMES.length);
        return new ClockWidgetIosBindingImpl(component, views);
    }

    private static void checkTag(View view, int local) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + NAMES[local - 1] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + NAMES[local - 1] + " is invalid. Received: " + tag);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; tag != null && i < LAYOUT_IDS.size(); i++) {
            if (tag.equals("layout/" + NAMES[LAYOUT_IDS.valueAt(i) - 1] + "_0")) {
                return LAYOUT_IDS.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>();
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.midelor.wallpaperwall.DataBinderMapperImpl());
        result.add(new com.welrovan.editlib.DataBinderMapperImpl());
        result.add(new com.welrovan.select.DataBinderMapperImpl());
        result.add(new com.welrovan.select.list.DataBinderMapperImpl());
        result.add(new com.welrovan.toolboxlib.DataBinderMapperImpl());
        result.add(new com.model.s.launcher.databinding.MarqueeChildBinderMapper());
        return result;
    }
}
