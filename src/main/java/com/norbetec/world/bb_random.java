/*
 * Linear congruential generator with a shared static seed; rnd gives values in [0,1), and
 * bb_random_Rnd2 maps them onto [low, high).
 */
package com.norbetec.world;

class bb_random
{
   static int bb_random_Seed=0;
   
   public static float rnd()
   {
   bb_random_Seed = (bb_random_Seed * 1664525 + 1013904223)|0;
   return ((bb_random_Seed>>8)&0xffffff)/((float)(1<<24)); 
   }
   
   public static float bb_random_Rnd2(float low,float high)
   {
   return low + rnd3((high - low));
   }
   
   public static float rnd3(float range)
   {
    return rnd() * range;
   }
}
