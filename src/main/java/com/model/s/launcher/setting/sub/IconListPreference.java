/*
 * A list-choice dialog preference whose entries can carry icons, summaries and "isPrime" marks,
 * storing the chosen entry value as a string. The constructor reads all arrays from XML
 * attributes. showDialog or showDialogSortAndStyle builds a Material dialog over those arrays and
 * records the tapped index in mClickedDialogEntryIndex; onDialogClosed turns that index into a
 * value through the change listener and setValue, which persists it and updates the summary.
 * onBindView keeps the row view in mView so setPreviewIcon and refreshPreviewColor can redraw the
 * widget frame with the selected icon or a color swatch. Entries, values, icons, summaries and
 * primes are all read by the same position, so their arrays must line up index for index.
 */
package com.model.s.launcher.setting.sub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.model.s.launcher.IconDialogClickListener;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.theme.ThemeUtil;
import com.model.s10.launcher.R;

import guard.ActivityGuard;

import java.util.ArrayList;

/**
 * Behaves like a list preference but builds its own dialogs; entries and entry values must both be
 * set before any dialog is shown, otherwise an IllegalStateException is thrown.
 */
public class IconListPreference extends DialogPreference {
    public static final int DEFAULT_INDEX = 0;
    /**
     * When false, rows never show prime badges, even for entries marked "isPrime"; read from XML
     * with true as the default.
     */
    private boolean isEnablePrimes = true;
    /**
     * Set to true once any entry in mEntryPrimes equals "isPrime"; it turns on both badge drawing
     * and the locked-entry check on tap.
     */
    private boolean isShowPrime = false;
    /**
     * Switches showDialog from commit-on-tap to mark-on-tap, with an OK button that commits.
     */
    private boolean mShowPositiveButton = false;
    /**
     * Index into mEntryValues of the pending choice, or -1 when the current value matches no
     * entry; it is reset from mValue each time a dialog opens.
     */
    private int mClickedDialogEntryIndex;
    /**
     * Pixels per dp, used to turn dp sizes into pixels; at density 2.0 the 8dp end padding becomes
     * 16 px.
     */
    private float mDensity = 0.0f;
    private CharSequence[] mEntries;
    /**
     * One drawable per entry position, or null for no icon; the whole array is null when the XML
     * gives no icon array.
     */
    private final Drawable[] mEntryIcons;
    /**
     * Runs parallel to mEntries; the string "isPrime" at a position marks that entry as subject to
     * the ActivityGuard lock check.
     */
    private CharSequence[] mEntryPrimes;
    private CharSequence[] mEntrySummarys;
    private CharSequence[] mEntryValues;
    private String mValue;
    /**
     * The last row view bound by onBindView; preview updates do nothing until it is set.
     */
    View mView;
    /**
     * ARGB color drawn as a swatch in the widget frame; 0 means no swatch, so fully transparent
     * black can't be shown.
     */
    private int mPreviewColor = 0;
    /**
     * Positions whose icons are drawn without the theme tint, such as an icon replaced through
     * mEntryIconsChange.
     */
    private final ArrayList<Integer> changeIcons = new ArrayList<>();
    /**
     * Together with cardBottom, picks the rounded card background in onBindView.
     */
    private final boolean cardTop;
    private final boolean cardBottom;

    /**
     * Carries mValue across instance-state saves for a non-persistent preference; the value is
     * written after the superclass state and read back in the same order.
     */
    public static class SavedState extends Preference.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator() {
            public Object createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            public Object[] newArray(int i) {
                return new SavedState[i];
            }
        };

        /**
         * Null when nothing is selected; Parcel's string calls accept null.
         */
        String value;

        public SavedState(Parcel parcel) {
            super(parcel);
            this.value = parcel.readString();
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeString(this.value);
        }
    }

    public IconListPreference(Context context) {
        this(context, null);
    }

    public IconListPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The attribute indices below are positions in the IconListPreference styleable: 3
        // entries, 6 summaries, 7 entry values, 4 icon array, 5 primes, 2 primes enabled, 1 card
        // top, 0 card bottom.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet,
                                                                           com.model.s10.launcher.R.styleable.IconListPreference,
                                                                           0, 0);
        this.mEntries = obtainStyledAttributes.getTextArray(3);
        this.mEntrySummarys = obtainStyledAttributes.getTextArray(6);
        CharSequence[] charSequenceCardTop = obtainStyledAttributes.getTextArray(7);
        this.mEntryValues = charSequenceCardTop;
        TypedValue typedValue = new TypedValue();
        // getValue only reports whether the attribute exists; its resource id is then opened as a
        // typed array of drawable references.
        boolean isIcons = obtainStyledAttributes.getValue(4, typedValue);
        Drawable[] drawables = null;
        if (isIcons) {
            Resources resources = obtainStyledAttributes.getResources();
            TypedArray arrayIcons = resources.obtainTypedArray(typedValue.resourceId);
            int length = arrayIcons.length();
            drawables = new Drawable[length];
            for (int i = 0; i < length; i++) {
                int resourceId = arrayIcons.getResourceId(i, 0);
                // A resource id of 0 means the slot holds no drawable reference, so that entry
                // keeps a null icon.
                if (resourceId != 0) {
                    drawables[i] = resources.getDrawable(resourceId);
                } else {
                    drawables[i] = null;
                }
            }
            // Typed arrays are recycled after reading so their storage returns to the pool; the
            // attribute array gets the same treatment once all reads are done.
            arrayIcons.recycle();
        }

        this.mEntryIcons = drawables;
        this.mEntryPrimes = obtainStyledAttributes.getTextArray(5);
        this.isEnablePrimes = obtainStyledAttributes.getBoolean(2, true);
        this.cardTop = obtainStyledAttributes.getBoolean(1, false);
        this.cardBottom = obtainStyledAttributes.getBoolean(0, false);
        int i = 0;
        this.isShowPrime = false;
        // A single "isPrime" mark is enough: the loop stops at the first match and leaves
        // isShowPrime false if the array is null or has no mark.
        if (this.mEntryPrimes != null) {
            int i2 = i;
            while (true) {
                CharSequence[] charSequenceArr = this.mEntryPrimes;
                if (i2 >= charSequenceArr.length) {
                    break;
                } else if (charSequenceArr[i2] != null && charSequenceArr[i2].equals("isPrime")) {
                    this.isShowPrime = true;
                    break;
                } else {
                    i2++;
                }
            }
        }
        obtainStyledAttributes.recycle();
        this.mDensity = getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Replaces the widget frame's children with one ImageView showing the icon of the currently
     * persisted value. The index comes from the shared preferences under this key rather than from
     * mValue. No match (-1), or an index past the end of the icon array, leaves the image empty.
     * Icons are tinted with the theme's primary icon color unless their position is in
     * changeIcons.
     */
    private void setPreviewIcon() {
        if (this.mView == null)
            return;
        ImageView view = new ImageView(getContext());
        int dimensionPixelOffset =
                getContext().getResources()
                            .getDimensionPixelOffset(R.dimen
                                                             .icon_list_preference_preview_width);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dimensionPixelOffset,
                                                                         dimensionPixelOffset);
        LinearLayout layout2 = (LinearLayout) this.mView.findViewById(android.R.id.widget_frame);
        if (layout2 == null)
            return;
        layout2.setVisibility(View.VISIBLE);
        // Only the end padding changes, to 8dp, which is 24 px at density 3.0.
        layout2.setPadding(layout2.getPaddingLeft(), layout2.getPaddingTop(),
                           (int) (this.mDensity * 8.0f), layout2.getPaddingBottom());
        ViewGroup viewGroup = (ViewGroup) layout2;
        int childCount = viewGroup.getChildCount();
        // Clears earlier previews so that repeated binds don't stack images.
        if (childCount > 0) {
            viewGroup.removeViews(0, childCount);
        }
        viewGroup.addView(view, layoutParams);
        layout2.setMinimumWidth(0);
        int findIndexOfValue =
                findIndexOfValue(getSharedPreferences().getString(getKey(), null));
        Drawable[] drawableArr = this.mEntryIcons;
        // Example: the persisted value equals mEntryValues[2] and there are 5 icons, so the third
        // icon is shown, tinted unless position 2 is in changeIcons.
        if (!(drawableArr == null || drawableArr.length <= findIndexOfValue)) {
            if (findIndexOfValue >= 0) {
                if (!this.changeIcons.contains(findIndexOfValue)) {
                    view.setColorFilter(ThemeUtil.getIconColorPrimary(getContext()),
                                        PorterDuff.Mode.SRC_IN);
                } else {
                    view.clearColorFilter();
                }
                view.setImageDrawable(this.mEntryIcons[findIndexOfValue]);
            }
        }
    }

    /**
     * Scans from the last element down, so with duplicate values the highest index wins: values
     * {"a","b","a"} and input "a" give 2. A null input, a missing values array or no match gives
     * -1.
     */
    public int findIndexOfValue(String str) {
        if (!(str == null || this.mEntryValues == null)) {
            for (int length = this.mEntryValues.length - 1; length >= 0; length--) {
                if (this.mEntryValues[length].equals(str)) {
                    return length;
                }
            }
        }
        return -1;
    }

    public CharSequence[] getEntrySummarys() {
        return this.mEntrySummarys;
    }

    /**
     * Swaps the icon at position 6 for the given bitmap, exempts it from tinting, then redraws the
     * preview. An array of 6 or fewer icons is left unchanged. Repeated calls add 6 to changeIcons
     * again; only membership is ever checked.
     */
    public void mEntryIconsChange(BitmapDrawable bitmapDrawable) {
        if (this.mEntryIcons.length > 6) {
            this.mEntryIcons[6] = bitmapDrawable;
            this.changeIcons.add(6);
        }
        setPreviewIcon();
    }

    /**
     * Keeps the bound view for later preview updates. refreshPreviewColor runs after
     * setPreviewIcon and, when a preview color is set, clears the frame again, so the color swatch
     * replaces the icon.
     */
    public void onBindView(View view) {
        super.onBindView(view);
        this.mView = view;
        setPreviewIcon();
        refreshPreviewColor();
        // Both flags give the fully rounded card, bottom alone the bottom card, top alone the top
        // card, and neither the middle card.
        int i = this.cardBottom ? this.cardTop ? R.drawable.pref_card_style_full :
                R.drawable.pref_card_style_bottom : this.cardTop ? R.drawable.pref_card_style_top :
                R.drawable.pref_card_style_middle;

        view.setBackgroundResource(i);
        Drawable background = view.getBackground();
        // Tinting through SRC_IN keeps the card's shape but replaces its color with the theme
        // color.
        if (background != null) {
            background.setColorFilter(new PorterDuffColorFilter(ThemeUtil.getColorAttr(getContext()),
                                                                PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Commits only when the dialog closed positively and a valid index was chosen; index -1, from
     * a value with no matching entry and no tap, changes nothing. The change listener may veto the
     * new value, in which case it is neither stored nor shown.
     */
    public void onDialogClosed(boolean z) {
        super.onDialogClosed(z);
        if (z && this.mClickedDialogEntryIndex >= 0 && this.mEntryValues != null) {
            String charSequence = this.mEntryValues[this.mClickedDialogEntryIndex].toString();
            if (callChangeListener(charSequence) && charSequence != null) {
                setValue(charSequence);
            }
        }
    }

    /**
     * The XML default value is read as a string, matching the string values this preference
     * stores.
     */
    public Object onGetDefaultValue(TypedArray typedArray, int i) {
        return typedArray.getString(i);
    }

    /**
     * Used on the framework's own dialog path: it preselects the current value's position and
     * removes the positive button.
     */
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        if (this.mEntries == null || this.mEntryValues == null) {
            throw new IllegalStateException(
                    "ListPreference requires an entries array and an entryValues array.");
        }
        this.mClickedDialogEntryIndex = findIndexOfValue(this.mValue);
        builder.setSingleChoiceItems(new CustomList(this, 1), this.mClickedDialogEntryIndex,
                                     new CustomListListener(this, 1));
        builder.setPositiveButton(null, null);
    }

    /**
     * Only an exact SavedState, not a subclass or other state, is unpacked; anything else,
     * including null, goes to the superclass untouched.
     */
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable == null || !parcelable.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        setValue(savedState.value);
    }

    /**
     * A persistent preference already has its value in storage, so only non-persistent ones wrap
     * mValue in a SavedState.
     */
    public Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        if (isPersistent()) {
            return onSaveInstanceState;
        }
        SavedState savedState = new SavedState(onSaveInstanceState);
        savedState.value = this.mValue;
        return savedState;
    }

    public void onSetInitialValue(boolean z, Object obj) {
        // When restoring, the persisted string is read with the current mValue as fallback;
        // otherwise the XML default from onGetDefaultValue is used as a String.
        setValue(z ? getPersistedString(this.mValue) : (String) obj);
    }

    /**
     * Replaces the widget frame's contents with a rounded swatch of mPreviewColor; nothing happens
     * when the color is 0 or no view is bound.
     */
    public void refreshPreviewColor() {
        LinearLayout layout;

        if (this.mPreviewColor != 0) {
            View view = this.mView;
            if (view != null && (layout = (LinearLayout) view.findViewById(android.R.id.widget_frame)) != null) {
                layout.setVisibility(View.VISIBLE);
                layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(),
                                   (int) (this.mDensity * 8.0f), layout.getPaddingBottom());
                layout.removeAllViews();
                ImageView imageView = new ImageView(getContext());
                // Sizes scale with density: at 2.0 the swatch is 62 px square with a 10 px corner
                // radius.
                int width = (int) (this.mDensity * 31.0f);
                layout.addView(imageView,
                               new ViewGroup.LayoutParams(width, width));
                layout.setMinimumWidth(0);
                imageView.setBackgroundDrawable(
                        new com.android.colorpicker.RoundedColorDrawable((int) (this.mDensity * 5.0f), 0));
                imageView.setImageDrawable(new ColorDrawable(this.mPreviewColor));
            }
        }
    }

    /**
     * Takes an array resource id and loads its texts; these positions must line up with the values
     * given to setEntryValues.
     */
    public void setEntries(int i) {
        this.mEntries = getContext().getResources().getTextArray(i);
    }

    public void setEntryPrimes(CharSequence[] charSequenceArr) {
        this.mEntryPrimes = charSequenceArr;
    }

    public void setEntrySummarys(CharSequence[] charSequenceArr) {
        this.mEntrySummarys = charSequenceArr;
    }

    public void setEntryValues(int i) {
        this.mEntryValues = getContext().getResources().getTextArray(i);
    }

    /**
     * A one-way switch that affects only dialogs opened with showDialog afterwards.
     */
    public void setShowPositiveButton() {
        this.mShowPositiveButton = true;
    }

    /**
     * Stores the value in memory and in persistent storage, then sets the summary to the matching
     * entry label. Example: value "b" with values {"a","b"} and entries {"One","Two"} sets the
     * summary to "Two"; a value with no match, including null, leaves the summary unchanged.
     */
    public void setValue(String str) {
        this.mValue = str;
        persistString(str);
        int findIndexOfValue = findIndexOfValue(this.mValue);
        if (findIndexOfValue >= 0) {
            CharSequence[] charSequenceArr = this.mEntries;
            if (findIndexOfValue < charSequenceArr.length) {
                setSummary(charSequenceArr[findIndexOfValue]);
            }
        }
    }

    /**
     * Takes effect on the next bind or refreshPreviewColor call; 0 turns the swatch off.
     */
    public void setmPreviewColor(int i) {
        this.mPreviewColor = i;
    }

    /**
     * Builds and shows a Material single-choice dialog over the entries instead of the framework's
     * dialog. The preference itself is the dismiss listener, so closing the dialog reaches
     * onDialogClosed, which gets a positive result only when the last recorded button is -1
     * (positive).
     */
    public void showDialog(Bundle bundle) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder;
        if (this.mEntries == null || this.mEntryValues == null) {
            throw new IllegalStateException(
                    "ListPreference requires an entries array and an entryValues array.");
        }
        // If the current theme already defines a Material alert dialog theme, the builder uses it;
        // otherwise the rounded dialog style is supplied.
        if (getContext().getTheme().resolveAttribute(R.attr.materialAlertDialogTheme, new TypedValue(), true)) {
            materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getContext());
        } else {
            materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getContext(),
                                                                        R.style.LibTheme_MD_Dialog_Round);
        }
        // Preselects the current value's row; -1 leaves every row unchecked.
        this.mClickedDialogEntryIndex = findIndexOfValue(this.mValue);

        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mEntries.length;
            }

            @Override
            public Object getItem(int index) {
                return mEntries[index];
            }

            @Override
            public long getItemId(int index) {
                return index;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                View view2;
                // convertView is reused when given, so a row may arrive with its views still in
                // the state left by an earlier position.
                if (view == null) {
                    view2 = LayoutInflater.from(getContext())
                            .inflate(R.layout.summary_listview_row, viewGroup, false);
                } else {
                    view2 = view;
                }
                ImageView iconView = (ImageView) view2.findViewById(R.id.iconId);
                TextView textView = (TextView) view2.findViewById(R.id.titleId);
                TextView textView2 = (TextView) view2.findViewById(R.id.summaryId);
                CheckedTextView checkedTextView = (CheckedTextView) view2.findViewById(R.id.checkboxId);
                ImageView listPrime = view2.findViewById(R.id.list_prime);
                ImageView prime = view2.findViewById(R.id.prime);
                if (textView != null) {
                    if (mEntryIcons == null) {
                        iconView.setVisibility(View.GONE);
                    } else {
                        Drawable iconDrawable = null;
                        // A missing or out-of-range icon gives an empty image rather than an
                        // exception.
                        if (mEntryIcons.length > i && mEntryIcons[i] != null) {
                            iconDrawable = mEntryIcons[i];
                        }
                        iconView.setImageDrawable(iconDrawable);
                        if (changeIcons.contains(i)) {
                            iconView.clearColorFilter();
                        } else {
                            iconView.setColorFilter(
                                    ThemeUtil.getIconColorPrimary(getContext()),
                                    PorterDuff.Mode.SRC_IN);
                        }
                    }

                    textView.setText(mEntries[i]);
                    if (mEntrySummarys == null) {
                        textView2.setVisibility(View.GONE);
                    } else {
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setText(mEntrySummarys[i]);
                    }
                    // Badges appear only when some entry is marked, the primes array exists and
                    // primes are enabled. A marked entry whose label equals the custom-sort string
                    // shows the prime view, other marked entries show the list_prime view, and
                    // unmarked entries hide both.
                    if (((IconListPreference) IconListPreference.this).isShowPrime && mEntryPrimes != null) {
                        if (mEntryPrimes[i] == null || !mEntryPrimes[i].equals("isPrime") || !isEnablePrimes) {
                            if (isEnablePrimes) {
                                listPrime.setVisibility(View.GONE);
                                prime.setVisibility(View.GONE);
                            } else {
                                prime.setVisibility(View.GONE);
                                listPrime.setVisibility(View.GONE);
                            }
                        } else if (textView.getText().equals(getContext().getResources().getString(R.string.sort_style_custom))) {
                            listPrime.setVisibility(View.GONE);
                            prime.setVisibility(View.VISIBLE);
                        } else {
                            listPrime.setVisibility(View.VISIBLE);
                        }
                    } else {
                        prime.setVisibility(View.GONE);
                        listPrime.setVisibility(View.GONE);
                    }
                    // The check mark follows mClickedDialogEntryIndex, so in OK-button mode a tap
                    // followed by notifyDataSetChanged moves it.
                    checkedTextView.setChecked(mClickedDialogEntryIndex == i);
                }
                return view2;
            }
        };

        materialAlertDialogBuilder.setSingleChoiceItems(adapter, this.mClickedDialogEntryIndex,
                                                        (dialogInterface, i) -> {
            // A marked entry tapped while ActivityGuard reports prime as locked is ignored: the
            // dialog stays open and the pending index is unchanged. The context must be an
            // Activity for this cast.
            if (isShowPrime) {
                CharSequence[] charSequenceArr = this.mEntryPrimes;
                if (charSequenceArr != null && charSequenceArr[i] != null && charSequenceArr[i].equals(
                        "isPrime") && ActivityGuard.isPrimeLocked((Activity) getContext())) {
                    return;
                }
            } else {
                CharSequence[] charSequenceArr;
                CharSequence[] charSequenceArr2 = this.mEntryPrimes;
                if (!(charSequenceArr2 == null || !"isPrime".equals(charSequenceArr2[i]) || (charSequenceArr = this.mEntries) == null || charSequenceArr[i].toString().isEmpty())) {
                    // Results are not used; only the calls themselves remain.
                    getKey();
                    this.mEntries[i].toString();
                    getContext();
                    CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
                }
            }
            // Without an OK button the tap commits at once: onClick records -1 as the clicked
            // button, and dismissal calls onDialogClosed through the dismiss listener. With an OK
            // button only the list is redrawn, so the check mark moves.
            this.mClickedDialogEntryIndex = i;
            if (this.mShowPositiveButton) {
                adapter.notifyDataSetChanged();
            } else {
                this.onClick(null, -1);
                dialogInterface.dismiss();
            }

        });

        materialAlertDialogBuilder.setTitle(getDialogTitle()).setOnDismissListener(this)
                .setMessage(getDialogMessage())
                .setNegativeButton(R.string.cancel, new CancelListener());
        if (this.mShowPositiveButton) {
            materialAlertDialogBuilder
                    .setPositiveButton(R.string.ok, new PositiveButtonListener(this, 0));
        }

        // When the builder's background is a MaterialShapeDrawable, its corners are set to the
        // card radius; any other background keeps its shape.
        Drawable mDrawable = materialAlertDialogBuilder.getBackground();
        if (mDrawable instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) mDrawable;
            float radius = getContext().getResources().getDimension(R.dimen.card_round_corner);
            shapeDrawable.setCornerSize(radius);
        }

        materialAlertDialogBuilder.show();
        // Records -2 (negative) as the starting button after showing, so a dismissal without a tap
        // or OK, such as back or cancel, closes without committing.
        this.onClick(null, -2);
    }

    /**
     * Uses the same rows and locked-entry check as showDialog, but as a plain item list with no
     * single-choice mode and no OK button, whatever setShowPositiveButton says. No dismiss
     * listener is set, so a tap commits by calling onDialogClosed(true) directly after dismissing.
     */
    public void showDialogSortAndStyle() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder;
        if (this.mEntries == null || this.mEntryValues == null) {
            throw new IllegalStateException(
                    "ListPreference requires an entries array and an entryValues array.");
        }
        if (getContext().getTheme().resolveAttribute(R.attr.materialAlertDialogTheme, new TypedValue(), true)) {
            materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getContext());
        } else {
            materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getContext(),
                                                                        R.style.LibTheme_MD_Dialog_Round);
        }
        // Here this index only drives the check marks drawn by the row adapter until a tap
        // replaces it.
        this.mClickedDialogEntryIndex = findIndexOfValue(this.mValue);

        ListAdapter listAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mEntries.length;
            }

            @Override
            public Object getItem(int i) {
                return mEntries[i];
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                View view2;
                if (view == null) {
                    view2 = LayoutInflater.from(getContext())
                            .inflate(R.layout.summary_listview_row, viewGroup, false);
                } else {
                    view2 = view;
                }
                ImageView iconView = (ImageView) view2.findViewById(R.id.iconId);
                TextView textView = (TextView) view2.findViewById(R.id.titleId);
                TextView textView2 = (TextView) view2.findViewById(R.id.summaryId);
                CheckedTextView checkedTextView = (CheckedTextView) view2.findViewById(R.id.checkboxId);
                ImageView listPrime = view2.findViewById(R.id.list_prime);
                ImageView prime = view2.findViewById(R.id.prime);
                if (textView != null) {
                    if (mEntryIcons == null) {
                        iconView.setVisibility(View.GONE);
                    } else {
                        Drawable iconDrawable = null;
                        if (mEntryIcons.length > i && mEntryIcons[i] != null) {
                            iconDrawable = mEntryIcons[i];
                        }
                        iconView.setImageDrawable(iconDrawable);
                        if (changeIcons.contains(i)) {
                            iconView.clearColorFilter();
                        } else {
                            iconView.setColorFilter(
                                    ThemeUtil.getIconColorPrimary(getContext()),
                                    PorterDuff.Mode.SRC_IN);
                        }
                    }

                    textView.setText(mEntries[i]);
                    if (mEntrySummarys == null) {
                        textView2.setVisibility(View.GONE);
                    } else {
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setText(mEntrySummarys[i]);
                    }
                    if (((IconListPreference) IconListPreference.this).isShowPrime && mEntryPrimes != null) {
                        if (mEntryPrimes[i] == null || !mEntryPrimes[i].equals("isPrime") || !isEnablePrimes) {
                            if (isEnablePrimes) {
                                listPrime.setVisibility(View.GONE);
                                prime.setVisibility(View.GONE);
                            } else {
                                prime.setVisibility(View.GONE);
                                listPrime.setVisibility(View.GONE);
                            }
                        } else if (textView.getText().equals(getContext().getResources().getString(R.string.sort_style_custom))) {
                            listPrime.setVisibility(View.GONE);
                            prime.setVisibility(View.VISIBLE);
                        } else {
                            listPrime.setVisibility(View.VISIBLE);
                        }
                    } else {
                        prime.setVisibility(View.GONE);
                        listPrime.setVisibility(View.GONE);
                    }
                    checkedTextView.setChecked(mClickedDialogEntryIndex == i);
                }
                return view2;
            }
        };

        DialogInterface.OnClickListener listener = (dialogInterface, i) -> {

                // Locked marked entries are ignored here too, leaving the dialog open.
                if (isShowPrime) {
                    CharSequence[] charSequenceArr = this.mEntryPrimes;
                    if (charSequenceArr != null && charSequenceArr[i] != null && charSequenceArr[i].equals(
                            "isPrime") && ActivityGuard.isPrimeLocked((Activity) getContext())) {
                        return;
                    }
                } else {
                    CharSequence[] charSequenceArr;
                    CharSequence[] charSequenceArr2 = this.mEntryPrimes;
                    if (!(charSequenceArr2 == null || !"isPrime".equals(charSequenceArr2[i]) || (charSequenceArr = this.mEntries) == null || charSequenceArr[i].toString().isEmpty())) {
                        // Results are not used; only the calls themselves remain.
                        getKey();
                        this.mEntries[i].toString();
                        getContext();
                        CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
                    }
                }

                // The index is stored first so that onDialogClosed reads the tapped position;
                // onClick(null, -1) records the positive button before closing.
                this.mClickedDialogEntryIndex = i;
                this.onClick(null, -1);
                dialogInterface.dismiss();
                this.onDialogClosed(true);

        };
        materialAlertDialogBuilder.setAdapter(listAdapter, listener)
                .setTitle(getDialogTitle()).setMessage(getDialogMessage())
                .setNegativeButton(R.string.cancel, new IconDialogClickListener(1));

        Drawable mDrawable = materialAlertDialogBuilder.getBackground();
        if (mDrawable instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) mDrawable;
            float radius = getContext().getResources().getDimension(R.dimen.card_round_corner);
            shapeDrawable.setCornerSize(radius);
        }

        materialAlertDialogBuilder.show();
        // Records -2 as the clicked button after showing, as showDialog does.
        this.onClick(null, -2);
    }

    /**
     * Returns the stored array itself, so changes made by the caller alter this preference's
     * entries.
     */
    public CharSequence[] getEntries() {
        return mEntries;
    }

    /**
     * Returns the stored array itself; positions must stay aligned with getEntries for lookups and
     * summaries to match.
     */
    public CharSequence[] getEntryValues() {
        return mEntryValues;
    }
}
