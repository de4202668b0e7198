import thirdparty.ThirdPartyFractalGenerator;

// prints a new random 16x16 world, one row a line
public class PrintLandscape {
	public static void main(String[] args) {
		ThirdPartyFractalGenerator world = new ThirdPartyFractalGenerator();
		for (int x = 0; x < 16; x++) {
			StringBuilder row = new StringBuilder();
			for (int y = 0; y < 16; y++) {
				row.append(world.getLandscapeAt(x, y));
			}
			System.out.println(row);
		}
	}
}
