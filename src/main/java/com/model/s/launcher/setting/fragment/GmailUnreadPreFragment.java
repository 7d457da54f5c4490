package com.model.s.launcher.setting.fragment;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.PermissionHelper;
import com.model.s10.launcher.R;

/** The Gmail unread setting: asks Gmail's permission, then the account whose inbox count the Gmail icon shows. */
public class GmailUnreadPreFragment extends Fragment {
    private static final String[] PERMISSIONS = {"com.google.android.gm.permission.READ_CONTENT_PROVIDER", Manifest.permission.GET_ACCOUNTS};
    private static final int REQUEST_ACCOUNT = 2002;
    private TextView mAccountView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mAccountView = new TextView(inflater.getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mAccountView.setPadding(padding, padding, padding, padding);
        mAccountView.setOnClickListener(v -> chooseAccount());
        showAccount();
        return mAccountView;
    }

    private SharedPreferences prefs() {
        return requireContext().getSharedPreferences(Launcher.PREFS_NAME, Activity.MODE_PRIVATE);
    }

    private void showAccount() {
        String account = prefs().getString("pref_gmail_unread_account", null);
        mAccountView.setText(account == null ? getString(R.string.gmail_unread_choose_account) : account);
    }

    private void chooseAccount() {
        if (PermissionHelper.checkGmailContentProvider(requireActivity()) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestGmailPermissions(this, PERMISSIONS);
            return;
        }
        startActivityForResult(PermissionHelper.newGmailAccountChooserIntent(new String[]{"com.google"}), REQUEST_ACCOUNT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) chooseAccount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ACCOUNT || resultCode != Activity.RESULT_OK || data == null) return;
        prefs().edit().putString("pref_gmail_unread_account", data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)).apply();
        showAccount();
    }
}
