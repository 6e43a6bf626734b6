package com.android.qqxd.loan;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The raw resource numbers that the code uses still name their resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceNumbersTest {

	@Test
	public void pinnedLayoutAndViewNumbersResolve() {
		Application app = RuntimeEnvironment.getApplication();
		// ApplyActivity: setContentView(2130903044), findViewById(2131296382)
		View root = LayoutInflater.from(app).inflate(2130903044, null);
		assertTrue(root.findViewById(2131296382) instanceof TextView);
		assertTrue(app.getResources().getStringArray(2131099650).length > 0);
	}
}
