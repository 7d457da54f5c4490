package settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class AllSupportAudioAppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dark theme is set before super.onCreate, because a theme applied after views are
        // created would not take effect.
        if (getIntent().getBooleanExtra("isDark", false)) setTheme(android.R.style.Theme_DeviceDefault);
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        // The file URI only shapes the intent matching and is never opened.
        Intent audio = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///x.mp3"), "audio/*");
        List<ResolveInfo> apps = pm.queryIntentActivities(audio, 0);
        ArrayList<CharSequence> labels = new ArrayList<>();
        // Labels are added in result order, so a list position maps straight back to an entry in
        // apps.
        for (ResolveInfo info : apps) labels.add(info.loadLabel(pm));
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent launch = pm.getLaunchIntentForPackage(apps.get(position).activityInfo.packageName);
            // Apps without a launcher entry return null, and the tap then does nothing.
            if (launch != null) startActivity(launch);
        });
        setContentView(list);
    }
}
