/*
 * A Handler whose behaviour is fixed by the mode chosen at construction. Mode 0 applies a float
 * alpha from message 1 to the window of a NewThemeTabActivity's parent activity. Mode 1 forwards
 * each message to a wrapped Handler. Any other mode drives a MainActivity feedback screen through
 * message codes 100, 200 and 300. The one-argument constructor selects mode 1, and the
 * two-argument constructor takes the mode from its caller, who must pass an activity of the type
 * that mode casts to.
 */
package app.theme.wallpaper;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.feedback_client.MainActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.model.s10.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import common.AdCallback;
import feedback.FeedbackRecord;
import settings.ProtectionSettings;

public final class SwitchableHandler extends Handler {

	public final Object target;
	public final int mode;

	public SwitchableHandler(Handler insideHandler) {
		super();
		mode = 1;
		target = insideHandler;
	}

	public SwitchableHandler(AppCompatActivity parent, int kind) {
		super();
		mode = kind;
		target = parent;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (mode) {
		case 0:
			if (msg.what == 1) {
				NewThemeTabActivity activity = (NewThemeTabActivity) this.target;
				// msg.obj must hold a boxed Float; anything else fails on the cast or the
				// unboxing.
				float f = (float) msg.obj;
				WindowManager.LayoutParams lp = activity.getParent().getWindow().getAttributes();
				lp.alpha = f;
				activity.getParent().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				// Changes made to the attributes object take effect on the window only once
				// setAttributes is called with it.
				activity.getParent().getWindow().setAttributes(lp);
			}
			break;
		case 1:
			try {
				Handler insideHandler = (Handler) target;
				// A BadTokenException thrown by the wrapped handler is swallowed, so that message
				// is simply dropped.
				insideHandler.handleMessage(msg);
			} catch (WindowManager.BadTokenException e) {
			}

			break;
		default:
			int m = msg.what;
			MainActivity activity = (MainActivity) target;
			switch (m) {
			// Code 100 means a successful submission. A record is built with the current local
			// time and the submitted content, marked as from the user, and put at the top of the
			// list. The draft cache and the input form are then reset.
			case 100:
				activity.progressDialog.cancel();

				activity.typeGroup.clearCheck();

				ProtectionSettings
						.makeToast(activity, 0,
								activity.getResources().getString(R.string.feedback_succeed))
						.show();

				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				activity.record = new FeedbackRecord();
				activity.record.time = sDateFormat.format(new Date());
				activity.record.content = activity.feedbackContent;
				activity.record.type = 0;
				activity.record.fromUser = true;
				// Index 0 keeps the newest record first in the list.
				activity.records.add(0, activity.record);
				activity.prefsEditor.putString("content_cache", "");
				activity.prefsEditor.commit();
				activity.contentEdit.setText("");
				activity.addImageText.setText(activity.getResources().getString(R.string.feedback_add_image));
				activity.imagePreview.setVisibility(View.GONE);
				activity.addImageIcon.setVisibility(View.VISIBLE);
				activity.addImageButton.setClickable(true);
				activity.recordAdapter.notifyDataSetChanged();
				break;
			// Code 200 means a failed submission: the typed content is written back to the draft
			// cache so it can be restored later.
			case 200:
				activity.progressDialog.cancel();
				ProtectionSettings.makeToast(activity,
						0, activity.getResources().getString(R.string.feedback_fail)).show();
				activity.prefsEditor.putString("content_cache", activity.feedbackContent);
				activity.prefsEditor.commit();
				break;
			case 300:
				// Code 300 appends the parsed history records. Null or empty history adds nothing,
				// but the list is still refreshed.
				if (activity.historyData != null && !activity.historyData.equals("")) {
					activity.records.addAll(AdCallback.parseFeedbackList(activity.historyData));
				}
				activity.recordAdapter.notifyDataSetChanged();
				break;
			}
			// Every message in this mode, including unknown codes, is also passed to the base
			// Handler.
			super.handleMessage(msg);
			break;
		}
	}

}
