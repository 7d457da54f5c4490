/*
 * Activity that only holds public references to a content view, two animators and a
 * GuideSetDefaultView, with no behavior of its own.
 */
package com.midelor.launcherguide;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

public class GuideSetDefaultActivity extends Activity {
    public View contentView;
    public Animator firstAnimator;
    public Animator secondAnimator;
    public GuideSetDefaultView guideView;
}
