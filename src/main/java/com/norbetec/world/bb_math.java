/*
 * Static helpers for absolute value, maximum, minimum and clamping, each with an int and a float
 * version. When the two arguments are equal, Max and Min return the second one.
 */
package com.norbetec.world;

class bb_math
{
	public static int bb_math_Abs(int i)
	{
		if (i < 0) i = -i;
		return i;
	}
	
	public static float bb_math_Abs2(float i)
	{
		// Written as !(i >= 0), so NaN is also negated.
		if (!(i >= 0)) i = -i;
		return i;
	}
	
	public static int bb_math_Max(int x, int y)
	{
		if (!(x>y)) x = y;
		return x;
    }
  
	public static float bb_math_Max2(float x, float y)
	{
		if (!(x>y)) x = y;
		return x;
    }
  
	public static int bb_math_Min(int x, int y)
	{
		if (!(x<y)) x = y;
		return x;
	}
  
	public static float bb_math_Min2(float x, float y)
	{
		if (!(x<y)) x = y;
		return x;
	}
  
	public static int bb_math_Clamp(int x, int x_min, int x_max)
	{
		// The lower bound is checked first, so if x_min exceeds x_max, a low x returns x_min.
		if (x<x_min) {
			x = x_min;
		} else	{
			if (x>x_max) x = x_max;
		}
		return x;
	}
  
	public static float bb_math_Clamp2(float x, float x_min, float x_max )
	{
		if (x<x_min) {
			x = x_min;
		} else {
			if (x>x_max) x = x_max;
		}
		return x;
	} 
}
