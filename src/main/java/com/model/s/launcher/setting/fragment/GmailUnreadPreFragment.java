package com.model.s.launcher.setting.fragment;

import androidx.fragment.app.Fragment;

public class GmailUnreadPreFragment extends Fragment {
}
