/*
 * Builds the static list of finger effect items on first use and returns that same list
 * afterwards. buildItems starts with a "none" entry without frames. It then passes each effect as
 * an icon drawable id, a name and an array of frame drawable ids. Some go straight to a FingerItem
 * constructor; others go to AppHelpers.addFingerItem together with a number and the shared list.
 * The static field holds the result, so only the first call with an empty list does the building.
 */
package finger;

import com.liveeffectlib.finger.FingerItem;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public abstract class FingerItems {
    /**
     * One mutable list is handed to every caller, so a change made through one caller's reference
     * is seen by all later calls.
     */
    public static final ArrayList items;

    static {
        items = new ArrayList();
    }

    public static ArrayList buildItems() {
        // Any non-empty list counts as built and is returned unchanged.
        if (items.size() > 0) {
            return items;
        }

        int[] el;
        // Added first with null frames, so "none" sits at index 0 ahead of every effect.
        items.add(new FingerItem(R.drawable.ic_none, "none", null));

        // The first three effects each have a single frame, the same drawable as their icon.
        el = new int[]{R.drawable.mf35_0};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf35_0, "cute3", el, 6, items);
        el = new int[]{R.drawable.mf34_0};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf34_0, "cute2", el, 6, items);
        el = new int[]{R.drawable.mf33_0};
        // Each helper call passes the icon id, the name, the frames, a number that ranges from 2
        // to 8 across the entries here, and the list.
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf33_0, "cute1", el, 2, items);

        // From here most frame arrays hold several drawables, kept in the order written.
        final int[] el2 = new int[]{R.drawable.mf32_0, R.drawable.mf32_1, R.drawable.mf32_2};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf32_0, "panda", el2, 6, items);

        final int[] el3 = new int[]{R.drawable.mf31_0, R.drawable.mf31_1, R.drawable.mf31_2};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf31_0, "footprint2", el3, 6, items);

        final int[] el4 = new int[]{R.drawable.mf30_0, R.drawable.mf30_1, R.drawable.mf30_2};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf30_0, "dog", el4, 2, items);
        final int[] el5 = new int[]{R.drawable.mf28_0, R.drawable.mf28_1, R.drawable.mf28_2};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf28_0, "footprint", el5, 6, items);
        final int[] el6 = new int[]{R.drawable.mf29_0, R.drawable.mf29_1, R.drawable.mf29_2};
        // cat, love, love2 and love3 use the three-argument constructor directly, so no number
        // goes with them.
        items.add(new FingerItem(R.drawable.mf29_0, "cat", el6));
        final int[] el7 = new int[]{R.drawable.mf1_0, R.drawable.mf1_2, R.drawable.mf1_3};
        // The icon for pig is mf1_1, which is not among its frames.
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf1_1, "pig", el7, 2, items);
        final int[] el8 = new int[]{R.drawable.mf2_0, R.drawable.mf2_2};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf2_0, "tongue", el8, 2, items);
        // This array lists mf3_1 before mf3_0; no sorting is applied to frames.
        final int[] el9 = new int[]{R.drawable.mf3_1, R.drawable.mf3_0};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf3_0, "lightning", el9, 2, items);
        final int[] el10 = new int[]{R.drawable.mf4_1, R.drawable.mf4_0};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf4_0, "sweet tube", el10, 5, items);
        final int[] el11 = new int[]{R.drawable.mf5_0, R.drawable.mf5_2};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf5_0, "emoji", el11, 2, items);
        final int[] el12 = new int[]{R.drawable.mf6_0, R.drawable.mf6_2, R.drawable.mf6_3};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf6_0, "fireworks", el12, 2, items);
        final int[] el13 = new int[]{R.drawable.mf7_0, R.drawable.mf7_2, R.drawable.mf7_3, R.drawable.mf7_4};
        items.add(new FingerItem(R.drawable.mf7_0, "love", el13));
        final int[] el14 = new int[]{R.drawable.mf8_1, R.drawable.mf8_0};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf8_0, "tree", el14, 6, items);
        final int[] el15 = new int[]{R.drawable.mf9_0, R.drawable.mf9_2, R.drawable.mf9_3, R.drawable.mf9_4};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf9_0, "sugar", el15, 2, items);
        final int[] el16 = new int[]{R.drawable.mf10_0, R.drawable.mf10_2, R.drawable.mf10_3, R.drawable.mf10_4, R.drawable.mf10_5};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf10_0, "butterfly", el16, 6, items);
        final int[] el17 = new int[]{R.drawable.mf11_0, R.drawable.mf11_2, R.drawable.mf11_3, R.drawable.mf11_4};
        items.add(new FingerItem(R.drawable.mf11_0, "love2", el17));
        final int[] el18 = new int[]{R.drawable.mf12_0, R.drawable.mf12_2, R.drawable.mf12_3};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf12_0, "cactus", el18, 2, items);
        final int[] el19 = new int[]{R.drawable.mf13_1, R.drawable.mf13_0};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf13_0, "pineapple", el19, 3, items);
        final int[] el20 = new int[]{R.drawable.mf14_2};
        // gold has one frame, mf14_2, which differs from its icon mf14_0.
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf14_0, "gold", el20, 4, items);
        final int[] el21 = new int[]{R.drawable.mf15_1, R.drawable.mf15_2, R.drawable.mf15_3, R.drawable.mf15_4, R.drawable.mf15_0, R.drawable.mf15_6};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf15_0, "money", el21, 6, items);
        final int[] el22 = new int[]{R.drawable.mf16_0, R.drawable.mf16_2, R.drawable.mf16_3};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf16_0, "shell", el22, 5, items);
        final int[] el23 = new int[]{R.drawable.mf17_0, R.drawable.mf17_2, R.drawable.mf17_3, R.drawable.mf17_4, R.drawable.mf17_5};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf17_0, "feather", el23, 6, items);
        final int[] el24 = new int[]{R.drawable.mf18_1, R.drawable.mf18_0};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf18_0, "smiley face", el24, 8, items);
        final int[] el25 = new int[]{R.drawable.mf19_1, R.drawable.mf19_2, R.drawable.mf19_3, R.drawable.mf19_4};
        // love3 shows mf19_0 as icon while its frames run from mf19_1 to mf19_4.
        items.add(new FingerItem(R.drawable.mf19_0, "love3", el25));
        final int[] el26 = new int[]{R.drawable.mf20_1, R.drawable.mf20_2, R.drawable.mf20_3, R.drawable.mf20_4};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf20_0, "lips", el26, 2, items);
        final int[] el27 = new int[]{R.drawable.mf21_0, R.drawable.mf21_2, R.drawable.mf21_3};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf21_0, "star", el27, 6, items);
        final int[] el28 = new int[]{R.drawable.mf22_0, R.drawable.mf22_2};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf22_0, "horse", el28, 7, items);
        final int[] el29 = new int[]{R.drawable.mf23_1, R.drawable.mf23_0};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf23_0, "watermelon", el29, 7, items);
        // fireworks2 has the longest sequence, eight frames, with mf24_0 in sixth place.
        final int[] el30 = new int[]{R.drawable.mf24_1, R.drawable.mf24_2, R.drawable.mf24_3, R.drawable.mf24_4, R.drawable.mf24_5, R.drawable.mf24_0, R.drawable.mf24_7, R.drawable.mf24_8};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf24_0, "fireworks2", el30, 2, items);
        final int[] el31 = new int[]{R.drawable.mf25_0, R.drawable.mf25_2};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf25_0, "glasses", el31, 2, items);
        final int[] el32 = new int[]{R.drawable.mf26_0, R.drawable.mf26_2, R.drawable.mf26_3, R.drawable.mf26_4, R.drawable.mf26_5};
        // Names are plain strings and may be all digits, as "2019" is.
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf26_0, "2019", el32, 5, items);
        final int[] el33 = new int[]{R.drawable.mf27_0, R.drawable.mf27_2};
        com.ironsource.adapters.ironsource.AppHelpers.addFingerItem(R.drawable.mf27_0, "summer", el33, 2, items);
        // The static list itself is returned, not a copy.
        return items;
    }
}
