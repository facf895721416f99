/*
 * Holds one fragment of a breaking block. init scatters it around a centre point with random
 * velocity, spin, size and fade rate. Each update moves it along a falling arc and fades it until
 * its alpha rests at zero.
 */
package com.norbetec.world;

class BlockParticle
{
	float x, y;
	float alpha;
	float alphaChange;
	float acc;
	float dx ;
	float dy;
	float rotChange ;
	float rot;
	float size ;

	public BlockParticle()
	{
		x = 0;
		y = 0;
		alpha = 0;
		alphaChange  = 0;
		acc = 0;
		dx  =0;
		dy = 0;
		rotChange = 0;
		rot = 0;
		size = 0;
	}

	public BlockParticle init (float x, float y)
	{
		this.x = x + bb_random.bb_random_Rnd2(-30.0f, 30.0f);
		this.y = y + bb_random.bb_random_Rnd2(-30.0f, 30.0f);
		alpha = 1.0f;
		alphaChange = -bb_random.bb_random_Rnd2(0.01f, 0.1f);
		acc = bb_random.bb_random_Rnd2(0.1f, 0.4f);
		dx = bb_random.bb_random_Rnd2(2.0f, 6.0f);

		// 50:50 chance
		if (bb_random.bb_random_Rnd2(0.0f, 1.0f) > 0.5f)
		{
			dx = -dx;
		}
		// dy starts negative, so y first decreases. Adding acc on each update turns the motion
		// back the other way.
		dy = -bb_random.bb_random_Rnd2(2.0f, 6.0f);
		rotChange = bb_random.bb_random_Rnd2(-2.0f, 2.0f);
		rot = bb_random.bb_random_Rnd2(-360.0f, 360.0f);
		size = bb_random.bb_random_Rnd2(0.2f, 0.4f);

		return this;
	}

	public void update(){
    	x += this.dx;
    	this.y += this.dy;
    	this.dy += this.acc;
    	this.rot += this.rotChange;
        this.alpha += this.alphaChange;
    	// Alpha is clamped at zero. DestroyableBlock treats a particle as finished once its alpha
    	// is no longer above zero.
    	if (this.alpha <= 0) this.alpha = 0.0f;
	}


public BlockParticle initDefault()
{
	return this;
}


}
