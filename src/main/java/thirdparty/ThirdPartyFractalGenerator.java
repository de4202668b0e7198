/*
 * Builds a random 16x16 map of terrain symbols by midpoint displacement on a 17x17 integer height
 * grid, then maps each height to a character by thresholds. The constructor fills the map once,
 * and getLandscapeAt reads it with x as row and y as column. Corners are seeded either as one
 * continent (15% chance) or from one of three 3x3 island presets, then recursively subdivided.
 */
package thirdparty;

public class ThirdPartyFractalGenerator {
	
	private String[] landscape;
	
	/**
	 * Heights below sealevel map to '.'.
	 */
	final int sealevel = -10;
	final int plainlevel = 7;
	final int forestlevel = 10;
	final int hilllevel = 15;
	
	final double maxdelta = 20.0;
	
	
	//variables for height-definition-function:
	private int[][] heightGrid = new int[17][17];
	//end of variables for height-definition-function
	
	
	public ThirdPartyFractalGenerator() {
		landscape = makeFractalWorld();
		
	}
	
	//private variable getter
	
	public char getLandscapeAt(int x, int y) {
		// Both x and y must be in 0..15, since row and column 16 of the grid are never mapped.
		return landscape[x].charAt(y);
	}
	
	
	
	private String[] makeFractalWorld() {
		//start Berechnung Fractal Landscape
		
		generateHeights();
		
		
		
		String[] fractalLandscape = new String[16];
		
		int level;
		
		
		
		for (int i = 0; i < 16; i++) {
			fractalLandscape[i] = "";
			for (int j = 0; j < 16 ; j++) {
				level = heightGrid[i][j];

				
				//map height to terrain symbol
				if (level >= hilllevel) {
					// level is reused to hold the symbol's char code.
					level = 'M';
				} else if ((level >= forestlevel) && (level < hilllevel)) {
						level = 'h';
				} else if ((level >= plainlevel) && (level < forestlevel)) {
					level = 'f';
				} else if ((level >= sealevel) && (level < plainlevel)) {
					level = 'o';
				} else {
					level = '.';
				}
				
				fractalLandscape[i] = fractalLandscape[i] + (char)level;
			}
		}
		
		return fractalLandscape;
	}
	
	private void generateHeights() {
		//clear
		for (int i=0; i<16; i++) {
			for (int j=0; j<16; j++) {
				heightGrid[i][j]=0;
			}
		}
		
		//continent or islands?
		if (Math.random() < 0.15) {
			//one continent in this world!
			heightGrid[0][0] = -30;
			// Index 16 is valid because the grid is 17 wide, so corners 0 and 16 bound one square
			// covering the whole grid.
			heightGrid[16][16] = 15;
			heightGrid[0][16] = 30;
			heightGrid[16][0] = 7;
			generateHeights(0,16,0,16,0);
		} else {
			//islands
			
			int preset = (int) (Math.random()*3.0);
			
			//preset on integer values!
			int[][] presets = {
					{-30 , -3, -20,  6,  20, 6, -20, -3, -30},
					{ 16,  -20, 16, 12, -30, 12, -10, 10, 16},
					{  8,   12,  0,-25,  16,-25,   0,  8,-4}
			};
			
			heightGrid[0][0]   = presets[preset][0];
			heightGrid[0][8]   = presets[preset][1];
			heightGrid[0][16]  = presets[preset][2];
			heightGrid[8][0]   = presets[preset][3];
			heightGrid[8][8]   = presets[preset][4];
			heightGrid[8][16]  = presets[preset][5];
			heightGrid[16][0]  = presets[preset][6];
			heightGrid[16][8]  = presets[preset][7];
			heightGrid[16][16] = presets[preset][8];
			generateHeights(0,8,0,8,0);
			generateHeights(8,16,8,16,0);
			generateHeights(0,8,8,16,0);
			generateHeights(8,16,0,8,0);
		}
	}
	
	private void generateHeights(int i1, int i2, int j1, int j2, int depth) {
		// Stops once a side is 1 or less; a square 0..8 recurses through sides 4, 2 and 1.
		if ((i1 >= i2 -1) || (j1 >= j2 -1))	return;
		
		int k = i1 + (i2-i1)/2;
		int l = j1 + (j2-j1)/2;
		// The offset is uniform within ±side/16*20, so side 8 gives ±10.
		double delta = (Math.random()-0.5)*2.0*((i2-i1)/16.0*maxdelta);
		// Shared edge midpoints are overwritten by whichever neighbouring square runs last, each
		// with its own delta.
		heightGrid[i1][l] = (int) ((heightGrid[i1][j1]+heightGrid[i1][j2])/2+delta);
		heightGrid[k][j1] = (int) ((heightGrid[i1][j1]+heightGrid[i2][j1])/2+delta);
		heightGrid[i2][l] = (int) ((heightGrid[i2][j1]+heightGrid[i2][j2])/2+delta);
		heightGrid[k][j2] = (int) ((heightGrid[i1][j2]+heightGrid[i2][j2])/2+delta);
		// The centre gets half the offset.
		heightGrid[k][l] = (int) ((heightGrid[i1][j1]+heightGrid[i1][j2]+heightGrid[i2][j1]+heightGrid[i2][j2])/4+0.5*delta);
		
		generateHeights(i1,k,j1,l,depth+1);
		generateHeights(i1,k,l,j2,depth+1);
		generateHeights(k,i2,j1,l,depth+1);
		generateHeights(k,i2,l,j2,depth+1);
	}

}
