package com.albelio.torque.wallpapers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewFotoActivityTest
{
	private static final String ASSET = "wallpapers/teal.png";

	private ActivityController<ViewFotoActivity> start()
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewFotoActivity.class).putExtra("fileName", ASSET);
		return Robolectric.buildActivity(ViewFotoActivity.class, intent).setup().visible();
	}

	@Test
	public void runsThroughAdsAndLifecycleAndBackFinishes()
	{
		ActivityController<ViewFotoActivity> controller = start();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		controller.pause().resume();
		controller.get().onBackPressed();

		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
	}
}
