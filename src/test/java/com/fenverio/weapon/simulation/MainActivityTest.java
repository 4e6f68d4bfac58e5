/*
 * Robolectric tests check that the home screen's grid lists four categories with their names and
 * pictures. They also check that tapping a cell starts WarSound with the tapped index as the
 * "position" extra. WarSoundTest uses the static helpers to open its screens through a real tap.
 */
package com.fenverio.weapon.simulation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Taps grid cell i of a new home screen and returns the intent that it starts. */
	static Intent tapCategory(int position) {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs anything the activity posted to the main looper during setup, so the screen is
		// settled before the tap.
		shadowOf(Looper.getMainLooper()).idle();
		return tap(home, position);
	}

	static Intent tap(MainActivity home, int position) {
		GridView grid = home.findViewById(R.id.gridView1);
		// performItemClick needs a cell view, and one built by the adapter with no recycled view
		// serves. The position is passed as both index and id, since getItemId returns the
		// position.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		// getNextStartedActivity returns and removes the oldest recorded intent, so each tap in
		// the loop below reads only its own intent.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void gridShowsFourCategoriesAndOpensTheTappedOne() {
		String[] names = { "TANKS", "JETS", "GUNS", "ROCKET LUNCHER" };
		int[] images = { R.drawable.tank, R.drawable.jet, R.drawable.weapon, R.drawable.missile };
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = home.findViewById(R.id.gridView1);
		assertEquals(4, grid.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(names[i], ((TextView) cell.findViewById(R.id.grid_name)).getText().toString());
			// The picture is compared by the resource id it was created from, not by its pixels.
			assertEquals(images[i], shadowOf(((ImageView) cell.findViewById(R.id.grid_image))
					.getDrawable()).getCreatedFromResId());
			Intent opened = tap(home, i);
			assertEquals(WarSound.class.getName(), opened.getComponent().getClassName());
			assertEquals(i, opened.getIntExtra("position", -1));
		}
	}
}
