/*
 * Runs a shared pool of bullets kept in the static bulletSlots array. shoot takes a slot from
 * getFreeSlot, sets the position and a velocity aimed at a target, and marks the bullet live.
 * updateAll and renderAll visit only live slots. A live bullet moves, registers its box on the
 * enemy layer, and on touching the block layer switches to an impact animation that ends by
 * destroying it. clean marks every existing bullet destroyed so that its slot can be reused.
 */
package com.norbetec.world;

class Bullet extends Enemy
{
	static bb_graphics_Image img;
	static Bullet[] bulletSlots;

	float dx, dy;
	int timer;

	public Bullet() {
		dx = 0;
		dy = 0;
		timer = 0;
	}

	public static void clean  ()
	{
		for (int i = 0; i <= bb_std_lang.arrayLength(bulletSlots) - 1; i = i + 1) {
			if (bulletSlots[i] != null)
				bulletSlots[i].destroyed = true;
		}
	}

	@Override
	public bb_graphics_Image m_GetImage ()
	{
		return img;
	}

	@Override
	public void m_Update  ()
	{
		// Leaving the view retires the bullet at once, which frees its slot for getFreeSlot.
		if (!m_IsInView())
		{
			destroyed = true;
			frame = 0;
			return;
		}

		// A frame below 1 means the bullet is in flight. From 1 up to 3 the impact frames play at
		// 0.1 per update, which takes about 20 updates.
		if (frame < 1.0f)
		{
			posX += dx;
			posY += dy;

			// The hit box is inset 3 pixels from the bullet's position and is 11 by 11.
			level.enemyLayer.addBox(((int)(posX + 3)), ((int)(posY + 3)), 11, 11, this);
			CollisionObject box = level.blockLayer.intersectRect(((int)(posX + 3)), ((int)(posY + 3)), 11, 11);
			if (box != null)
			{
				frame = 1.0f;
			}
			// timer drives the colour cycle in m_Render and advances 4 degrees per update.
			timer = timer + 4;
		}
		else
		{
			frame = frame + 0.1f;
			if (frame >= 3.0f)
			{
				frame = 0.0f;
				destroyed = true;
			}
		}
	}

	public static void updateAll  ()
	{
		for (int i = 0; i <= bb_std_lang.arrayLength(bulletSlots) - 1; i = i + 1) {
			if (bulletSlots[i] != null && bulletSlots[i].destroyed == false) {
				bulletSlots[i].m_Update();
			}
		}
	}

	@Override
	public void m_Render  (float offsetX, float offsetY)
	{
		if (m_IsInView()) {
			// Red swings between 129 and 255, and green and blue swing together between 1 and 255,
			// all from timer read in degrees.
			bb_graphics.bb_graphics_SetColor(192.0f + (float)Math.cos(timer * bb_std_lang.D2R) * 63.0f, 128.0f + (float)Math.sin(timer * bb_std_lang.D2R) * 127.0f, 128.0f + (float)Math.sin(timer * bb_std_lang.D2R) * 127.0f);
			// frame is truncated, so it picks image frame 0, 1 or 2.
			bb_graphics.bb_graphics_DrawImage(img, posX - offsetX, posY - offsetY, ((int)(frame)));
			bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
		}
	}

	public static void renderAll  (float offsetX, float offsetY)
	{
		for (int i = 0; i <= bb_std_lang.arrayLength(bulletSlots) - 1; i = i + 1) {
			if (bulletSlots[i] != null && bulletSlots[i].destroyed == false) {
				bulletSlots[i].m_Render(offsetX, offsetY);
			}
		}
	}

	@Override
	public Bullet  g_new(float x, float y, TiledMap tiledMap, Level level)
	{
		super.g_new(x, y, tiledMap, level);
		// A freshly created bullet starts destroyed and only becomes live when shoot sets it.
		destroyed = true;
		return this;
	}


	@Override
	public Bullet  g_new2()
	{
		super.g_new2();

		return this;
	}

	public static int getFreeSlot  (TiledMap tiledMap, Level level)
	{
		// Scans in order and returns the first slot that is null (filling it with a new Bullet) or
		// destroyed. Returns -1 when every slot is live.
		for (int i = 0; i <= bb_std_lang.arrayLength(bulletSlots) - 1; i = i + 1) {
			if (bulletSlots[i] == null)
			{
				bulletSlots[i] = (new Bullet()).g_new(0.0f, 0.0f, tiledMap, level);
				return i;
			}
			else if (bulletSlots[i].destroyed)
			{
				return i;
			}
		}
		return -1;
	}

	public static int shoot  (float x, float y, float destinationX, float destinationY, TiledMap tiledMap, Level level)
	{
		int freeSlot = getFreeSlot(tiledMap, level);
		if (freeSlot > -1)
		{
			bulletSlots[freeSlot].tiledMap = tiledMap;
			bulletSlots[freeSlot].level = level;
			bulletSlots[freeSlot].posX = x;
			bulletSlots[freeSlot].posY = y;

			// The angle is measured from the negative y direction. For a target straight to the
			// right, atan2 gives 90, so dx = sin(-270°)·2 = 2 and dy = cos(270°)·2 = 0. For a
			// target straight above, the angle is 0, so dx = 0 and dy = -2.
			float angle = (float)(Math.atan2(destinationX - x, y - destinationY) * bb_std_lang.R2D);
			bulletSlots[freeSlot].dx = (float)Math.sin(((float)(Math.ceil(angle)) - 360.0f) * bb_std_lang.D2R) * 2.0f;
			bulletSlots[freeSlot].dy = (float)Math.cos((180.0f + (float)(Math.ceil(angle))) * bb_std_lang.D2R) * 2.0f;
			bulletSlots[freeSlot].destroyed = false;
			bulletSlots[freeSlot].frame = 0;

			SoundManager.play(1);
		}
		return 0;
	}

}
