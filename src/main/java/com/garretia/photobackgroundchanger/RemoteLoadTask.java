package com.garretia.photobackgroundchanger;

import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.garretia.photobackgroundchanger.json.AppInfo;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;

/**
 * Downloads the promoted-apps feed from the address in R.string.apps_feed_url, keeps its text for
 * OfflineLoadTask and shows the first three apps on the home screen. A failed download or a bad
 * feed leaves the icons as they are.
 */
public class RemoteLoadTask extends AsyncTask<Void, Void, String> {

	static final String FEED_KEY = "apps_feed";
	HomeActivity activity;

	public RemoteLoadTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			InputStream in = new URL(activity.getString(R.string.apps_feed_url)).openStream();
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			String text = scanner.hasNext() ? scanner.next() : "";
			in.close();
			PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(FEED_KEY, text).apply();
			return text;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String text) {
		if (text == null) {
			return;
		}
		try {
			activity.jsonText = text;
			activity.configObject = new JSONObject(text);
			activity.appsJson = activity.configObject.getJSONArray("apps");
			for (int i = 0; i < activity.appsJson.length(); i++) {
				try {
					AppInfo ai = activity.parseAppInfo(i, activity.appsJson);
					HashMap<String, String> app = new HashMap<String, String>();
					app.put(HomeActivity.appNameKey, ai.getName());
					app.put(HomeActivity.appImageKey, ai.getImage());
					app.put(HomeActivity.appPackageKey, ai.getPackageName());
					activity.appList.add(app);
				} catch (JSONException e) {
					// an entry without every key is lost; the others still show
				}
			}
			ImageView[] icons = { activity.app1Icon, activity.app2Icon, activity.app3Icon };
			for (int i = 0; i < icons.length && i < activity.appList.size(); i++) {
				Picasso.with(activity.getApplicationContext())
						.load(activity.appList.get(i).get(HomeActivity.appImageKey)).into(icons[i]);
			}
			activity.animateAppIcons();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
