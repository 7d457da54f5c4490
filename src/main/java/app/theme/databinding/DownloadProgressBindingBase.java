/*
 * Abstract binding that holds the views of a download progress layout: a content image, a circular
 * progress bar, its container and a text label. Subclasses pass in the views already found, and
 * the base only stores them.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welrovan.theme.store.progress.CircleProgressBar;
import com.welrovan.theme.store.view.SafeImageView;

public abstract class DownloadProgressBindingBase extends ViewDataBinding {
    public final SafeImageView ivContent;
    public final CircleProgressBar pbDownloadProgress;
    public final ConstraintLayout contentLayout;
    public final TextView tvDownloadContent;

    public DownloadProgressBindingBase(Object bindingComponent, View root, SafeImageView ivContent,
            CircleProgressBar pbDownloadProgress, ConstraintLayout contentLayout, TextView tvDownloadContent) {
        // Zero local observable fields, so the base tracks no data changes and never rebinds on
        // its own.
        super(bindingComponent, root, 0);
        this.ivContent = ivContent;
        this.pbDownloadProgress = pbDownloadProgress;
        this.contentLayout = contentLayout;
        this.tvDownloadContent = tvDownloadContent;
    }
}
