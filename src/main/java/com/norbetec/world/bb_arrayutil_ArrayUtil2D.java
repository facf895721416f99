/*
 * Builds a rows-by-columns int grid as separate zero-filled row arrays.
 */
package com.norbetec.world;

class bb_arrayutil_ArrayUtil2D {

	public static int[][] g_CreateArray(int t_rows,int t_cols){
		int[][] t_grid=new int[t_rows][];
		for(int t_i=0;t_i<t_rows;t_i=t_i+1){
			t_grid[t_i]=new int[t_cols];
		}
		return t_grid;
	}

}
