/*
 * Tests a generator of random 16x16 landscape worlds by checking that every in-range cell gives
 * one of five symbols and out-of-range coordinates throw, that each symbol is the band of its
 * height in a grid read by reflection, and that the grid's far corner takes one of four values.
 */
package thirdparty;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ThirdPartyFractalGeneratorTest {

	// the private height grid of a generated world
	private static int[][] heights(ThirdPartyFractalGenerator world) throws Exception {
		Field grid = ThirdPartyFractalGenerator.class.getDeclaredField("heightGrid");
		// The grid is read by reflection, so setAccessible lets the test read a non-public field.
		grid.setAccessible(true);
		return (int[][]) grid.get(world);
	}

	@Test
	public void worldHasSixteenBySixteenCellsOfKnownSymbols() {
		ThirdPartyFractalGenerator world = new ThirdPartyFractalGenerator();
		for (int x = 0; x < 16; x++) {
			for (int y = 0; y < 16; y++) {
				assertTrue("cell " + x + "," + y, "Mhfo.".indexOf(world.getLandscapeAt(x, y)) >= 0);
			}
		}
		assertThrows(IndexOutOfBoundsException.class, () -> world.getLandscapeAt(16, 0));
		assertThrows(IndexOutOfBoundsException.class, () -> world.getLandscapeAt(0, 16));
	}

	@Test
	public void eachSymbolIsTheBandOfItsHeight() throws Exception {
		for (int n = 0; n < 20; n++) {
			ThirdPartyFractalGenerator world = new ThirdPartyFractalGenerator();
			int[][] grid = heights(world);
			for (int x = 0; x < 16; x++) {
				for (int y = 0; y < 16; y++) {
					int h = grid[x][y];
					// Bands are checked from highest down, so height 12 fails 15 and lands in 'h',
					// while -10 gives 'o' and -11 gives '.'.
					char band = h >= 15 ? 'M' : h >= 10 ? 'h' : h >= 7 ? 'f' : h >= -10 ? 'o' : '.';
					assertEquals("height " + h, band, world.getLandscapeAt(x, y));
				}
			}
		}
	}

	@Test
	public void farCornerComesFromTheContinentOrAnIslandPreset() throws Exception {
		Set<Integer> seen = new HashSet<>();
		// 500 worlds miss a branch with odds below 1e-30
		for (int n = 0; n < 500; n++) {
			// The grid has index 16, one past the last landscape cell.
			seen.add(heights(new ThirdPartyFractalGenerator())[16][16]);
		}
		assertEquals(Set.of(15, -30, 16, -4), seen);
	}
}
