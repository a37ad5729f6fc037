/*
 * A Robolectric test of the launch path. The package's launch intent must name Splash. Splash must
 * start HomeActivity and finish. HomeActivity, built from that started intent, must inflate its
 * buttons and have a support action bar.
 */
package com.garretia.photobackgroundchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

	@Test
	public void launcherStartsSplashWhichOpensTheHomeScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garretia.photobackgroundchanger");
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

		// setup() runs create, start and resume, so Splash must already have queued its next
		// activity when it returns.
		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		// Each id is a view the home layout must contain; a missing one fails at assertNotNull.
		for (int id : new int[] { R.id.photo, R.id.photoo, R.id.view, R.id.moreapp, R.id.app1, R.id.app2, R.id.app3 }) {
			assertNotNull(home.findViewById(id));
		}
		assertNotNull(home.getSupportActionBar());
	}
}
