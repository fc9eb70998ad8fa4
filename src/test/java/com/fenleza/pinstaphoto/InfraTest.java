package com.fenleza.pinstaphoto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfraTest {
	@Test
	public void appNameResolves() {
		android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
		assertEquals("Calnelix Photo", c.getString(R.string.app_name));
	}
}
